/*
 * Binds the activity_comment layout, whose LinearLayout root holds a back ImageView, the
 * commentList RecyclerView, a CommonRefreshLayout named xRefreshView, a plain View named start and
 * a LinearLayout named zanwu. The inflate overloads and bind follow one path: inflate the layout,
 * optionally attach it, then resolve each of the five children. The result is either a complete
 * binding or an exception naming the first missing id.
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

/**
 * 评论列表页面的 ViewBinding 类
 */
public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView commentList;

  /**
   * Typed as plain View, so a view of any class with id start satisfies bind.
   */
  @NonNull
  public final View start;

  /**
   * bind requires the view with id xRefreshView to be a CommonRefreshLayout or a subclass. Any
   * other class throws ClassCastException at the lookup.
   */
  @NonNull
  public final CommonRefreshLayout xRefreshView;

  @NonNull
  public final LinearLayout zanwu;

  private ActivityCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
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
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent. Adding to the parent is done by
    // hand so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters only for the error: the first absent id in this sequence (back,
      // comment_list, start, xRefreshView, zanwu) is the one reported, and later ids are not
      // searched.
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

      // rootView is cast only after all five children are found. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ActivityCommentBinding((LinearLayout) rootView, back, commentList, start,
          xRefreshView, zanwu);
    }
    // id is whatever was assigned just before the failing lookup. For example, a layout lacking
    // zanwu passes four checks and reports zanwu's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
