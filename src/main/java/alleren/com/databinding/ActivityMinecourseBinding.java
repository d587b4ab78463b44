/*
 * Holds the activity_minecourse layout's LinearLayout root together with its back text view, list
 * view and mine text view. Callers inflate or bind once and then reach the children through the
 * public final fields. bind checks back, list and mine in that order and stops at the first one
 * that is absent.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivityMinecourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView mine;

  private ActivityMinecourseBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull ListView list, @NonNull TextView mine) {
    this.rootView = rootView;
    this.back = back;
    this.list = list;
    this.mine = mine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinecourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinecourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while still passing false lets the inflater build layout parameters for
    // the root from that parent, even though the root is not attached.
    View root = inflater.inflate(R.layout.activity_minecourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinecourseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup, so the three checks share the
    // one error path below.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mine;
      TextView mine = ViewBindings.findChildViewById(rootView, id);
      if (mine == null) {
        break missingId;
      }

      return new ActivityMinecourseBinding((LinearLayout) rootView, back, list, mine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
