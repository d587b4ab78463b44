package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * A view binding for the {@code view_video_error} layout resource file.
 */
public final class ViewVideoErrorBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final FrameLayout rootView;

  /** {@code @+id/back_btn} in the {@code view_video_error} layout file. */
  @NonNull
  public final ImageView backBtn;

  /** {@code @+id/retry_btn} in the {@code view_video_error} layout file. */
  @NonNull
  public final TextView retryBtn;

  /**
   * Reached only through bind after both back_btn and retry_btn were found, so neither field is
   * null.
   */
  private ViewVideoErrorBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView retryBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.retryBtn = retryBtn;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params. Attaching separately means bind receives the inflated
    // root, which must be a FrameLayout.
    View root = inflater.inflate(R.layout.view_video_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // back_btn is checked before retry_btn. If both are missing, only back_btn is named.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new ViewVideoErrorBinding((FrameLayout) rootView, backBtn, retryBtn);
    }
    // The resource name makes the exception message identify which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
