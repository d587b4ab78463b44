/*
 * Wraps the views of the activity_bottom_nav_noapply layout in one object that holds typed
 * references to its LinearLayout root, the flContent frame and the nav_view bottom navigation bar.
 * Both inflate methods inflate the layout and then call bind. A caller can also call bind directly
 * on a view already inflated from that layout. bind checks each required child and, if one is
 * absent, throws with its resource name.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import alleren.com.R;

/**
 * 底部导航页面的 ViewBinding 类
 */
public final class ActivityBottomNavNoapplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * Private, so only bind creates instances, and only after every child lookup has returned a
   * non-null view.
   */
  private ActivityBottomNavNoapplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout flContent,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.container = container;
    this.flContent = flContent;
    this.navView = navView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomNavNoapplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavNoapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. attachToRoot
    // stays false so attaching is decided on the next lines. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_bottom_nav_noapply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavNoapplyBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // The container is the root itself, not a child found by id. This cast runs before any
      // lookup and throws ClassCastException if the layout's top view is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityBottomNavNoapplyBinding((LinearLayout) rootView, container, flContent,
          navView);
    }
    // id still holds the last id tried, so the message names the first absent child. For example,
    // if flContent is absent, nav_view is never looked up and the message carries flContent's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
