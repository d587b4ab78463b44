/*
 * Ties the views of the activity_malldetails layout to typed fields, so callers need no lookups of
 * their own. Either inflate overload turns the layout into a view tree and passes its root to
 * bind. bind finds twenty-two child views by id and hands them, with the root, to the private
 * constructor; it can also be called directly on a tree that is already inflated. An instance
 * holds nothing beyond these final references, and a missing id stops binding with an exception
 * instead of yielding a partial object.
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

import com.youth.banner.Banner;

import alleren.com.R;
import alleren.com.ui.widget.CustomWebView;
import alleren.com.ui.widget.StarBarView;

/**
 * Holds the views of activity_malldetails. Every field is non-null after construction.
 */
public final class ActivityMalldetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allCommentnum;

  @NonNull
  public final TextView applynum;

  @NonNull
  public final TextView back;

  /**
   * Typed as the com.youth.banner Banner class, so callers use it without casting.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView call;

  @NonNull
  public final LinearLayout comment;

  /**
   * Several ids come in pairs, one plain and one ending in 1 (comment, content, head, name, star).
   * Each member of a pair is looked up and stored separately, so both must exist in the layout.
   */
  @NonNull
  public final LinearLayout comment1;

  @NonNull
  public final LinearLayout commentRoot;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content1;

  /**
   * Typed as the app's own CustomWebView, so the layout must declare that class for this id, not a
   * plain WebView.
   */
  @NonNull
  public final CustomWebView customWebView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView head1;

  @NonNull
  public final RecyclerView listMode;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name1;

  @NonNull
  public final StarBarView star;

  @NonNull
  public final StarBarView star1;

  /**
   * Named in camel case from the layout id subject_name, which bind looks up.
   */
  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView tip;

  private ActivityMalldetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allCommentnum, @NonNull TextView applynum, @NonNull TextView back,
      @NonNull Banner banner, @NonNull TextView btnOk, @NonNull TextView call,
      @NonNull LinearLayout comment, @NonNull LinearLayout comment1,
      @NonNull LinearLayout commentRoot, @NonNull TextView content, @NonNull TextView content1,
      @NonNull CustomWebView customWebView, @NonNull ImageView head, @NonNull ImageView head1,
      @NonNull RecyclerView listMode, @NonNull TextView more, @NonNull TextView name,
      @NonNull TextView name1, @NonNull StarBarView star, @NonNull StarBarView star1,
      @NonNull TextView subjectName, @NonNull TextView tip) {
    this.rootView = rootView;
    this.allCommentnum = allCommentnum;
    this.applynum = applynum;
    this.back = back;
    this.banner = banner;
    this.btnOk = btnOk;
    this.call = call;
    this.comment = comment;
    this.comment1 = comment1;
    this.commentRoot = commentRoot;
    this.content = content;
    this.content1 = content1;
    this.customWebView = customWebView;
    this.head = head;
    this.head1 = head1;
    this.listMode = listMode;
    this.more = more;
    this.name = name;
    this.name1 = name1;
    this.star = star;
    this.star1 = star1;
    this.subjectName = subjectName;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, which holds because bind casts the
    // root before construction.
    return rootView;
  }

  @NonNull
  public static ActivityMalldetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no LayoutParams from a parent and stays
    // unattached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMalldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching happens below.
    View root = inflater.inflate(R.layout.activity_malldetails, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      // Runs before bind, so the binding is built on a root already in the parent's hierarchy;
      // bind searches only below the root and behaves the same either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMalldetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The search stops at the first missing view, so only that view's id is reported.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several ids are absent the one
      // reported is the earliest here: with both head and tip missing, the exception names head.
      id = R.id.allCommentnum;
      // The result type is inferred from this local variable; if the id belongs to a view of
      // another class, the unchecked cast fails here with ClassCastException instead of the
      // missing-view error.
      TextView allCommentnum = ViewBindings.findChildViewById(rootView, id);
      if (allCommentnum == null) {
        break missingId;
      }

      id = R.id.applynum;
      TextView applynum = ViewBindings.findChildViewById(rootView, id);
      if (applynum == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment1;
      LinearLayout comment1 = ViewBindings.findChildViewById(rootView, id);
      if (comment1 == null) {
        break missingId;
      }

      id = R.id.commentRoot;
      LinearLayout commentRoot = ViewBindings.findChildViewById(rootView, id);
      if (commentRoot == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.customWebView;
      CustomWebView customWebView = ViewBindings.findChildViewById(rootView, id);
      if (customWebView == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head1;
      ImageView head1 = ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.listMode;
      RecyclerView listMode = ViewBindings.findChildViewById(rootView, id);
      if (listMode == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.star;
      StarBarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.star1;
      StarBarView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      // The only lookup whose id differs from its field's name; renaming subject_name in the
      // layout breaks this line at build time.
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

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActivityMalldetailsBinding((LinearLayout) rootView, allCommentnum, applynum, back,
          banner, btnOk, call, comment, comment1, commentRoot, content, content1, customWebView,
          head, head1, listMode, more, name, name1, star, star1, subjectName, tip);
    }
    // id still holds the last id tried, which is the missing one, because each block assigns id
    // before its lookup; getResourceName renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException with the resource name appended, for example ending
    // in id/tip when only tip is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
