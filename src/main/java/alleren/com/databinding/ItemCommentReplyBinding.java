/*
 * Holds typed references to the views of the item_comment_reply layout: an ImageView and four
 * TextViews under a LinearLayout root, which also serves as the llCommentReply field. inflate
 * builds the layout and passes its root to bind, and bind can wrap a view inflated elsewhere. bind
 * resolves the children in field-name order and builds the instance only when every lookup
 * succeeds. The first child not found ends bind with a NullPointerException naming its resource.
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

public final class ItemCommentReplyBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; bind passes the same object in as llCommentReply.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final LinearLayout llCommentReply;

    @NonNull
    public final TextView replyCity;

    @NonNull
    public final TextView replyContent;

    @NonNull
    public final TextView replyTime;

    @NonNull
    public final TextView tvNick;

    /**
     * Private, so bind is the only path to an instance.
     */
    private ItemCommentReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
            @NonNull LinearLayout llCommentReply, @NonNull TextView replyCity,
            @NonNull TextView replyContent, @NonNull TextView replyTime, @NonNull TextView tvNick) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.llCommentReply = llCommentReply;
        this.replyCity = replyCity;
        this.replyContent = replyContent;
        this.replyTime = replyTime;
        this.tvNick = tvNick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; addView below does the attaching and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentReplyBinding bind(@NonNull View rootView) {
        // On a missing child view, break out and report its resource name.
        int id;
        missingId: {
            // The layout ID iv_head maps to the camelCase field ivHead, so a failure here reports
            // iv_head.
            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            // Not a lookup: the root itself becomes llCommentReply, so this step cannot break out,
            // though a non-LinearLayout root throws ClassCastException here.
            LinearLayout llCommentReply = (LinearLayout) rootView;

            id = R.id.replyCity;
            TextView replyCity = ViewBindings.findChildViewById(rootView, id);
            if (replyCity == null) {
                break missingId;
            }

            id = R.id.reply_content;
            TextView replyContent = ViewBindings.findChildViewById(rootView, id);
            if (replyContent == null) {
                break missingId;
            }

            id = R.id.replyTime;
            TextView replyTime = ViewBindings.findChildViewById(rootView, id);
            if (replyTime == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            // The root cast repeats the one made for llCommentReply above, so both arguments are
            // the same view.
            return new ItemCommentReplyBinding((LinearLayout) rootView, ivHead, llCommentReply,
                    replyCity, replyContent, replyTime, tvNick);
        }
        // id holds the ID that failed; for example, a missing reply_content stops the search
        // before replyTime and tv_nick, and the message names reply_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
