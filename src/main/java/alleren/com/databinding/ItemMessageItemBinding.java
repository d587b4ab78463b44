/*
 * Inflates or wraps the item_message_item layout and holds its LinearLayout root, one ImageView
 * and five TextViews. The layout mixes ID styles, snake case such as tv_content alongside camel
 * case tvCount, and each field maps to one ID as looked up in bind. bind checks the six children
 * in order from iv_cover to tv_title and throws a NullPointerException naming the first missing
 * ID. Only when all are found is the root cast and the holder built, and both inflate overloads
 * return through bind.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * Root : LinearLayout
 *             iv_cover     : ImageView
 *             tv_content     : TextView
 *             tvCount     : TextView
 *             tv_date     : TextView
 *             tv_time     : TextView
 *             tv_title     : TextView
 */
public final class ItemMessageItemBinding implements ViewBinding {
    /**
     * Final and private; getRoot is the only way to reach it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemMessageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
            @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvDate,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root. addView then
        // attaches it when asked, and a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemMessageItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            // iv_cover is an ImageView and the rest are TextViews. findChildViewById returns
            // whatever type the receiving variable declares, so a view with a matching ID but a
            // different class throws ClassCastException at this assignment.
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // tvCount uses a camel-case ID unlike its neighbours, so any rename in the layout has
            // to match R.id.tvCount here.
            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even after all six
            // lookups succeed.
            return new ItemMessageItemBinding((LinearLayout) rootView, ivCover, tvContent, tvCount,
                    tvDate, tvTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
