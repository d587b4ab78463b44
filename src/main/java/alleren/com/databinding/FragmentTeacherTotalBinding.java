/*
 * Binds the fragment_teacher_total layout, whose root must be a LinearLayout, holding final
 * references to a LinearLayout, two RelativeLayouts and eight TextViews. inflate produces the view
 * tree and passes its root to bind. bind looks the eleven views up in a fixed order and builds the
 * binding only when every lookup succeeds. The first missing id ends the search with a
 * NullPointerException naming it, so callers either get a full binding or none.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * Each field is final and set once by the private constructor, so a binding stays tied to the view
 * tree it was built from.
 */
public final class FragmentTeacherTotalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RelativeLayout rlEnd;

    @NonNull
    public final RelativeLayout rlStart;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvStartTime;

    /**
     * tvState1, tvState2 and tvState3 are all TextViews found under ids of the same spelling; only
     * their position in the constructor call keeps each matched to its id.
     */
    @NonNull
    public final TextView tvState1;

    @NonNull
    public final TextView tvState2;

    @NonNull
    public final TextView tvState3;

    /**
     * Eight of the parameters are TextViews, so the compiler cannot catch a reordered call; bind
     * passes its locals in exactly this parameter order.
     */
    private FragmentTeacherTotalBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlEnd,
            @NonNull RelativeLayout rlStart, @NonNull TextView tvEnd, @NonNull TextView tvEndTime,
            @NonNull TextView tvSearch, @NonNull TextView tvStart, @NonNull TextView tvStartTime,
            @NonNull TextView tvState1, @NonNull TextView tvState2, @NonNull TextView tvState3) {
        this.rootView = rootView;
        this.llSearch = llSearch;
        this.rlEnd = rlEnd;
        this.rlStart = rlStart;
        this.tvEnd = tvEnd;
        this.tvEndTime = tvEndTime;
        this.tvSearch = tvSearch;
        this.tvStart = tvStart;
        this.tvStartTime = tvStartTime;
        this.tvState1 = tvState1;
        this.tvState2 = tvState2;
        this.tvState3 = tvState3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so nothing is attached and layout params declared on the root in XML are not
     * applied; the caller places getRoot() itself.
     */
    @NonNull
    public static FragmentTeacherTotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeacherTotalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the layout root, not parent, comes back for
        // bind, while parent still shapes its layout params. parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_teacher_total, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeacherTotalBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Breaking out of this labeled block jumps past the return to the throw. For example, if
        // rlStart is absent but llSearch and rlEnd were found, id is R.id.rlStart and the message
        // names rlStart.
        missingId: {
            id = R.id.llSearch;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.rlEnd;
            RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
            if (rlEnd == null) {
                break missingId;
            }

            id = R.id.rlStart;
            RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
            if (rlStart == null) {
                break missingId;
            }

            id = R.id.tvEnd;
            TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tvStart;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tvState1;
            TextView tvState1 = ViewBindings.findChildViewById(rootView, id);
            if (tvState1 == null) {
                break missingId;
            }

            id = R.id.tvState2;
            TextView tvState2 = ViewBindings.findChildViewById(rootView, id);
            if (tvState2 == null) {
                break missingId;
            }

            id = R.id.tvState3;
            TextView tvState3 = ViewBindings.findChildViewById(rootView, id);
            if (tvState3 == null) {
                break missingId;
            }

            return new FragmentTeacherTotalBinding((LinearLayout) rootView, llSearch, rlEnd,
                    rlStart, tvEnd, tvEndTime, tvSearch, tvStart, tvStartTime, tvState1, tvState2,
                    tvState3);
        }
        // getResourceName yields the package:type/name form of id, so the message ends in id/
        // followed by the view's id, for example id/tvEndTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
