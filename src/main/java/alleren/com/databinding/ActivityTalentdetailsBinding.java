/*
 * Binds the activity_talentdetails layout, a LinearLayout root holding a TitleView, an ImageView
 * and seven TextViews, to one final field per view. The inflate methods build the tree from that
 * layout and pass its root to bind. bind resolves all nine children by id before the private
 * constructor runs, so an instance only exists when every view was found. A layout lacking any one
 * of them fails at bind time with the resource name in the message, not later at first use.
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
import alleren.com.ui.widget.TitleView;

public final class ActivityTalentdetailsBinding implements ViewBinding {
  /**
   * The tree's root, returned unchanged by getRoot. The view fields below all point into this
   * tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView education;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView tag;

  /**
   * Declared as the project's own TitleView, so the view found under R.id.titleview must be that
   * class or a subclass.
   */
  @NonNull
  public final TitleView titleview;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView year;

  private ActivityTalentdetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView education, @NonNull TextView status, @NonNull TextView subjectName,
      @NonNull TextView tag, @NonNull TitleView titleview, @NonNull ImageView userHead,
      @NonNull TextView userName, @NonNull TextView year) {
    this.rootView = rootView;
    this.city = city;
    this.education = education;
    this.status = status;
    this.subjectName = subjectName;
    this.tag = tag;
    this.titleview = titleview;
    this.userHead = userHead;
    this.userName = userName;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalentdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller decides later where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalentdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but false keeps the inflater from adding it. The
    // addView below does that only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_talentdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalentdetailsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run from city to year. When several views are missing, only the first in this order
    // is reported; if both tag and year are absent, the message names tag.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.education;
      TextView education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.titleview;
      // findChildViewById returns a generic type. If the view under this id is not a TitleView,
      // the assignment throws ClassCastException instead of returning null.
      TitleView titleview = ViewBindings.findChildViewById(rootView, id);
      if (titleview == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups succeed. A root of another type
      // therefore ends in ClassCastException, not in the missing-id message.
      return new ActivityTalentdetailsBinding((LinearLayout) rootView, city, education, status,
          subjectName, tag, titleview, userHead, userName, year);
    }
    // getResourceName turns the int held in id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
