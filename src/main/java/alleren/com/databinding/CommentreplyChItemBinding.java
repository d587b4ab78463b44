/*
 * Binds a commentreply_ch_item layout: a LinearLayout root, also exposed as reply, plus the
 * replycontent, replyhead and replyname children. inflate produces the tree and hands it to bind.
 * bind checks each child in turn and throws an exception naming the first one that is absent.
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

public final class CommentreplyChItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both from the root view.
   */
  @NonNull
  public final LinearLayout reply;

  @NonNull
  public final TextView replycontent;

  @NonNull
  public final ImageView replyhead;

  @NonNull
  public final TextView replyname;

  private CommentreplyChItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout reply,
      @NonNull TextView replycontent, @NonNull ImageView replyhead, @NonNull TextView replyname) {
    this.rootView = rootView;
    this.reply = reply;
    this.replycontent = replycontent;
    this.replyhead = replyhead;
    this.replyname = replyname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentreplyChItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the inflated root its layout params, and addView attaches it only when
   * attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static CommentreplyChItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commentreply_ch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentreplyChItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // reply is the root itself rather than a descendant, so it is taken by cast instead of
      // findChildViewById, which searches below the root only. A root of another class throws
      // ClassCastException here, before any id has been recorded.
      LinearLayout reply = (LinearLayout) rootView;

      id = R.id.replycontent;
      TextView replycontent = ViewBindings.findChildViewById(rootView, id);
      if (replycontent == null) {
        break missingId;
      }

      id = R.id.replyhead;
      ImageView replyhead = ViewBindings.findChildViewById(rootView, id);
      if (replyhead == null) {
        break missingId;
      }

      id = R.id.replyname;
      TextView replyname = ViewBindings.findChildViewById(rootView, id);
      if (replyname == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as reply.
      return new CommentreplyChItemBinding((LinearLayout) rootView, reply, replycontent, replyhead,
          replyname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
