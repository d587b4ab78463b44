/*
 * Inflates or wraps the item_list_subject layout, whose root is a CheckedRelativeLayout with one
 * TextView, tv_name. Both inflate overloads pass the new tree to bind. bind finds tv_name, casts
 * the root and returns the holder, or throws a NullPointerException naming tv_name if it is
 * absent.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrovio.ui.view.CheckedRelativeLayout;

import alleren.com.R;

/**
 * Root : CheckedRelativeLayout
 *             tv_name     : TextView
 */
public final class ItemListSubjectBinding implements ViewBinding {
    /**
     * Typed as CheckedRelativeLayout so getRoot returns that type without a cast at the call site.
     */
    @NonNull
    private final CheckedRelativeLayout rootView;

    @NonNull
    public final TextView tvName;

    private ItemListSubjectBinding(@NonNull CheckedRelativeLayout rootView,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CheckedRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates an unattached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListSubjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_list_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListSubjectBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root must be the CheckedRelativeLayout from com.belrovio, not a plain
            // RelativeLayout, or this cast throws.
            return new ItemListSubjectBinding((CheckedRelativeLayout) rootView, tvName);
        }
        // Only tv_name can be missing here, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
