/*
 * Wraps a comment_layout view tree whose RelativeLayout root is the only view exposed. bind does
 * no child lookups.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import alleren.com.R;

public final class CommentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CommentLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, this check is what rejects a null argument.
    // Without it, the cast below would succeed on null and give a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommentLayoutBinding((RelativeLayout) rootView);
  }
}
