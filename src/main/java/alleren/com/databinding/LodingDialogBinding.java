/*
 * Binds a layout with a RelativeLayout root that contains a LottieAnimationView. bind finds the
 * animation view by id below the root and exposes the root twice, as getRoot() and as
 * mShadowLayout, so both refer to one object. Inflation always goes through bind, so a layout
 * lacking the animation id fails with a NullPointerException naming that id.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import alleren.com.R;

public final class LodingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Same object as rootView; it is set from the cast root in bind, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout mShadowLayout;

  private LodingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull RelativeLayout mShadowLayout) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.mShadowLayout = mShadowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LodingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LodingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, when asked for, is the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loding_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LodingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The shadow layout is the root view itself.
      RelativeLayout mShadowLayout = (RelativeLayout) rootView;

      return new LodingDialogBinding((RelativeLayout) rootView, lottieAnimationView, mShadowLayout);
    }
    // Reached only through the break above, so id still holds R.id.lottieAnimationView, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
