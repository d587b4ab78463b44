/*
 * Binds the fragment_apply03 layout, whose root is a LinearLayout, to its single CheckBox. bind,
 * reached directly or through inflate, either finds the view under R.id.c_box and builds the
 * binding, or throws a NullPointerException with that id's resource name.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class FragmentApply03Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cBox;

  /**
   * Called only from bind once c_box has been found, so cBox is never null.
   */
  private FragmentApply03Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cBox) {
    this.rootView = rootView;
    this.cBox = cBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApply03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApply03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The root is attached with addView when
    // attachToParent is true, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_apply03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApply03Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // With a single lookup, id is always R.id.c_box whenever the block is left early.
    missingId: {
      id = R.id.c_box;
      CheckBox cBox = ViewBindings.findChildViewById(rootView, id);
      if (cBox == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws a ClassCastException even
      // though the CheckBox was found.
      return new FragmentApply03Binding((LinearLayout) rootView, cBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
