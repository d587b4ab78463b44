/*
 * Wraps an inflated area_title_layout view tree, holding its LinearLayout root and the areaName
 * TextView found inside it. Callers get an instance either from inflate, which inflates the layout
 * and then calls bind, or by passing an existing view straight to bind. bind looks up the one
 * child and throws at once when it is absent, so an instance always holds both views.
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

public final class AreaTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaName;

  private AreaTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView areaName) {
    this.rootView = rootView;
    this.areaName = areaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root gets layout params suited to it, but the view
   * is attached only through addView when attachToParent is true. In that case parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static AreaTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.area_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to LinearLayout, so a root of any other class throws ClassCastException.
   */
  @NonNull
  public static AreaTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.areaName;
      TextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      return new AreaTitleLayoutBinding((LinearLayout) rootView, areaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
