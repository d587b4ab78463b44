/*
 * Holds typed references to the views of the include_play_control layout: two TextViews, three
 * ImageViews and a CustomSeekBar under a LinearLayout root. A caller gets an instance from
 * inflate, which builds the layout and can add it to a parent, or from bind, which wraps a view
 * that is already inflated. Both paths end in bind, which resolves every child by ID before the
 * private constructor runs. If a child is absent, bind throws instead of returning a partial
 * object, so every public field of a returned instance is non-null.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;
import alleren.com.ui.fragment.coursevideo.widgets.CustomSeekBar;

public final class IncludePlayControlBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; bind passes the same root object in as
     * llPlaycontroller, so the two always refer to one view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView endtime;

    @NonNull
    public final LinearLayout llPlaycontroller;

    @NonNull
    public final ImageView requestOrien;

    @NonNull
    public final ImageView stop;

    @NonNull
    public final TextView timeProcess;

    @NonNull
    public final CustomSeekBar timeline;

    @NonNull
    public final ImageView voice;

    /**
     * Private, so instances come only from bind; parameters follow the lookup order, sorted by
     * field name.
     */
    private IncludePlayControlBinding(@NonNull LinearLayout rootView, @NonNull TextView endtime,
            @NonNull LinearLayout llPlaycontroller, @NonNull ImageView requestOrien,
            @NonNull ImageView stop, @NonNull TextView timeProcess,
            @NonNull CustomSeekBar timeline, @NonNull ImageView voice) {
        this.rootView = rootView;
        this.endtime = endtime;
        this.llPlaycontroller = llPlaycontroller;
        this.requestOrien = requestOrien;
        this.stop = stop;
        this.timeProcess = timeProcess;
        this.timeline = timeline;
        this.voice = voice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePlayControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePlayControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // parameters; attaching is done by addView below, and a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.include_play_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePlayControlBinding bind(@NonNull View rootView) {
        // On a missing child view, break out and report its resource name.
        int id;
        missingId: {
            id = R.id.endtime;
            TextView endtime = ViewBindings.findChildViewById(rootView, id);
            if (endtime == null) {
                break missingId;
            }

            // Not a lookup: the root LinearLayout itself serves as llPlaycontroller, so this step
            // cannot break out, but a root of another type throws ClassCastException here.
            LinearLayout llPlaycontroller = (LinearLayout) rootView;

            id = R.id.request_orien;
            ImageView requestOrien = ViewBindings.findChildViewById(rootView, id);
            if (requestOrien == null) {
                break missingId;
            }

            id = R.id.stop;
            ImageView stop = ViewBindings.findChildViewById(rootView, id);
            if (stop == null) {
                break missingId;
            }

            id = R.id.timeProcess;
            TextView timeProcess = ViewBindings.findChildViewById(rootView, id);
            if (timeProcess == null) {
                break missingId;
            }

            id = R.id.timeline;
            // A view of another class under this ID makes the assignment throw ClassCastException
            // rather than taking the missing-view branch.
            CustomSeekBar timeline = ViewBindings.findChildViewById(rootView, id);
            if (timeline == null) {
                break missingId;
            }

            id = R.id.voice;
            ImageView voice = ViewBindings.findChildViewById(rootView, id);
            if (voice == null) {
                break missingId;
            }

            return new IncludePlayControlBinding((LinearLayout) rootView, endtime,
                    llPlaycontroller, requestOrien, stop, timeProcess, timeline, voice);
        }
        // id still holds the ID of the lookup that failed, so the message names the first missing
        // view in the order above; for example, if stop is absent, the lookups for timeProcess,
        // timeline and voice never run and only stop is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
