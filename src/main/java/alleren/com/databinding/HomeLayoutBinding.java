/*
 * Wraps the home_layout views: a CoordinatorLayout root with a Banner and a RecyclerView named
 * mall. inflate builds the layout and passes its root to bind, which requires both children by id
 * and throws naming the first one absent.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import alleren.com.R;

public final class HomeLayoutBinding implements ViewBinding {
  /**
   * Stored with its concrete CoordinatorLayout type so getRoot returns it without a cast by the
   * caller.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Banner ivBanner;

  @NonNull
  public final RecyclerView mall;

  private HomeLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull Banner ivBanner,
      @NonNull RecyclerView mall) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.mall = mall;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the CoordinatorLayout itself rather
    // than parent.
    View root = inflater.inflate(R.layout.home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBanner;
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.mall;
      RecyclerView mall = ViewBindings.findChildViewById(rootView, id);
      if (mall == null) {
        break missingId;
      }

      // The cast throws ClassCastException if home_layout's top element is not a
      // CoordinatorLayout.
      return new HomeLayoutBinding((CoordinatorLayout) rootView, ivBanner, mall);
    }
    // If ivBanner is found but mall is not, id is R.id.mall and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
