/*
 * Holds typed references to the list and refresh container of the fragment_home_news layout.
 * inflate inflates the layout, optionally adds it to a parent, and calls bind. bind looks up both
 * children by id in order, throws naming the first one missing, and otherwise builds the binding
 * through the private constructor.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.CommonRefreshLayout;

import alleren.com.R;

public final class FragmentHomeNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final CommonRefreshLayout xRefreshView;

  private FragmentHomeNewsBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull CommonRefreshLayout xRefreshView) {
    this.rootView = rootView;
    this.listView = listView;
    this.xRefreshView = xRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root, not the parent; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.xRefreshView;
      CommonRefreshLayout xRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws; if both ids are missing, the error
      // names listView, the first one checked.
      return new FragmentHomeNewsBinding((LinearLayout) rootView, listView, xRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
