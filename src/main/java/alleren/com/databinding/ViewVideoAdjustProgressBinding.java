/*
 * Holds the view tree of view_video_adjust_progress: a LinearLayout root and its progress_tv text
 * view. Both inflate methods build the tree and pass its root to bind, which looks up the one
 * required child and throws if it is absent. Every returned binding therefore has both fields set.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * A view binding for the {@code view_video_adjust_progress} layout resource file.
 */
public final class ViewVideoAdjustProgressBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** {@code @+id/progress_tv} in the {@code view_video_adjust_progress} layout file. */
  @NonNull
  public final TextView progressTv;

  private ViewVideoAdjustProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.progressTv = progressTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoAdjustProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoAdjustProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only supplies layout params, and
    // attaching happens below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_adjust_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoAdjustProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new ViewVideoAdjustProgressBinding((LinearLayout) rootView, progressTv);
    }
    // id still holds R.id.progress_tv at this point, so the exception message carries that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
