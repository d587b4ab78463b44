/*
 * Inflates or wraps the item_list_city layout and keeps its RelativeLayout root and two TextViews,
 * tv_left and tv_right, as final fields. The static factories are the only way to get an instance:
 * inflate creates the views and calls bind. bind returns a holder only after both children are
 * found, and otherwise throws a NullPointerException with the missing ID.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * Root : RelativeLayout
 *             tv_left     : TextView
 *             tv_right     : TextView
 */
public final class ItemListCityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    private ItemListCityBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLeft,
            @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, or addView below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_list_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListCityBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            // tv_left is checked before tv_right, so if both are absent the error names tv_left.
            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after both
            // lookups succeed.
            return new ItemListCityBinding((RelativeLayout) rootView, tvLeft, tvRight);
        }
        // getResourceName turns the int ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
