/*
 * Inflates or wraps the item_grid_photo layout, whose root is itself the single ImageView. bind
 * needs no child lookup, so it fails only on a null root, or with a ClassCastException on a root
 * that is not an ImageView.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import alleren.com.R;

/**
 * Root : ImageView
 */
public final class ItemGridPhotoBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivSelect;

    private ItemGridPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView ivSelect) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemGridPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemGridPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_grid_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemGridPhotoBinding bind(@NonNull View rootView) {
        // Checks null at runtime, since the @NonNull annotation alone does not stop a Java caller
        // from passing null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ivSelect and getRoot() return the same ImageView object, so a change made through one
        // shows through the other.
        ImageView ivSelect = (ImageView) rootView;

        return new ItemGridPhotoBinding((ImageView) rootView, ivSelect);
    }
}
