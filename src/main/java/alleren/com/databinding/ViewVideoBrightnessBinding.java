/*
 * Holds the view tree of view_video_brightness: a LinearLayout root containing the brightness_pb
 * progress bar. Both inflate methods create the tree from the layout resource and delegate to
 * bind. bind either returns a binding with both views set or throws NullPointerException naming
 * the missing id.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * A view binding for the {@code view_video_brightness} layout resource file.
 */
public final class ViewVideoBrightnessBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** {@code @+id/brightness_pb} in the {@code view_video_brightness} layout file. */
  @NonNull
  public final ProgressBar brightnessPb;

  private ViewVideoBrightnessBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar brightnessPb) {
    this.rootView = rootView;
    this.brightnessPb = brightnessPb;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting a given parent supply layout
    // params; addView below attaches only on request and fails if parent is null.
    View root = inflater.inflate(R.layout.view_video_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBrightnessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.brightness_pb;
      ProgressBar brightnessPb = ViewBindings.findChildViewById(rootView, id);
      if (brightnessPb == null) {
        break missingId;
      }

      // Cast happens only after brightness_pb is found; a root that is not a LinearLayout would
      // fail here with ClassCastException instead of the missing-view message.
      return new ViewVideoBrightnessBinding((LinearLayout) rootView, brightnessPb);
    }
    // The only id that can reach this line is R.id.brightness_pb, and its resource name becomes
    // part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
