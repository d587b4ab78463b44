/*
 * Wraps the activity_my_apply layout, whose root is a ConstraintLayout, and exposes no child
 * views; the binding carries only the root.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import alleren.com.R;

public final class ActivityMyApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMyApplyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyApplyBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected directly with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with a ClassCastException.
    return new ActivityMyApplyBinding((ConstraintLayout) rootView);
  }
}
