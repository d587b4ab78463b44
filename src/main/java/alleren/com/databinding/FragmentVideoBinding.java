/*
 * Holds typed references to the views of the fragment_video layout: several TextViews, a ListView
 * and a CommonRefreshLayout under a LinearLayout root. The static inflate methods build the view
 * tree and hand its root to bind, which resolves each child by id in declaration order. A missing
 * one aborts with an exception; otherwise the private constructor stores all of them in final
 * fields, and getRoot gives the caller the root to display.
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

import com.common.CommonRefreshLayout;

import alleren.com.R;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Not exposed as a field; getRoot is its only accessor and returns it with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ListView course;

  @NonNull
  public final TextView mine;

  @NonNull
  public final TextView mock;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView switch1;

  @NonNull
  public final TextView test;

  @NonNull
  public final CommonRefreshLayout xRefreshView;

  private FragmentVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull ListView course, @NonNull TextView mine, @NonNull TextView mock,
      @NonNull TextView name, @NonNull TextView switch1, @NonNull TextView test,
      @NonNull CommonRefreshLayout xRefreshView) {
    this.rootView = rootView;
    this.add = add;
    this.course = course;
    this.mine = mine;
    this.mock = mock;
    this.name = name;
    this.switch1 = switch1;
    this.test = test;
    this.xRefreshView = xRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block lets any failed lookup jump straight to the error path below while id keeps
    // the id that failed.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.course;
      ListView course = ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
        break missingId;
      }

      id = R.id.mine;
      TextView mine = ViewBindings.findChildViewById(rootView, id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.mock;
      TextView mock = ViewBindings.findChildViewById(rootView, id);
      if (mock == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.switch1;
      TextView switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.xRefreshView;
      // Last lookup; the CommonRefreshLayout is required like the rest, so a layout without
      // xRefreshView cannot be bound.
      CommonRefreshLayout xRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshView == null) {
        break missingId;
      }

      return new FragmentVideoBinding((LinearLayout) rootView, add, course, mine, mock, name,
          switch1, test, xRefreshView);
    }
    // getResourceName maps the numeric id back to its full resource name, so when add, course and
    // mine resolve but mock does not, the message names the mock id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
