/*
 * Binds the dialog_video layout: a LinearLayout root with a FrameLayout flContent, two TextViews
 * tvCancel and tvOk, and a VideoView. Both inflate overloads route through the three-argument
 * form, which inflates without attaching and then hands the root to bind. bind checks the four
 * children in order. It either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * A view binding class for the layout layout/dialog_video.xml.
 */
public final class DialogVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final VideoView videoView;

  private DialogVideoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout parameters and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false; when attachToParent is true the root is added with addView
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run flContent, tvCancel, tvOk, videoView; a layout missing only videoView passes
      // three lookups and fails on the fourth, with its name in the message.
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new DialogVideoBinding((LinearLayout) rootView, flContent, tvCancel, tvOk, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
