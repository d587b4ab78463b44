/*
 * Wraps the activity_unrefresh_list layout, whose LinearLayout root is the only view it exposes.
 * inflate builds the view tree and passes it to bind, which checks the root and casts it without
 * looking up any children.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import alleren.com.R;

public final class ActivityUnrefreshListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor is private; instances come only from bind.
   */
  private ActivityUnrefreshListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnrefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnrefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_unrefresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnrefreshListBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would pass through the cast below, which accepts null,
    // and be stored. This check rejects it with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new ActivityUnrefreshListBinding((LinearLayout) rootView);
  }
}
