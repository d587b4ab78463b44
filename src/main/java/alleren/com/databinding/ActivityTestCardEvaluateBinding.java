/*
 * Binds the activity_test_card_evaluate layout to eight typed fields: an EditText, a RatingBar and
 * six TextViews under a LinearLayout root. The inflate methods build the tree from that layout and
 * pass it to bind. bind looks up every child by id, stopping at the first null. The private
 * constructor runs only after all eight are found, so no instance ever holds a null view. The
 * instance stays tied to that one tree; a new inflate or bind call yields a new object over a
 * different tree.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivityTestCardEvaluateBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEvaluateContent;

  /**
   * A RatingBar, so the view under R.id.rb_star must be one. A different widget there throws
   * ClassCastException in bind.
   */
  @NonNull
  public final RatingBar rbStar;

  @NonNull
  public final TextView tvRealPay;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSubjectName;

  /**
   * Bound to the separate id tv_subject_name1. It is a distinct view from tvSubjectName, and both
   * must be present.
   */
  @NonNull
  public final TextView tvSubjectName1;

  @NonNull
  public final TextView tvSummit;

  @NonNull
  public final TextView tvTotalPoints;

  private ActivityTestCardEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEvaluateContent, @NonNull RatingBar rbStar, @NonNull TextView tvRealPay,
      @NonNull TextView tvSubject, @NonNull TextView tvSubjectName,
      @NonNull TextView tvSubjectName1, @NonNull TextView tvSummit,
      @NonNull TextView tvTotalPoints) {
    this.rootView = rootView;
    this.etEvaluateContent = etEvaluateContent;
    this.rbStar = rbStar;
    this.tvRealPay = tvRealPay;
    this.tvSubject = tvSubject;
    this.tvSubjectName = tvSubjectName;
    this.tvSubjectName1 = tvSubjectName1;
    this.tvSummit = tvSummit;
    this.tvTotalPoints = tvTotalPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestCardEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestCardEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params; false defers attaching to the addView
    // below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_card_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestCardEvaluateBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The eight lookups run in field order, from et_evaluate_content to tv_total_points. If
    // tv_subject_name and tv_summit are both absent, tv_subject_name is the one reported.
    missingId: {
      id = R.id.et_evaluate_content;
      EditText etEvaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (etEvaluateContent == null) {
        break missingId;
      }

      id = R.id.rb_star;
      RatingBar rbStar = ViewBindings.findChildViewById(rootView, id);
      if (rbStar == null) {
        break missingId;
      }

      // This id is camel-cased, unlike its neighbours; the lookup uses R.id.tvRealPay exactly as
      // written.
      id = R.id.tvRealPay;
      TextView tvRealPay = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPay == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tv_subject_name1;
      TextView tvSubjectName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName1 == null) {
        break missingId;
      }

      id = R.id.tv_summit;
      TextView tvSummit = ViewBindings.findChildViewById(rootView, id);
      if (tvSummit == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type surfaces as ClassCastException only
      // when all eight children exist.
      return new ActivityTestCardEvaluateBinding((LinearLayout) rootView, etEvaluateContent, rbStar,
          tvRealPay, tvSubject, tvSubjectName, tvSubjectName1, tvSummit, tvTotalPoints);
    }
    // getResourceName maps the int left in id to a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
