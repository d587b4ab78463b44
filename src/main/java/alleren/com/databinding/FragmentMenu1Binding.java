/*
 * Binds the fragment_menu1 layout: five option image views, a LinearLayout and four text views
 * become public final fields of a binding whose root is a RelativeLayout. inflate creates the tree
 * under the given parent without attaching it, adds it only when asked, and hands it to bind. bind
 * checks all ten IDs in field order and constructs the binding only after every one is found. Any
 * absent view stops the lookups and raises a NullPointerException carrying that view's resource
 * name.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class FragmentMenu1Binding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The five option image views are looked up as separate IDs, so a layout that drops any one of
   * them cannot be bound at all.
   */
  public final ImageView ivOption1;

  public final ImageView ivOption2;

  public final ImageView ivOption3;

  public final ImageView ivOption4;

  public final ImageView ivOption5;

  /**
   * findChildViewById is generic, so if the view under this ID has another class, the assignment
   * in bind throws ClassCastException.
   */
  public final LinearLayout llOption;

  public final TextView tvQuestion;

  public final TextView tvSummit;

  public final TextView tvTime;

  public final TextView tvTitle;

  private FragmentMenu1Binding(RelativeLayout rootView, ImageView ivOption1, ImageView ivOption2,
      ImageView ivOption3, ImageView ivOption4, ImageView ivOption5, LinearLayout llOption,
      TextView tvQuestion, TextView tvSummit, TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.ivOption1 = ivOption1;
    this.ivOption2 = ivOption2;
    this.ivOption3 = ivOption3;
    this.ivOption4 = ivOption4;
    this.ivOption5 = ivOption5;
    this.llOption = llOption;
    this.tvQuestion = tvQuestion;
    this.tvSummit = tvSummit;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentMenu1Binding inflate(LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout attributes get no container to
    // produce layout params from.
    return inflate(inflater, null, false);
  }

  public static FragmentMenu1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu1, parent, false);
    // An attachToParent of true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMenu1Binding bind(View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names the
      // earliest. With ivOption2 and tvTitle both absent, id still holds R.id.ivOption2 when the
      // block is left.
      id = R.id.ivOption1;
      ImageView ivOption1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption1 == null) {
        break missingId;
      }

      id = R.id.ivOption2;
      ImageView ivOption2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption2 == null) {
        break missingId;
      }

      id = R.id.ivOption3;
      ImageView ivOption3 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption3 == null) {
        break missingId;
      }

      id = R.id.ivOption4;
      ImageView ivOption4 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption4 == null) {
        break missingId;
      }

      id = R.id.ivOption5;
      ImageView ivOption5 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption5 == null) {
        break missingId;
      }

      id = R.id.llOption;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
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

      return new FragmentMenu1Binding((RelativeLayout) rootView, ivOption1, ivOption2, ivOption3,
          ivOption4, ivOption5, llOption, tvQuestion, tvSummit, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
