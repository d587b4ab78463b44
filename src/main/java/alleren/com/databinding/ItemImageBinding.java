/*
 * Inflates or wraps the item_image layout and exposes its RelativeLayout root plus the one
 * ImageView with ID image. inflate builds the view tree and hands it to bind. bind finds the
 * child, casts the root and returns the holder, or throws a NullPointerException that names the
 * missing ID.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * Root : RelativeLayout
 *             image     : ImageView
 */
public final class ItemImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    private ItemImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false takes the root's layout params from parent but defers
        // attaching; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemImageBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout,
            // even when image was found.
            return new ItemImageBinding((RelativeLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
