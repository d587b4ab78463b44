/*
 * Binds the fragment_menu23 layout: ten HtmlTextView fields, four LinearLayout containers and
 * seven plain text views are resolved by ID and fixed in a binding whose root is a RelativeLayout.
 * inflate creates the tree, attaches it only on request and passes it to bind. bind walks the IDs
 * in field order and calls the private constructor only once all twenty-one have been found. The
 * first missing ID ends the walk with a NullPointerException naming that resource.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import alleren.com.R;

public final class FragmentMenu23Binding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Six option fields in two groups of three (ivOption11 to 13 and ivOption21 to 23). Each is a
   * separate required ID of type HtmlTextView from the htmltextview library.
   */
  public final HtmlTextView ivOption11;

  public final HtmlTextView ivOption12;

  public final HtmlTextView ivOption13;

  public final HtmlTextView ivOption21;

  public final HtmlTextView ivOption22;

  public final HtmlTextView ivOption23;

  /**
   * Four LinearLayout fields. The type is fixed here, so if the layout changes the class under any
   * of these IDs, the error appears as ClassCastException in bind rather than at compile time.
   */
  public final LinearLayout llOne;

  public final LinearLayout llOption;

  public final LinearLayout llOption1;

  public final LinearLayout llOption2;

  /**
   * open1 to open4 are also HtmlTextView. They are resolved after the LinearLayouts, so their IDs
   * are reported only when every earlier view exists.
   */
  public final HtmlTextView open1;

  public final HtmlTextView open2;

  public final HtmlTextView open3;

  public final HtmlTextView open4;

  public final TextView tvNext;

  /**
   * tvOk is the one text view here that FragmentMenu1DiyaBinding lacks. The other six share that
   * binding's names.
   */
  public final TextView tvOk;

  public final TextView tvPre;

  public final TextView tvQuestion;

  public final TextView tvSummit;

  public final TextView tvTime;

  public final TextView tvTitle;

  /**
   * Callers cannot construct a binding directly, so bind is the only path and every field is
   * non-null. Arguments must keep the order used at the end of bind, because ten share
   * HtmlTextView and seven share TextView, and a swap would still compile.
   */
  private FragmentMenu23Binding(RelativeLayout rootView, HtmlTextView ivOption11,
      HtmlTextView ivOption12, HtmlTextView ivOption13, HtmlTextView ivOption21,
      HtmlTextView ivOption22, HtmlTextView ivOption23, LinearLayout llOne, LinearLayout llOption,
      LinearLayout llOption1, LinearLayout llOption2, HtmlTextView open1, HtmlTextView open2,
      HtmlTextView open3, HtmlTextView open4, TextView tvNext, TextView tvOk, TextView tvPre,
      TextView tvQuestion, TextView tvSummit, TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.ivOption11 = ivOption11;
    this.ivOption12 = ivOption12;
    this.ivOption13 = ivOption13;
    this.ivOption21 = ivOption21;
    this.ivOption22 = ivOption22;
    this.ivOption23 = ivOption23;
    this.llOne = llOne;
    this.llOption = llOption;
    this.llOption1 = llOption1;
    this.llOption2 = llOption2;
    this.open1 = open1;
    this.open2 = open2;
    this.open3 = open3;
    this.open4 = open4;
    this.tvNext = tvNext;
    this.tvOk = tvOk;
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

  public static FragmentMenu23Binding inflate(LayoutInflater inflater) {
    // A null parent and false skip the addView branch, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  public static FragmentMenu23Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu23, parent, false);
    // Attaching by hand after a non-attaching inflate keeps root as the layout's own view. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMenu23Binding bind(View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // The order of these blocks decides which ID the message reports. With llOne and tvOk both
      // absent, the break occurs at llOne and tvOk is never checked.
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

      id = R.id.ivOption21;
      HtmlTextView ivOption21 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption21 == null) {
        break missingId;
      }

      id = R.id.ivOption22;
      HtmlTextView ivOption22 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption22 == null) {
        break missingId;
      }

      id = R.id.ivOption23;
      HtmlTextView ivOption23 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption23 == null) {
        break missingId;
      }

      id = R.id.llOne;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.llOption;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.llOption1;
      LinearLayout llOption1 = ViewBindings.findChildViewById(rootView, id);
      if (llOption1 == null) {
        break missingId;
      }

      id = R.id.llOption2;
      LinearLayout llOption2 = ViewBindings.findChildViewById(rootView, id);
      if (llOption2 == null) {
        break missingId;
      }

      id = R.id.open1;
      HtmlTextView open1 = ViewBindings.findChildViewById(rootView, id);
      if (open1 == null) {
        break missingId;
      }

      id = R.id.open2;
      HtmlTextView open2 = ViewBindings.findChildViewById(rootView, id);
      if (open2 == null) {
        break missingId;
      }

      id = R.id.open3;
      HtmlTextView open3 = ViewBindings.findChildViewById(rootView, id);
      if (open3 == null) {
        break missingId;
      }

      id = R.id.open4;
      HtmlTextView open4 = ViewBindings.findChildViewById(rootView, id);
      if (open4 == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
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

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new FragmentMenu23Binding((RelativeLayout) rootView, ivOption11, ivOption12,
          ivOption13, ivOption21, ivOption22, ivOption23, llOne, llOption, llOption1, llOption2,
          open1, open2, open3, open4, tvNext, tvOk, tvPre, tvQuestion, tvSummit, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so code that handles a failed bind has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
