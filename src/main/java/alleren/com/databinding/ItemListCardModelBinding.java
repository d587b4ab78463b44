/*
 * Inflates or wraps the item_list_card_model layout, whose root is a CheckedLinearLayout holding
 * four TextViews. bind looks them up in the order describe, discount, price, subject, stops at the
 * first one missing and reports its ID in a NullPointerException. When all four are found, it
 * casts the root and stores every reference in final fields. Both inflate overloads route through
 * bind, so both paths share the same checks.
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

import com.belrovio.ui.view.CheckedLinearLayout;

import alleren.com.R;

/**
 * Root : CheckedLinearLayout
 *             tv_describe     : TextView
 *             tv_discount     : TextView
 *             tv_price     : TextView
 *             tv_subject     : TextView
 */
public final class ItemListCardModelBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as CheckedLinearLayout so callers get
     * that specific type without casting.
     */
    @NonNull
    private final CheckedLinearLayout rootView;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSubject;

    private ItemListCardModelBinding(@NonNull CheckedLinearLayout rootView,
            @NonNull TextView tvDescribe, @NonNull TextView tvDiscount, @NonNull TextView tvPrice,
            @NonNull TextView tvSubject) {
        this.rootView = rootView;
        this.tvDescribe = tvDescribe;
        this.tvDiscount = tvDiscount;
        this.tvPrice = tvPrice;
        this.tvSubject = tvSubject;
    }

    @Override
    @NonNull
    public CheckedLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListCardModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no parent layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListCardModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, so the inflater does not
        // attach the view; the addView below does it instead.
        View root = inflater.inflate(R.layout.item_list_card_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListCardModelBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        // Each step overwrites id before its lookup. If tv_price is the first absent view, the
        // break leaves id equal to R.id.tv_price and the tv_subject lookup never runs.
        missingId: {
            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_subject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            // The root must be the CheckedLinearLayout from com.belrovio; any other root type
            // fails this cast.
            return new ItemListCardModelBinding((CheckedLinearLayout) rootView, tvDescribe,
                    tvDiscount, tvPrice, tvSubject);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
