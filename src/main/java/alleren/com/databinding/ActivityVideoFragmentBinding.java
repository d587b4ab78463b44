/*
 * Wraps the activity_video_fragment layout, whose root is a RelativeLayout holding one FrameLayout
 * that bind must find by id. The inflate methods inflate the layout and pass the root to bind. A
 * missing frame raises a NullPointerException naming its id.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivityVideoFragmentBinding implements ViewBinding {
  /**
   * This is the layout root itself; getRoot returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * The constructor is private; bind is the only way to build an instance.
   */
  private ActivityVideoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root is returned. The parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_video_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the return inside this block runs only when frame was found; otherwise
    // control breaks to the error code.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException.
      return new ActivityVideoFragmentBinding((RelativeLayout) rootView, frame);
    }
    // Converts the missing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
