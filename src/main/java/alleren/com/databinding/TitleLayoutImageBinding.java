/*
 * Turns the title_layout_image layout into typed references. inflate parses it, and bind collects
 * two ImageButtons, a TextView and a plain View below the AutoRelativeLayout top view. rlTitle is
 * not looked up but set to the top view itself, so getRoot and rlTitle return one object. A
 * missing ID ends binding with a NullPointerException naming it.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhy.autolayout.AutoRelativeLayout;

import alleren.com.R;

public final class TitleLayoutImageBinding implements ViewBinding {
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final ImageButton btnRight;

    /**
     * The same object as getRoot(), so a change through either reference affects the one view.
     */
    @NonNull
    public final AutoRelativeLayout rlTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View titleLine;

    private TitleLayoutImageBinding(@NonNull AutoRelativeLayout rootView,
            @NonNull ImageButton back, @NonNull ImageButton btnRight,
            @NonNull AutoRelativeLayout rlTitle, @NonNull TextView title,
            @NonNull View titleLine) {
        this.rootView = rootView;
        this.back = back;
        this.btnRight = btnRight;
        this.rlTitle = rlTitle;
        this.title = title;
        this.titleLine = titleLine;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleLayoutImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleLayoutImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout's own top view, which it casts to
        // AutoRelativeLayout; attaching below needs a non-null parent.
        View root = inflater.inflate(R.layout.title_layout_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleLayoutImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btn_right;
            ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            // The root view itself is the title bar layout.
            AutoRelativeLayout rlTitle = (AutoRelativeLayout) rootView;

            id = R.id.title;
            // Order matters on failure: the cast for rlTitle runs before this lookup, so a root of
            // the wrong type throws ClassCastException even if title is also absent.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleLine;
            View titleLine = ViewBindings.findChildViewById(rootView, id);
            if (titleLine == null) {
                break missingId;
            }

            // Repeats the earlier cast of rootView, so the same instance is passed as both root
            // and rlTitle.
            return new TitleLayoutImageBinding((AutoRelativeLayout) rootView, back, btnRight,
                    rlTitle, title, titleLine);
        }
        // Example: with btn_right and titleLine both absent, the btn_right lookup breaks first, so
        // the message names package:id/btn_right.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
