/*
 * Binds a list-item layout with a RelativeLayout root to eight children: three TextViews, four
 * ImageViews and a plain View. Both inflate overloads inflate the layout and send the root to
 * bind. bind looks up each child by id in declaration order and returns a binding only when every
 * one is found; otherwise it throws a NullPointerException naming the first missing id. getRoot
 * returns the root itself, while the root field is a separate child.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class NewsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView cover;

  /**
   * cover1 to cover3 are separate ImageViews with their own ids, bound alongside cover; all four
   * must exist.
   */
  @NonNull
  public final ImageView cover1;

  @NonNull
  public final ImageView cover2;

  @NonNull
  public final ImageView cover3;

  /**
   * Typed as plain View, so the child under R.id.root may be of any view class; it is not
   * rootView.
   */
  @NonNull
  public final View root;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private NewsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView cover, @NonNull ImageView cover1, @NonNull ImageView cover2,
      @NonNull ImageView cover3, @NonNull View root, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.cover3 = cover3;
    this.root = root;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true, the addView below
    // adds the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each search so that, after any break, it names the view that was not
    // found.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover1;
      ImageView cover1 = ViewBindings.findChildViewById(rootView, id);
      if (cover1 == null) {
        break missingId;
      }

      id = R.id.cover2;
      ImageView cover2 = ViewBindings.findChildViewById(rootView, id);
      if (cover2 == null) {
        break missingId;
      }

      id = R.id.cover3;
      ImageView cover3 = ViewBindings.findChildViewById(rootView, id);
      if (cover3 == null) {
        break missingId;
      }

      // Inferring View here accepts any class, so this step fails only when the id is missing.
      id = R.id.root;
      View root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NewsItemBinding((RelativeLayout) rootView, content, cover, cover1, cover2, cover3,
          root, time, title);
    }
    // For instance, if cover2 is missing, the lookups stop at the fourth step, id is R.id.cover2,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
