/*
 * Binds the fragment_menu1_diya layout's twenty-one child views (five HtmlTextView options, an
 * ImageView, a RelativeLayout, eight index text views and six further text views) to public final
 * fields of a binding rooted in a RelativeLayout. Control runs from inflate to bind to the private
 * constructor. inflate builds the tree and optionally adds it to a parent, and bind resolves every
 * ID in field order before any binding object exists. The first unresolved ID aborts with a
 * NullPointerException naming that resource, so a returned binding never holds a null field.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import alleren.com.R;

public final class FragmentMenu1DiyaBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * ivOption11 through ivOption15 are HtmlTextView, a TextView subclass from the htmltextview
   * library. The layout must declare that class under these IDs, or the assignment in bind fails
   * with ClassCastException.
   */
  public final HtmlTextView ivOption11;

  public final HtmlTextView ivOption12;

  public final HtmlTextView ivOption13;

  public final HtmlTextView ivOption14;

  public final HtmlTextView ivOption15;

  public final ImageView ivQuestion;

  /**
   * Typed RelativeLayout here but LinearLayout under the same R.id.llOption in
   * FragmentMenu1Binding, because each binding's field type follows its own layout. Code that
   * handles both bindings cannot treat the field as one type.
   */
  public final RelativeLayout llOption;

  /**
   * tvIndex1 to tvIndex8 are eight separate required lookups. Adding or removing an index view in
   * the layout means changing these fields, the constructor and bind together.
   */
  public final TextView tvIndex1;

  public final TextView tvIndex2;

  public final TextView tvIndex3;

  public final TextView tvIndex4;

  public final TextView tvIndex5;

  public final TextView tvIndex6;

  public final TextView tvIndex7;

  public final TextView tvIndex8;

  public final TextView tvNext;

  public final TextView tvPre;

  public final TextView tvQuestion;

  public final TextView tvSummit;

  public final TextView tvTime;

  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Parameter order must match the call at the end of bind, since many arguments share
   * the TextView type and a swap would still compile.
   */
  private FragmentMenu1DiyaBinding(RelativeLayout rootView, HtmlTextView ivOption11,
      HtmlTextView ivOption12, HtmlTextView ivOption13, HtmlTextView ivOption14,
      HtmlTextView ivOption15, ImageView ivQuestion, RelativeLayout llOption, TextView tvIndex1,
      TextView tvIndex2, TextView tvIndex3, TextView tvIndex4, TextView tvIndex5,
      TextView tvIndex6, TextView tvIndex7, TextView tvIndex8, TextView tvNext, TextView tvPre,
      TextView tvQuestion, TextView tvSummit, TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.ivOption11 = ivOption11;
    this.ivOption12 = ivOption12;
    this.ivOption13 = ivOption13;
    this.ivOption14 = ivOption14;
    this.ivOption15 = ivOption15;
    this.ivQuestion = ivQuestion;
    this.llOption = llOption;
    this.tvIndex1 = tvIndex1;
    this.tvIndex2 = tvIndex2;
    this.tvIndex3 = tvIndex3;
    this.tvIndex4 = tvIndex4;
    this.tvIndex5 = tvIndex5;
    this.tvIndex6 = tvIndex6;
    this.tvIndex7 = tvIndex7;
    this.tvIndex8 = tvIndex8;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvQuestion = tvQuestion;
    this.tvSummit = tvSummit;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentMenu1DiyaBinding inflate(LayoutInflater inflater) {
    // A null parent and false skip the addView branch, and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentMenu1DiyaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Without attaching, inflate returns the layout root itself, which is what bind expects. A
    // true flag here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.fragment_menu1_diya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMenu1DiyaBinding bind(View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups follow field order. If tvIndex3 and tvTime are both absent, the break happens at
      // tvIndex3, so the message names only that ID.
      id = R.id.ivOption11;
      HtmlTextView ivOption11 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption11 == null) {
        break missingId;
      }

      id = R.id.ivOption12;
      HtmlTextView ivOption12 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption12 == null) {
        break missingId;
      }

      id = R.id.ivOption13;
      HtmlTextView ivOption13 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption13 == null) {
        break missingId;
      }

      id = R.id.ivOption14;
      HtmlTextView ivOption14 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption14 == null) {
        break missingId;
      }

      id = R.id.ivOption15;
      HtmlTextView ivOption15 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption15 == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.llOption;
      RelativeLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.tvIndex1;
      TextView tvIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex1 == null) {
        break missingId;
      }

      id = R.id.tvIndex2;
      TextView tvIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex2 == null) {
        break missingId;
      }

      id = R.id.tvIndex3;
      TextView tvIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex3 == null) {
        break missingId;
      }

      id = R.id.tvIndex4;
      TextView tvIndex4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex4 == null) {
        break missingId;
      }

      id = R.id.tvIndex5;
      TextView tvIndex5 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex5 == null) {
        break missingId;
      }

      id = R.id.tvIndex6;
      TextView tvIndex6 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex6 == null) {
        break missingId;
      }

      id = R.id.tvIndex7;
      TextView tvIndex7 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex7 == null) {
        break missingId;
      }

      id = R.id.tvIndex8;
      TextView tvIndex8 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex8 == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSummit;
      TextView tvSummit = ViewBindings.findChildViewById(rootView, id);
      if (tvSummit == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is the only check on the root's class. A root of any other type throws
      // ClassCastException here, after all twenty-one lookups have succeeded.
      return new FragmentMenu1DiyaBinding((RelativeLayout) rootView, ivOption11, ivOption12,
          ivOption13, ivOption14, ivOption15, ivQuestion, llOption, tvIndex1, tvIndex2, tvIndex3,
          tvIndex4, tvIndex5, tvIndex6, tvIndex7, tvIndex8, tvNext, tvPre, tvQuestion, tvSummit,
          tvTime, tvTitle);
    }
    // The failure surfaces as NullPointerException, so code that handles a failed bind has to
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
