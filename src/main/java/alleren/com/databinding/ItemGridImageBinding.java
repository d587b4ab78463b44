/*
 * Inflates or wraps the item_grid_image layout and holds direct references to its RelativeLayout
 * root and two ImageViews, so callers avoid repeated lookups. Both inflate overloads end in bind.
 * bind resolves each child by ID in a fixed order and builds the holder only when every one is
 * present; otherwise it throws a NullPointerException naming the first missing ID.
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
 *             iv_delete     : ImageView
 *             iv_image     : ImageView
 */
public final class ItemGridImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivImage;

    private ItemGridImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
            @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it, and attaching is done
        // below instead. A true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_grid_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemGridImageBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            return new ItemGridImageBinding((RelativeLayout) rootView, ivDelete, ivImage);
        }
        // id still holds the ID being looked up when the block was left, so the message names the
        // exact view; for example, it is R.id.iv_image if only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
