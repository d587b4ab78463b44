/*
 * Wraps the view_video_volume layout, a LinearLayout root with a single ProgressBar, so callers
 * reach the bar through volumePb without a manual lookup. inflate inflates the layout, optionally
 * adds it to a parent, and passes it to bind. bind fails with a NullPointerException naming
 * volume_pb if the bar is absent.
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

public final class ViewVideoVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar volumePb;

  private ViewVideoVolumeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar volumePb) {
    this.rootView = rootView;
    this.volumePb = volumePb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_volume, parent, false);
    if (attachToParent) {
      // addView runs after inflation and before bind, so if bind throws, the view stays attached
      // to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoVolumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one required child there is only one break path, so the exception message can only ever
    // name volume_pb.
    missingId: {
      id = R.id.volume_pb;
      ProgressBar volumePb = ViewBindings.findChildViewById(rootView, id);
      if (volumePb == null) {
        break missingId;
      }

      return new ViewVideoVolumeBinding((LinearLayout) rootView, volumePb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
