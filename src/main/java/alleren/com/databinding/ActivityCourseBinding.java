/*
 * Binds the activity_course layout, whose LinearLayout root holds a back TextView, two
 * RelativeLayouts, a LottieAnimationView, an ImageView and a VideoViewNew. inflate creates the
 * tree and calls bind, which looks up six required children in a fixed order and stops at the
 * first one missing. The private constructor is called only when all six are found.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import alleren.com.R;
import alleren.com.ui.fragment.coursevideo.widgets.VideoViewNew;

public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final RelativeLayout loding;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ImageView play;

  @NonNull
  public final RelativeLayout playp;

  /**
   * Bound from the resource id video_view2, so searching the layout for the field name itself will
   * not find it.
   */
  @NonNull
  public final VideoViewNew videoView2;

  private ActivityCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull RelativeLayout loding, @NonNull LottieAnimationView lottie, @NonNull ImageView play,
      @NonNull RelativeLayout playp, @NonNull VideoViewNew videoView2) {
    this.rootView = rootView;
    this.back = back;
    this.loding = loding;
    this.lottie = lottie;
    this.play = play;
    this.playp = playp;
    this.videoView2 = videoView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a missing child throws after
    // addView has already put the root into parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.back;
      // The lookup returns whatever type the variable declares; if the view with this id is not a
      // TextView, the implicit cast throws ClassCastException instead of breaking to the error
      // below.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.loding;
      RelativeLayout loding = ViewBindings.findChildViewById(rootView, id);
      if (loding == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playp;
      RelativeLayout playp = ViewBindings.findChildViewById(rootView, id);
      if (playp == null) {
        break missingId;
      }

      id = R.id.video_view2;
      VideoViewNew videoView2 = ViewBindings.findChildViewById(rootView, id);
      if (videoView2 == null) {
        break missingId;
      }

      return new ActivityCourseBinding((LinearLayout) rootView, back, loding, lottie, play, playp,
          videoView2);
    }
    // getResourceName turns the recorded int id back into a package:type/entry string for the
    // message; with play missing, the text ends in the play entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
