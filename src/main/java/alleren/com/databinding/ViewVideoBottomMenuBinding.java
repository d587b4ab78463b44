package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;
import alleren.com.ui.fragment.coursevideo.widgets.CustomSeekBar;

/**
 * A view binding for the {@code view_video_bottom_menu} layout resource file.
 */
public final class ViewVideoBottomMenuBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** {@code @+id/pause_btn} in the {@code view_video_bottom_menu} layout file. */
  @NonNull
  public final ImageView pauseBtn;

  /** {@code @+id/play_btn} in the {@code view_video_bottom_menu} layout file. */
  @NonNull
  public final ImageView playBtn;

  /** {@code @+id/play_time_tv} in the {@code view_video_bottom_menu} layout file. */
  @NonNull
  public final TextView playTimeTv;

  /** {@code @+id/screen_btn} in the {@code view_video_bottom_menu} layout file. */
  @NonNull
  public final ImageView screenBtn;

  /** {@code @+id/seek_bar} in the {@code view_video_bottom_menu} layout file. */
  @NonNull
  public final CustomSeekBar seekBar;

  /**
   * Play and pause are separate required views. Both must exist even if only one is shown at a
   * time.
   */
  private ViewVideoBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView pauseBtn,
      @NonNull ImageView playBtn, @NonNull TextView playTimeTv, @NonNull ImageView screenBtn,
      @NonNull CustomSeekBar seekBar) {
    this.rootView = rootView;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.playTimeTv = playTimeTv;
    this.screenBtn = screenBtn;
    this.seekBar = seekBar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the returned root the layout's own view,
    // which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.view_video_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBottomMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checked as pause_btn, play_btn, play_time_tv, screen_btn, seek_bar. Only the first missing
    // one is reported.
    missingId: {
      id = R.id.pause_btn;
      ImageView pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_time_tv;
      TextView playTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (playTimeTv == null) {
        break missingId;
      }

      id = R.id.screen_btn;
      ImageView screenBtn = ViewBindings.findChildViewById(rootView, id);
      if (screenBtn == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The id must map to a CustomSeekBar. A plain seek bar under this id throws
      // ClassCastException on assignment.
      CustomSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewVideoBottomMenuBinding((LinearLayout) rootView, pauseBtn, playBtn, playTimeTv,
          screenBtn, seekBar);
    }
    // Converts the id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
