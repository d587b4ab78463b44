/*
 * Wraps a video surface with its overlays: top and bottom menus, a gesture layer, a buffering
 * spinner with net speed, and loading and error pages. Player callbacks and overlay clicks are
 * routed through this view to a single external Listener, and gestures seek the video, change
 * window brightness or set the music volume. While the view is attached, a main-thread tick every
 * 500 ms updates the play state and progress and the download speed. Callers should call
 * setListener and initMediaView before setVideoPath; start, pause and resume keep the isPause flag
 * in line with the bottom menu.
 */
package alleren.com.ui.fragment.coursevideo.video.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.belrovio.util.DateUtil;

import alleren.com.R;
import alleren.com.databinding.ViewMediaBinding;
import alleren.com.ui.fragment.coursevideo.video.menu.SlideControlLayout;
import alleren.com.ui.fragment.coursevideo.video.menu.VideoBottomMenuLayout;

/**
 * 视频播放控件：播放器、上下菜单、手势（进度、亮度、音量）、缓冲、加载和失败状态
 */
public class MediaView extends FrameLayout {

    /**
     * Callbacks to the owner; every method here checks mListener for null first, so each callback
     * is optional.
     */
    public interface Listener {
        /** 点击全屏按钮，isFull为要切换到的状态 */
        void onScreenChange(boolean isFull);

        void onErrer();

        /** 失败后点击重试 */
        void onReload();

        void onPrepared();

        /** 播放完成 */
        void onStopPlay();

        void onClickBack();

        /** 播放中定时回调当前位置（毫秒） */
        void onProgress(long progress);

        void onStartTrackingTouch();

        /** @param pos 拖动到的位置（毫秒） */
        void onStopTrackingTouch(int pos);
    }

    /**
     * Tick interval in ms; the speed formula below divides by it, so the two must stay in step.
     */
    private static final int TICK_MS = 500;

    private final ViewMediaBinding binding;
    /**
     * Runs on the main looper, so tick work can touch views directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Listener mListener;
    private Activity mActivity;
    private String mTitle = "";
    private String mVideoUrl = "";
    private boolean isFullScreen = false;
    private boolean isPause = false;
    /**
     * Gesture type now being tracked, 0 when none; a change of type re-reads the starting value
     * into mSlideBase.
     */
    private int mSlideType = 0;
    private float mSlideBase;
    /**
     * Seek target in ms worked out during a progress drag and applied only when the drag ends.
     */
    private long mSlideTarget;
    /**
     * Received-byte count at the previous tick, used to work out the speed per interval.
     */
    private long mLastRxBytes;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            boolean playing = isPlaying();
            binding.bottomMenuLayout.setPlaying(playing);
            if (playing) {
                long position = getmCurrentPlayPosition();
                binding.bottomMenuLayout.setProgress(position, getDuration());
                if (mListener != null) {
                    mListener.onProgress(position);
                }
            }
            long rx = TrafficStats.getUidRxBytes(Process.myUid());
            // Converts bytes per tick to KB per second, e.g. 51200 bytes in 500 ms gives 51200 *
            // 1000 / 500 / 1024 = 100; a negative change is clamped to 0.
            binding.netspeed.setText(getContext().getString(R.string.video_net_speed, Math.max(rx - mLastRxBytes, 0) * 1000 / TICK_MS / 1024));
            mLastRxBytes = rx;
            // Reschedules itself, so the loop runs until the callbacks are removed on detach or in
            // onDestroy.
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewMediaBinding.inflate(LayoutInflater.from(context), this, true);
        // Unwraps nested ContextWrappers until an Activity is found; if there is none, mActivity
        // stays null and brightness gestures do nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        mActivity = context instanceof Activity ? (Activity) context : null;
        setBuffering(false);
        // The four handlers are prepared, completion, error and info: prepared clears the loading
        // and buffering states, and completion only marks the menu as not playing.
        binding.videoView.setListeners(mp -> {
            binding.videoLoadingLayout.hide();
            setBuffering(false);
            if (mListener != null) {
                mListener.onPrepared();
            }
        }, mp -> {
            binding.bottomMenuLayout.setPlaying(false);
            if (mListener != null) {
                mListener.onStopPlay();
            }
        }, (mp, what, extra) -> {
            binding.videoLoadingLayout.hide();
            setBuffering(false);
            binding.videoErrorLayout.show();
            if (mListener != null) {
                mListener.onErrer();
            }
            // Returning true marks the error as handled, after the error page has been shown and
            // the owner told.
            return true;
        }, (mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setBuffering(true);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                setBuffering(false);
            }
            // Returning false leaves info events open to further handling; only buffering start,
            // buffering end and render start change the spinner.
            return false;
        });
        // One back handler is shared by the top menu, the loading page and the error page, so all
        // three report onClickBack.
        OnClickListener back = v -> {
            if (mListener != null) {
                mListener.onClickBack();
            }
        };
        binding.topMenuLayout.setOnBackListener(back);
        binding.videoLoadingLayout.setBackListener(back);
        binding.videoErrorLayout.setBackListener(back);
        // Retry shows loading, then reloads the same URL and starts it, and only then tells the
        // owner.
        binding.videoErrorLayout.setRetryListener(v -> {
            showLoading();
            reload();
            if (mListener != null) {
                mListener.onReload();
            }
        });
        binding.bottomMenuLayout.setListener(new VideoBottomMenuLayout.Listener() {
            @Override
            public void onClickPlay() {
                start();
            }

            @Override
            public void onClickPause() {
                pause();
            }

            @Override
            public void onClickScreen() {
                if (mListener != null) {
                    mListener.onScreenChange(!isFullScreen);
                }
            }

            @Override
            public void onStartTrackingTouch() {
                if (mListener != null) {
                    mListener.onStartTrackingTouch();
                }
            }

            @Override
            public void onStopTrackingTouch(int position) {
                seekTo(position);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(position);
                }
            }
        });
        binding.slideControlLayout.setListener(new SlideControlLayout.Listener() {
            @Override
            public void onClick() {
                // Both menus follow the bottom menu's current visibility, so they always toggle
                // together; updateInfo refreshes the clock when they appear in full screen.
                int visibility = binding.bottomMenuLayout.getVisibility() == VISIBLE ? GONE : VISIBLE;
                binding.topMenuLayout.setVisibility(visibility);
                binding.bottomMenuLayout.setVisibility(visibility);
                binding.topMenuLayout.updateInfo();
            }

            @Override
            public void onDoubleClick() {
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }

            @Override
            public void onSlide(int type, float offset) {
                // The starting value is read only when the gesture type changes, so later offsets
                // in the same gesture are measured from that one base.
                if (mSlideType != type) {
                    mSlideType = type;
                    mSlideBase = slideStartValue(type);
                }
                slide(type, offset);
            }

            @Override
            public void onSlideEnd(int type) {
                // Resetting the type makes the next gesture read a fresh base, even when it is of
                // the same type.
                mSlideType = 0;
                binding.adjustProgressLyout.hide();
                binding.videoBrightnessLayout.hide();
                binding.videoVolumeLayout.hide();
                // The seek is applied only for progress gestures with a known duration, the same
                // condition under which onStartTrackingTouch was sent.
                if (type == SlideControlLayout.SLIDE_PROGRESS && getDuration() > 0) {
                    seekTo((int) mSlideTarget);
                    if (mListener != null) {
                        mListener.onStopTrackingTouch((int) mSlideTarget);
                    }
                }
            }
        });
    }

    /** 滑动开始时的进度（毫秒）、亮度（0~1）或音量 */
    private float slideStartValue(int type) {
        if (type == SlideControlLayout.SLIDE_PROGRESS) {
            if (mListener != null && getDuration() > 0) {
                mListener.onStartTrackingTouch();
            }
            return getmCurrentPlayPosition();
        }
        if (type == SlideControlLayout.SLIDE_BRIGHTNESS) {
            // A negative screenBrightness means the window follows the system setting, and then
            // the gesture starts from 0.5.
            float brightness = mActivity == null ? -1 : mActivity.getWindow().getAttributes().screenBrightness;
            return brightness < 0 ? 0.5f : brightness;
        }
        return getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private void slide(int type, float offset) {
        if (type == SlideControlLayout.SLIDE_PROGRESS) {
            long duration = getDuration();
            if (duration <= 0) {
                return;
            }
            // The offset is a fraction of the whole duration, e.g. base 60000 ms, duration 600000
            // ms and offset 0.1 give 120000 ms, clamped to 0 through duration.
            mSlideTarget = Math.max(0, Math.min(duration, (long) (mSlideBase + offset * duration)));
            binding.adjustProgressLyout.show(DateUtil.getMS(mSlideTarget / 1000) + "/" + DateUtil.getMS(duration / 1000));
        } else if (type == SlideControlLayout.SLIDE_BRIGHTNESS) {
            if (mActivity == null) {
                return;
            }
            // Brightness is clamped to 0.01 through 1 and set on this Activity's window only, not
            // system-wide.
            float brightness = Math.max(0.01f, Math.min(1f, mSlideBase + offset));
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.screenBrightness = brightness;
            mActivity.getWindow().setAttributes(lp);
            binding.videoBrightnessLayout.show((int) (brightness * 100));
        } else {
            AudioManager audio = getAudioManager();
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The offset is a fraction of the maximum volume, e.g. max 15, base 5 and offset 0.2
            // give round(8.0) = 8, clamped to 0 through max.
            int volume = Math.max(0, Math.min(max, Math.round(mSlideBase + offset * max)));
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            binding.videoVolumeLayout.show(volume, max);
        }
    }

    private AudioManager getAudioManager() {
        return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    private void setBuffering(boolean buffering) {
        binding.bufferProgressBar.setVisibility(buffering ? VISIBLE : GONE);
        // The net-speed text is shown only while buffering, though the tick updates it the whole
        // time.
        binding.netspeed.setVisibility(buffering ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps a single tick loop running if the view is attached again.
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /** 切换视频前重置控件状态 */
    public void initMediaView(Activity activity) {
        // Replaces the Activity found in the constructor; it is the window later used for
        // brightness.
        mActivity = activity;
        binding.bottomMenuLayout.reset();
        binding.videoErrorLayout.hide();
        setBuffering(false);
        showLoading();
    }

    public void setFullScreen(boolean isFull) {
        isFullScreen = isFull;
        binding.topMenuLayout.setFullScreen(isFull);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        // Null becomes an empty string, so getTitle never returns null.
        mTitle = title == null ? "" : title;
        binding.topMenuLayout.setTitle(mTitle);
    }

    public void setVideoPath(String path) {
        mVideoUrl = path == null ? "" : path;
        binding.videoErrorLayout.hide();
        showLoading();
        // The error page is hidden and loading shown first, so the prepared or error callback
        // decides what replaces the loading page.
        binding.videoView.setVideoPath(mVideoUrl);
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void start() {
        // isPause records only explicit calls to pause, not completion or errors, so resume
        // restarts only after pause() was called.
        isPause = false;
        binding.videoView.start();
        binding.bottomMenuLayout.setPlaying(true);
    }

    public void pause() {
        isPause = true;
        binding.videoView.pause();
        binding.bottomMenuLayout.setPlaying(false);
    }

    /** 恢复被暂停的播放 */
    public void resume() {
        if (isPause) {
            start();
        }
    }

    public void release() {
        binding.videoView.release();
    }

    public void onDestroy() {
        // Clears every pending post on the handler, including the tick, for use when the owner is
        // torn down.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void seekTo(int ms) {
        binding.videoView.seekTo(ms);
    }

    /** 总时长（毫秒），未准备好时小于0 */
    public long getDuration() {
        return binding.videoView.getDuration();
    }

    public long getmCurrentPlayPosition() {
        return binding.videoView.getCurrentPlayPosition();
    }

    public boolean isPlaying() {
        return binding.videoView.isPlaying();
    }

    public boolean isPause() {
        return isPause;
    }

    public void showLoading() {
        binding.videoLoadingLayout.show(getContext().getString(R.string.video_loading));
    }

    /** 重新加载当前视频并播放 */
    public void reload() {
        // Reloads the stored URL, which shows loading again, and starts it at once without waiting
        // for prepare.
        setVideoPath(mVideoUrl);
        start();
    }
}
