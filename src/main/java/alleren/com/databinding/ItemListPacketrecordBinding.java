/*
 * Inflates or wraps the item_list_packetrecord layout and keeps its RelativeLayout root and four
 * TextViews as final fields. bind resolves the children in the order tv_best_icon,
 * tv_item_money_amount, tv_money_to_user, tv_time. The first lookup that returns null ends the
 * labelled block, and its ID becomes the NullPointerException message. Only when all four exist is
 * the root cast and the holder built, and both inflate overloads return through bind.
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
 *             tv_best_icon     : TextView
 *             tv_item_money_amount     : TextView
 *             tv_money_to_user     : TextView
 *             tv_time     : TextView
 */
public final class ItemListPacketrecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvBestIcon;

    @NonNull
    public final TextView tvItemMoneyAmount;

    @NonNull
    public final TextView tvMoneyToUser;

    @NonNull
    public final TextView tvTime;

    private ItemListPacketrecordBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvBestIcon, @NonNull TextView tvItemMoneyAmount,
            @NonNull TextView tvMoneyToUser, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvBestIcon = tvBestIcon;
        this.tvItemMoneyAmount = tvItemMoneyAmount;
        this.tvMoneyToUser = tvMoneyToUser;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListPacketrecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListPacketrecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root rather than the parent;
        // attaching is done separately below, so bind always receives that root.
        View root = inflater.inflate(R.layout.item_list_packetrecord, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListPacketrecordBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.tv_best_icon;
            TextView tvBestIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvBestIcon == null) {
                break missingId;
            }

            // Reached only if tv_best_icon was found. id is overwritten before each lookup, so the
            // error always names the view that failed.
            id = R.id.tv_item_money_amount;
            TextView tvItemMoneyAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMoneyAmount == null) {
                break missingId;
            }

            id = R.id.tv_money_to_user;
            TextView tvMoneyToUser = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyToUser == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // A ClassCastException is thrown here if the root is not a RelativeLayout.
            return new ItemListPacketrecordBinding((RelativeLayout) rootView, tvBestIcon,
                    tvItemMoneyAmount, tvMoneyToUser, tvTime);
        }
        // getResourceName gives the package-qualified name, ending in id/tv_time, for example,
        // when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
