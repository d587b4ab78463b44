/*
 * Binds the activity_fl_layout layout: a LinearLayout root holding a content frame, a bottom_tab
 * row, a navlayout container, five CheckedTextViews, and tv_previous and tv_next text views. The
 * inflate overloads create the tree and call bind. bind resolves the ten children in declaration
 * order and either builds the binding or throws naming the first id absent. All references are set
 * once by the private constructor.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivityFlLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id bottom_tab; tvNext and tvPrevious likewise come from tv_next and tv_previous.
   */
  @NonNull
  public final LinearLayout bottomTab;

  @NonNull
  public final FrameLayout flContent;

  /**
   * nav01 to nav05 are separate fields, not an array, so code treating them as a group must list
   * each one.
   */
  @NonNull
  public final CheckedTextView nav01;

  @NonNull
  public final CheckedTextView nav02;

  @NonNull
  public final CheckedTextView nav03;

  @NonNull
  public final CheckedTextView nav04;

  @NonNull
  public final CheckedTextView nav05;

  @NonNull
  public final LinearLayout navlayout;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  private ActivityFlLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomTab,
      @NonNull FrameLayout flContent, @NonNull CheckedTextView nav01,
      @NonNull CheckedTextView nav02, @NonNull CheckedTextView nav03, @NonNull CheckedTextView nav04,
      @NonNull CheckedTextView nav05, @NonNull LinearLayout navlayout, @NonNull TextView tvNext,
      @NonNull TextView tvPrevious) {
    this.rootView = rootView;
    this.bottomTab = bottomTab;
    this.flContent = flContent;
    this.nav01 = nav01;
    this.nav02 = nav02;
    this.nav03 = nav03;
    this.nav04 = nav04;
    this.nav05 = nav05;
    this.navlayout = navlayout;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_fl_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottom_tab;
      LinearLayout bottomTab = ViewBindings.findChildViewById(rootView, id);
      if (bottomTab == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.nav01;
      CheckedTextView nav01 = ViewBindings.findChildViewById(rootView, id);
      if (nav01 == null) {
        break missingId;
      }

      id = R.id.nav02;
      CheckedTextView nav02 = ViewBindings.findChildViewById(rootView, id);
      if (nav02 == null) {
        break missingId;
      }

      id = R.id.nav03;
      CheckedTextView nav03 = ViewBindings.findChildViewById(rootView, id);
      if (nav03 == null) {
        break missingId;
      }

      id = R.id.nav04;
      CheckedTextView nav04 = ViewBindings.findChildViewById(rootView, id);
      if (nav04 == null) {
        break missingId;
      }

      id = R.id.nav05;
      CheckedTextView nav05 = ViewBindings.findChildViewById(rootView, id);
      if (nav05 == null) {
        break missingId;
      }

      id = R.id.navlayout;
      LinearLayout navlayout = ViewBindings.findChildViewById(rootView, id);
      if (navlayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so with both nav03 and tv_next missing, the error names
      // nav03.
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      // Five consecutive CheckedTextView arguments share a type, so the compiler does not check
      // their order against the constructor; swapping two would, for example, bind nav02 to the
      // nav01 field.
      return new ActivityFlLayoutBinding((LinearLayout) rootView, bottomTab, flContent, nav01,
          nav02, nav03, nav04, nav05, navlayout, tvNext, tvPrevious);
    }
    // For a missing tv_previous, the last lookup, all nine earlier views were found and then
    // discarded when this exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
