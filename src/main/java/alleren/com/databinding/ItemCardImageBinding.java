/*
 * Wraps the item_card_image layout, a FrameLayout root holding one ImageView, with inflate
 * building the view and bind checking that the ImageView exists before creating the instance.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ItemCardImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivItemCard;

    private ItemCardImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItemCard) {
        this.rootView = rootView;
        this.ivItemCard = ivItemCard;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and addView attaches instead, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_card_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardImageBinding bind(@NonNull View rootView) {
        // On a missing child view, break out and report its resource name.
        int id;
        missingId: {
            // This is the only lookup, so any failure reports the ivItemCard resource name.
            id = R.id.ivItemCard;
            ImageView ivItemCard = ViewBindings.findChildViewById(rootView, id);
            if (ivItemCard == null) {
                break missingId;
            }

            // The root must be a FrameLayout; otherwise this cast throws ClassCastException after
            // the lookup has passed.
            return new ItemCardImageBinding((FrameLayout) rootView, ivItemCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
