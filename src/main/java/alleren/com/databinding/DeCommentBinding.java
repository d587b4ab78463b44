/*
 * Binds a de_comment layout: a LinearLayout root, also exposed as comment, plus the city, content
 * and name TextViews, a head ImageView and a plain View named line. inflate builds the view tree
 * and calls bind. bind checks each child in turn, takes comment from the root by cast, and throws
 * an exception naming the first child it cannot find.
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

public final class DeCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  /**
   * Same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView head;

  /**
   * Typed as plain View, so any view class carrying R.id.line is accepted without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  private DeCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull LinearLayout comment, @NonNull TextView content, @NonNull ImageView head,
      @NonNull View line, @NonNull TextView name) {
    this.rootView = rootView;
    this.city = city;
    this.comment = comment;
    this.content = content;
    this.head = head;
    this.line = line;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent provides layout params at inflation, and attaching happens only through addView.
   * When attachToParent is true, parent must therefore be non-null.
   */
  @NonNull
  public static DeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.de_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of work: find city, cast the root for comment, then find content, head, line and name.
   * For example, if content is missing, city has already been found and the cast has run, and the
   * message names content.
   */
  @NonNull
  public static DeCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // The root itself carries this role, and findChildViewById searches only below the root, so
      // the cast is used instead. A root of another class throws ClassCastException here.
      LinearLayout comment = (LinearLayout) rootView;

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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new DeCommentBinding((LinearLayout) rootView, city, comment, content, head, line,
          name);
    }
    // Reached only via a break. id names the child whose lookup returned null; comment never
    // reaches here, because it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
