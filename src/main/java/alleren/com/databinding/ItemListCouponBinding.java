/*
 * Inflates or wraps the item_list_coupon layout, a LinearLayout root with four TextViews whose IDs
 * use camel case: tvSummary, tvTime, tvTitle and tvUsed. bind resolves them in that order and
 * constructs the holder only when all four exist. The first missing one ends the search, and its
 * resource name goes into a NullPointerException. Both inflate overloads create the view tree and
 * pass it to bind, so the result always carries all four references.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * Root : LinearLayout
 *             tvSummary     : TextView
 *             tvTime     : TextView
 *             tvTitle     : TextView
 *             tvUsed     : TextView
 */
public final class ItemListCouponBinding implements ViewBinding {
    /**
     * Fields are final and set once in the private constructor, so a binding never points at a
     * different view tree after bind returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUsed;

    private ItemListCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSummary,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUsed) {
        this.rootView = rootView;
        this.tvSummary = tvSummary;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUsed = tvUsed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching. addView runs only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_list_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListCouponBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            // If tvSummary and tvUsed are both absent, the block exits here with id set to
            // R.id.tvSummary, and tvUsed is never checked.
            id = R.id.tvSummary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUsed;
            TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
            if (tvUsed == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is any view type other than LinearLayout.
            return new ItemListCouponBinding((LinearLayout) rootView, tvSummary, tvTime, tvTitle,
                    tvUsed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
