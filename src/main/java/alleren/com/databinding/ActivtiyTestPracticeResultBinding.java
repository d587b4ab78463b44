/*
 * Binds the activtiy_test_practice_result layout, whose root is a RelativeLayout, to typed fields
 * for a back ImageView and three TextViews. inflate builds the view tree and passes it to bind.
 * bind looks each child up by id and throws on the first one that is absent. rlContent is not
 * looked up: it is the root view itself, so rlContent and getRoot() return the same object.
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

public final class ActivtiyTestPracticeResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvScore;

  private ActivtiyTestPracticeResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout rlContent, @NonNull TextView tvError,
      @NonNull TextView tvPractice, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.back = back;
    this.rlContent = rlContent;
    this.tvError = tvError;
    this.tvPractice = tvPractice;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyTestPracticeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyTestPracticeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root even when a parent is given; the parent
    // only supplies layout params. Attaching happens just below, and then only when asked.
    View root = inflater.inflate(R.layout.activtiy_test_practice_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyTestPracticeResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // rlContent reuses the root instead of searching for an id, so it can never be missing and
      // has no null check. If a later lookup fails, id then holds the id of that later view, not
      // of rlContent.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_practice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView and rlContent hold the same
      // reference. A root that is not a RelativeLayout fails at the first cast above with
      // ClassCastException.
      return new ActivtiyTestPracticeResultBinding((RelativeLayout) rootView, back, rlContent,
          tvError, tvPractice, tvScore);
    }
    // getResourceName gives the full package:type/name form of the id that failed. For example,
    // with tv_error and tv_score both absent, the message names tv_error, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
