/*
 * Holds typed references to the nine views of a comment_item layout under a LinearLayout root.
 * There are five TextViews (city, commentnum, content, name, time), an ImageView head, an
 * IconCountView, a StarBarView and a RelativeLayout starroot. inflate builds the tree and passes
 * it to bind. bind resolves every child in a fixed order and builds the binding only when all nine
 * are present, so callers never receive a partly filled instance.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;
import alleren.com.ui.comment.iconcountview.IconCountView;
import alleren.com.ui.widget.StarBarView;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView commentnum;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView name;

  /**
   * Bound from the resource id praise_view3, so the field name differs from the id used in the
   * layout.
   */
  @NonNull
  public final IconCountView praiseView3;

  @NonNull
  public final StarBarView star;

  @NonNull
  public final RelativeLayout starroot;

  @NonNull
  public final TextView time;

  private CommentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView commentnum, @NonNull TextView content, @NonNull ImageView head,
      @NonNull TextView name, @NonNull IconCountView praiseView3, @NonNull StarBarView star,
      @NonNull RelativeLayout starroot, @NonNull TextView time) {
    this.rootView = rootView;
    this.city = city;
    this.commentnum = commentnum;
    this.content = content;
    this.head = head;
    this.name = name;
    this.praiseView3 = praiseView3;
    this.star = star;
    this.starroot = starroot;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but attachment happens only through
   * addView. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and the first missing one stops the search. For example, if
   * both head and time are absent, id still holds R.id.head when control breaks out, so the
   * exception names head only.
   */
  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.commentnum;
      TextView commentnum = ViewBindings.findChildViewById(rootView, id);
      if (commentnum == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.praise_view3;
      IconCountView praiseView3 = ViewBindings.findChildViewById(rootView, id);
      if (praiseView3 == null) {
        break missingId;
      }

      id = R.id.star;
      StarBarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.starroot;
      RelativeLayout starroot = ViewBindings.findChildViewById(rootView, id);
      if (starroot == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast to LinearLayout throws
      // ClassCastException if the root is of another type.
      return new CommentItemBinding((LinearLayout) rootView, city, commentnum, content, head, name,
          praiseView3, star, starroot, time);
    }
    // Reached only through a break. id is the last id tried, and getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
