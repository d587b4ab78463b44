/*
 * Binds the activity_education layout, whose RelativeLayout root holds a title bar, two
 * ImageViews, a CustomWebView, two RecyclerViews and eight TextViews. Both inflate overloads build
 * the tree and call bind. bind looks up fourteen required children one by one, keeping the current
 * id so the first absent one can be named in the thrown exception. Only when every lookup succeeds
 * does the private constructor store them in public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;
import alleren.com.ui.widget.CustomWebView;

/**
 * getRoot is narrowed to RelativeLayout, matching the cast in bind; a layout whose root had
 * another type would fail at that cast.
 */
public final class ActivityEducationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allCommentnum;

  @NonNull
  public final TextView applynum;

  /**
   * One of two RecyclerViews, told apart only by id (commentListView and professional), so
   * adapters must be set on the intended field.
   */
  @NonNull
  public final RecyclerView commentListView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final CustomWebView customWebView;

  @NonNull
  public final TextView dragDown;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView pricerange;

  @NonNull
  public final RecyclerView professional;

  /**
   * Bound from id subject_name; the field uses the camel-case form, as titleBar does for
   * title_bar.
   */
  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView tip;

  /**
   * A RelativeLayout inside the root, distinct from rootView, which is reached only through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titles;

  private ActivityEducationBinding(@NonNull RelativeLayout rootView, @NonNull TextView allCommentnum,
      @NonNull TextView applynum, @NonNull RecyclerView commentListView, @NonNull ImageView cover,
      @NonNull CustomWebView customWebView, @NonNull TextView dragDown, @NonNull ImageView ivBack,
      @NonNull TextView more, @NonNull TextView pricerange, @NonNull RecyclerView professional,
      @NonNull TextView subjectName, @NonNull TextView tip, @NonNull RelativeLayout titleBar,
      @NonNull TextView titles) {
    this.rootView = rootView;
    this.allCommentnum = allCommentnum;
    this.applynum = applynum;
    this.commentListView = commentListView;
    this.cover = cover;
    this.customWebView = customWebView;
    this.dragDown = dragDown;
    this.ivBack = ivBack;
    this.more = more;
    this.pricerange = pricerange;
    this.professional = professional;
    this.subjectName = subjectName;
    this.tip = tip;
    this.titleBar = titleBar;
    this.titles = titles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attaching waits for attachToParent, and
    // a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEducationBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    // Each break jumps past the return, so the code after this block runs only when a lookup
    // failed.
    missingId: {
      id = R.id.allCommentnum;
      TextView allCommentnum = ViewBindings.findChildViewById(rootView, id);
      if (allCommentnum == null) {
        break missingId;
      }

      id = R.id.applynum;
      TextView applynum = ViewBindings.findChildViewById(rootView, id);
      if (applynum == null) {
        break missingId;
      }

      id = R.id.commentListView;
      RecyclerView commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.customWebView;
      CustomWebView customWebView = ViewBindings.findChildViewById(rootView, id);
      if (customWebView == null) {
        break missingId;
      }

      id = R.id.dragDown;
      TextView dragDown = ViewBindings.findChildViewById(rootView, id);
      if (dragDown == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.pricerange;
      TextView pricerange = ViewBindings.findChildViewById(rootView, id);
      if (pricerange == null) {
        break missingId;
      }

      id = R.id.professional;
      RecyclerView professional = ViewBindings.findChildViewById(rootView, id);
      if (professional == null) {
        break missingId;
      }

      // The lookup uses subject_name while the field is subjectName, so renaming the id in the
      // layout means changing this line too.
      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titles;
      TextView titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments share the
      // type TextView, so a swap would compile yet bind the wrong views.
      return new ActivityEducationBinding((RelativeLayout) rootView, allCommentnum, applynum,
          commentListView, cover, customWebView, dragDown, ivBack, more, pricerange, professional,
          subjectName, tip, titleBar, titles);
    }
    // With cover missing, the three views before it were found but id holds R.id.cover, so the
    // message names cover and the ten later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
