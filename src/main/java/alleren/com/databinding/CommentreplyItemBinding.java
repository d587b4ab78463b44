/*
 * Holds typed references to the views of a commentreply_item layout under a LinearLayout root.
 * These are two RecyclerViews (images and replyList), an official LinearLayout with its content,
 * head, name, time, comment count, IconCountView and star container, and an open TextView. inflate
 * builds the tree and calls bind. bind resolves the eleven children in declaration order and
 * throws if any is absent. The RecyclerViews are returned as found, with no adapter or layout
 * manager set in this class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;
import alleren.com.ui.comment.iconcountview.IconCountView;

public final class CommentreplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id only; any further setup of this list, and of replyList, is left to the caller.
   */
  @NonNull
  public final RecyclerView images;

  @NonNull
  public final LinearLayout official;

  @NonNull
  public final TextView officialcommentnum;

  @NonNull
  public final TextView officialcontent;

  @NonNull
  public final ImageView officialhead;

  @NonNull
  public final TextView officialname;

  /**
   * Bound from the resource id officialpraise_view3, so the field name differs from the id in the
   * layout.
   */
  @NonNull
  public final IconCountView officialpraiseView3;

  /**
   * Typed as LinearLayout here, so the view carrying R.id.officialstarroot must be a LinearLayout.
   * The typed assignment in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout officialstarroot;

  @NonNull
  public final TextView officialtime;

  @NonNull
  public final TextView open;

  @NonNull
  public final RecyclerView replyList;

  private CommentreplyItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView images,
      @NonNull LinearLayout official, @NonNull TextView officialcommentnum,
      @NonNull TextView officialcontent, @NonNull ImageView officialhead,
      @NonNull TextView officialname, @NonNull IconCountView officialpraiseView3,
      @NonNull LinearLayout officialstarroot, @NonNull TextView officialtime,
      @NonNull TextView open, @NonNull RecyclerView replyList) {
    this.rootView = rootView;
    this.images = images;
    this.official = official;
    this.officialcommentnum = officialcommentnum;
    this.officialcontent = officialcontent;
    this.officialhead = officialhead;
    this.officialname = officialname;
    this.officialpraiseView3 = officialpraiseView3;
    this.officialstarroot = officialstarroot;
    this.officialtime = officialtime;
    this.open = open;
    this.replyList = replyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentreplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives layout params to the inflated root, and attachment happens separately through
   * addView. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static CommentreplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commentreply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs eleven lookups in a fixed order, and each one has to succeed before the next runs.
   * For example, if only replyList, the last lookup, is missing, ten lookups succeed first and id
   * holds R.id.replyList at the break, so the message ends with replyList's resource name.
   */
  @NonNull
  public static CommentreplyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.images;
      RecyclerView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.official;
      LinearLayout official = ViewBindings.findChildViewById(rootView, id);
      if (official == null) {
        break missingId;
      }

      id = R.id.officialcommentnum;
      TextView officialcommentnum = ViewBindings.findChildViewById(rootView, id);
      if (officialcommentnum == null) {
        break missingId;
      }

      id = R.id.officialcontent;
      TextView officialcontent = ViewBindings.findChildViewById(rootView, id);
      if (officialcontent == null) {
        break missingId;
      }

      id = R.id.officialhead;
      ImageView officialhead = ViewBindings.findChildViewById(rootView, id);
      if (officialhead == null) {
        break missingId;
      }

      id = R.id.officialname;
      TextView officialname = ViewBindings.findChildViewById(rootView, id);
      if (officialname == null) {
        break missingId;
      }

      id = R.id.officialpraise_view3;
      IconCountView officialpraiseView3 = ViewBindings.findChildViewById(rootView, id);
      if (officialpraiseView3 == null) {
        break missingId;
      }

      id = R.id.officialstarroot;
      LinearLayout officialstarroot = ViewBindings.findChildViewById(rootView, id);
      if (officialstarroot == null) {
        break missingId;
      }

      id = R.id.officialtime;
      TextView officialtime = ViewBindings.findChildViewById(rootView, id);
      if (officialtime == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.replyList;
      RecyclerView replyList = ViewBindings.findChildViewById(rootView, id);
      if (replyList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new CommentreplyItemBinding((LinearLayout) rootView, images, official,
          officialcommentnum, officialcontent, officialhead, officialname, officialpraiseView3,
          officialstarroot, officialtime, open, replyList);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
