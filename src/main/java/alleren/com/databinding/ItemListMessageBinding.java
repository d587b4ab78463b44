/*
 * Inflates or wraps the item_list_message layout and holds its RelativeLayout root with three
 * TextViews: tvContent, tvTime and tvTitle. inflate turns the layout resource into views and hands
 * the root to bind. bind looks up the children in that order and builds the holder if all three
 * are found, otherwise throwing a NullPointerException that names the first missing ID.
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
 *             tvContent     : TextView
 *             tvTime     : TextView
 *             tvTitle     : TextView
 */
public final class ItemListMessageBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, which returns it typed as
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemListMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and parent null, the addView below throws NullPointerException;
        // with false, the root is returned unattached.
        View root = inflater.inflate(R.layout.item_list_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ItemListMessageBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        // id is declared outside the block so its last value survives the break and can be turned
        // into a resource name below.
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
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

            // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new ItemListMessageBinding((RelativeLayout) rootView, tvContent, tvTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
