/*
 * Holds the view tree of the view_media layout, a FrameLayout root with eleven required child
 * views for video playback, menus, status overlays and adjustment panels. Both inflate methods
 * create the tree and pass its root to bind, which looks up each child by id and builds the
 * binding only when all of them are present. Otherwise it throws NullPointerException naming the
 * first id it could not find. A returned binding therefore always has every field set, and the
 * fields never change after construction.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;
import alleren.com.ui.fragment.coursevideo.mmsplayer.impl.MmsVideoView;
import alleren.com.ui.fragment.coursevideo.video.assist.VideoAdjustProgressLayout;
import alleren.com.ui.fragment.coursevideo.video.assist.VideoBrightnessLayout;
import alleren.com.ui.fragment.coursevideo.video.assist.VideoVolumeLayout;
import alleren.com.ui.fragment.coursevideo.video.menu.SlideControlLayout;
import alleren.com.ui.fragment.coursevideo.video.menu.VideoBottomMenuLayout;
import alleren.com.ui.fragment.coursevideo.video.menu.VideoTopMenuLayout;
import alleren.com.ui.fragment.coursevideo.video.status.VideoErrorLayout;
import alleren.com.ui.fragment.coursevideo.video.status.VideoLoadingLayout;

/**
 * A view binding for the {@code view_media} layout resource file.
 */
public final class ViewMediaBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final FrameLayout rootView;

  /** {@code @+id/adjust_progress_lyout} in the {@code view_media} layout file. */
  @NonNull
  public final VideoAdjustProgressLayout adjustProgressLyout;

  /** {@code @+id/bottom_menu_layout} in the {@code view_media} layout file. */
  @NonNull
  public final VideoBottomMenuLayout bottomMenuLayout;

  /** {@code @+id/buffer_progress_bar} in the {@code view_media} layout file. */
  @NonNull
  public final ProgressBar bufferProgressBar;

  /** {@code @+id/netspeed} in the {@code view_media} layout file. */
  @NonNull
  public final TextView netspeed;

  /** {@code @+id/slide_control_layout} in the {@code view_media} layout file. */
  @NonNull
  public final SlideControlLayout slideControlLayout;

  /** {@code @+id/top_menu_layout} in the {@code view_media} layout file. */
  @NonNull
  public final VideoTopMenuLayout topMenuLayout;

  /** {@code @+id/video_brightness_layout} in the {@code view_media} layout file. */
  @NonNull
  public final VideoBrightnessLayout videoBrightnessLayout;

  /** {@code @+id/video_error_layout} in the {@code view_media} layout file. */
  @NonNull
  public final VideoErrorLayout videoErrorLayout;

  /** {@code @+id/video_loading_layout} in the {@code view_media} layout file. */
  @NonNull
  public final VideoLoadingLayout videoLoadingLayout;

  /** {@code @+id/video_view} in the {@code view_media} layout file. */
  @NonNull
  public final MmsVideoView videoView;

  /** {@code @+id/video_volume_layout} in the {@code view_media} layout file. */
  @NonNull
  public final VideoVolumeLayout videoVolumeLayout;

  /**
   * Private, so instances come only from bind, which passes every child only after checking that
   * it is not null.
   */
  private ViewMediaBinding(@NonNull FrameLayout rootView,
      @NonNull VideoAdjustProgressLayout adjustProgressLyout,
      @NonNull VideoBottomMenuLayout bottomMenuLayout, @NonNull ProgressBar bufferProgressBar,
      @NonNull TextView netspeed, @NonNull SlideControlLayout slideControlLayout,
      @NonNull VideoTopMenuLayout topMenuLayout,
      @NonNull VideoBrightnessLayout videoBrightnessLayout,
      @NonNull VideoErrorLayout videoErrorLayout, @NonNull VideoLoadingLayout videoLoadingLayout,
      @NonNull MmsVideoView videoView, @NonNull VideoVolumeLayout videoVolumeLayout) {
    this.rootView = rootView;
    this.adjustProgressLyout = adjustProgressLyout;
    this.bottomMenuLayout = bottomMenuLayout;
    this.bufferProgressBar = bufferProgressBar;
    this.netspeed = netspeed;
    this.slideControlLayout = slideControlLayout;
    this.topMenuLayout = topMenuLayout;
    this.videoBrightnessLayout = videoBrightnessLayout;
    this.videoErrorLayout = videoErrorLayout;
    this.videoLoadingLayout = videoLoadingLayout;
    this.videoView = videoView;
    this.videoVolumeLayout = videoVolumeLayout;
  }

  /**
   * Returns the FrameLayout that bind received and cast, the view to add to a hierarchy or set as
   * content.
   */
  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ViewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params to the inflated root; the tree is attached
   * by the explicit addView below, and only when attachToParent is true.
   */
  @NonNull
  public static ViewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_media, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven children in a fixed order beneath rootView, stopping at the first one not
   * found, so the error always names the earliest missing id in this order.
   */
  @NonNull
  public static ViewMediaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A labelled block lets each failed lookup break out to the shared error path while id still
    // holds the id that was just tried.
    missingId: {
      // id is reassigned before each lookup; for example, if bottom_menu_layout is absent, the
      // break leaves id equal to R.id.bottom_menu_layout and the message names it.
      id = R.id.adjust_progress_lyout;
      VideoAdjustProgressLayout adjustProgressLyout = ViewBindings.findChildViewById(rootView, id);
      if (adjustProgressLyout == null) {
        break missingId;
      }

      id = R.id.bottom_menu_layout;
      VideoBottomMenuLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.buffer_progress_bar;
      ProgressBar bufferProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bufferProgressBar == null) {
        break missingId;
      }

      id = R.id.netspeed;
      TextView netspeed = ViewBindings.findChildViewById(rootView, id);
      if (netspeed == null) {
        break missingId;
      }

      id = R.id.slide_control_layout;
      SlideControlLayout slideControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideControlLayout == null) {
        break missingId;
      }

      id = R.id.top_menu_layout;
      VideoTopMenuLayout topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }

      id = R.id.video_brightness_layout;
      VideoBrightnessLayout videoBrightnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoBrightnessLayout == null) {
        break missingId;
      }

      id = R.id.video_error_layout;
      VideoErrorLayout videoErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoErrorLayout == null) {
        break missingId;
      }

      id = R.id.video_loading_layout;
      VideoLoadingLayout videoLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingLayout == null) {
        break missingId;
      }

      // video_view is checked after the nine views before it, so when several children are
      // missing, it is reported only if those earlier ones exist.
      id = R.id.video_view;
      MmsVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_volume_layout;
      VideoVolumeLayout videoVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoVolumeLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root is cast to FrameLayout here,
      // so a root of another type fails with ClassCastException instead of the missing-view
      // message.
      return new ViewMediaBinding((FrameLayout) rootView, adjustProgressLyout, bottomMenuLayout,
          bufferProgressBar, netspeed, slideControlLayout, topMenuLayout, videoBrightnessLayout,
          videoErrorLayout, videoLoadingLayout, videoView, videoVolumeLayout);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
