/*
 * Binds the activity_face_verify layout: a RelativeLayout root with two buttons, a TextureView and
 * a TextView. The inflate overloads create the tree and call bind, which resolves the four
 * children in order and throws naming the first id it cannot find.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivityFaceVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button but;

  @NonNull
  public final Button exit;

  /**
   * A TextureView despite the field name, so code using it must go through the TextureView API,
   * not SurfaceView's.
   */
  @NonNull
  public final TextureView movieRecordSurfaceView;

  @NonNull
  public final TextView tip;

  private ActivityFaceVerifyBinding(@NonNull RelativeLayout rootView, @NonNull Button but,
      @NonNull Button exit, @NonNull TextureView movieRecordSurfaceView, @NonNull TextView tip) {
    this.rootView = rootView;
    this.but = but;
    this.exit = exit;
    this.movieRecordSurfaceView = movieRecordSurfaceView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and must be
    // placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.but;
      Button but = ViewBindings.findChildViewById(rootView, id);
      if (but == null) {
        break missingId;
      }

      id = R.id.exit;
      Button exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.movieRecordSurfaceView;
      // A view with this id that is not a TextureView would throw ClassCastException on this
      // assignment rather than reach the missing-view error.
      TextureView movieRecordSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (movieRecordSurfaceView == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null.
      return new ActivityFaceVerifyBinding((RelativeLayout) rootView, but, exit,
          movieRecordSurfaceView, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
