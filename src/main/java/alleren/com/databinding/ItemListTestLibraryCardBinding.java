/*
 * Inflates or wraps the item_list_test_library_card layout and holds its RelativeLayout root and
 * five TextViews: tvBuyTime, tvComment, tvRemainNum, tvSubject and tvValidDate. bind looks them up
 * in that order, stops at the first absent one and throws a NullPointerException carrying its
 * resource name. When all five are found, it casts the root and fills the final fields through the
 * private constructor. Each inflate overload creates the view tree and returns through bind, so
 * every instance has all five references set.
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
 *             tvBuyTime     : TextView
 *             tvComment     : TextView
 *             tvRemainNum     : TextView
 *             tvSubject     : TextView
 *             tvValidDate     : TextView
 */
public final class ItemListTestLibraryCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvBuyTime;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvRemainNum;

    @NonNull
    public final TextView tvSubject;

    @NonNull
    public final TextView tvValidDate;

    private ItemListTestLibraryCardBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvBuyTime, @NonNull TextView tvComment,
            @NonNull TextView tvRemainNum, @NonNull TextView tvSubject,
            @NonNull TextView tvValidDate) {
        this.rootView = rootView;
        this.tvBuyTime = tvBuyTime;
        this.tvComment = tvComment;
        this.tvRemainNum = tvRemainNum;
        this.tvSubject = tvSubject;
        this.tvValidDate = tvValidDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListTestLibraryCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent, so the root carries no parent layout
        // params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListTestLibraryCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is asked not to attach, so it returns the layout root itself. When
        // attachToParent is true, the root is added to parent here, which then must not be null.
        View root = inflater.inflate(R.layout.item_list_test_library_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListTestLibraryCardBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        // For example, if only tvRemainNum is absent: tvBuyTime and tvComment are found, id
        // becomes R.id.tvRemainNum, and the break skips tvSubject and tvValidDate. The message
        // then names tvRemainNum.
        missingId: {
            id = R.id.tvBuyTime;
            TextView tvBuyTime = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyTime == null) {
                break missingId;
            }

            id = R.id.tvComment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvRemainNum;
            TextView tvRemainNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainNum == null) {
                break missingId;
            }

            id = R.id.tvSubject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            id = R.id.tvValidDate;
            TextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
            if (tvValidDate == null) {
                break missingId;
            }

            // Throws ClassCastException when the layout root is not a RelativeLayout.
            return new ItemListTestLibraryCardBinding((RelativeLayout) rootView, tvBuyTime,
                    tvComment, tvRemainNum, tvSubject, tvValidDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
