/*
 * Holds typed references to the views of the activity_comment_new layout so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * each required child by id in a fixed order and passes them all to the private constructor. The
 * fields are set once and never reassigned, and the root is reached only through getRoot.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.CommonRefreshLayout;

import alleren.com.R;

public final class ActivityCommentNewBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final View start;

  @NonNull
  public final CommonRefreshLayout xRefreshView;

  @NonNull
  public final LinearLayout zanwu;

  private ActivityCommentNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView commentList, @NonNull View start,
      @NonNull CommonRefreshLayout xRefreshView, @NonNull LinearLayout zanwu) {
    this.rootView = rootView;
    this.back = back;
    this.commentList = commentList;
    this.start = start;
    this.xRefreshView = xRefreshView;
    this.zanwu = zanwu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while attaching
    // waits for the check below.
    View root = inflater.inflate(R.layout.activity_comment_new, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.comment_list;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.start;
      View start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.xRefreshView;
      CommonRefreshLayout xRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshView == null) {
        break missingId;
      }

      id = R.id.zanwu;
      LinearLayout zanwu = ViewBindings.findChildViewById(rootView, id);
      if (zanwu == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityCommentNewBinding((LinearLayout) rootView, back, commentList, start,
          xRefreshView, zanwu);
    }
    // Only the first missing view is reported: with back present but comment_list absent, id still
    // holds R.id.comment_list, so the message names that entry and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
