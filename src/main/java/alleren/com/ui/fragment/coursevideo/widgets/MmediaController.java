/*
 * Adds a playback control bar to a RelativeLayout that holds a VideoViewNew, and drives it. It
 * offers play and pause, a seek timeline, mute and an orientation toggle. The setters must be
 * called before build(), since build reads the parent's layout height, inflates and attaches the
 * bar, wires every button and starts a 500 ms main-thread tick. That tick refreshes the timeline
 * and the play icon until the Activity is destroyed. Tapping the player shows or hides the control
 * row.
 */
package alleren.com.ui.fragment.coursevideo.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.belrovio.util.DateUtil;

import alleren.com.databinding.IncludePlayControlBinding;

/**
 * VideoViewNew的控制栏：播放/暂停、进度、静音、横竖屏；点击画面显示或隐藏
 */
public class MmediaController {

    /** 播放状态改变：isplay为true时已暂停（需显示播放按钮） */
    public interface OnISpaly {
        void isplay(boolean isplay);
    }

    private static final int TICK_MS = 500;

    /** 播放/暂停按钮 */
    public View stop$play;

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RelativeLayout mPlayerParent;
    private VideoViewNew mPlayer;
    private IncludePlayControlBinding binding;
    private OnISpaly mOnISpaly;
    /**
     * Parent height taken at build time, restored when switching back to portrait.
     */
    private int mPortraitHeight;
    /**
     * True while the user drags the timeline, so the tick does not overwrite the thumb position.
     */
    private boolean isTracking = false;
    /**
     * Mute state kept by this controller; the system stream is muted or unmuted to match it.
     */
    private boolean isMute = false;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Once the Activity is destroyed the tick returns without reposting, which ends the
            // loop.
            if (mActivity.isDestroyed()) {
                return;
            }
            int duration = mPlayer.getDuration();
            // Progress is skipped until the duration is positive, so the timeline max is never set
            // to 0 or a negative value.
            if (!isTracking && duration > 0) {
                binding.timeline.setMax(duration);
                binding.timeline.setProgress(mPlayer.getCurrentPosition());
                binding.timeProcess.setText(DateUtil.getMS(mPlayer.getCurrentPosition() / 1000));
                binding.endtime.setText(DateUtil.getMS(duration / 1000));
            }
            binding.stop.setImageResource(mPlayer.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    public MmediaController(Activity activity) {
        mActivity = activity;
    }

    public MmediaController setPlayerParent(RelativeLayout playerParent) {
        mPlayerParent = playerParent;
        return this;
    }

    public MmediaController setPlayer(VideoViewNew player) {
        mPlayer = player;
        return this;
    }

    /** 在播放器父布局底部加入控制栏 */
    public MmediaController build() {
        // Needs setPlayerParent and setPlayer first; a null parent or player throws here or in the
        // listeners.
        mPortraitHeight = mPlayerParent.getLayoutParams().height;
        binding = IncludePlayControlBinding.inflate(LayoutInflater.from(mActivity), mPlayerParent, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mPlayerParent.addView(binding.getRoot(), lp);
        stop$play = binding.stop;
        // The current playing state is passed as the pause flag, so a tap pauses a playing video
        // and starts a stopped one.
        binding.stop.setOnClickListener(v -> isopen(mPlayer.isPlaying()));
        binding.voice.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        binding.voice.setOnClickListener(v -> {
            isMute = !isMute;
            AudioManager audio = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
            audio.setStreamMute(AudioManager.STREAM_MUSIC, isMute);
            binding.voice.setImageResource(isMute ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
        });
        // Detaching the bar while muted unmutes the music stream, and attaching it again mutes it
        // once more, so the mute does not outlive the bar.
        binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (isMute) {
                    AudioManager audio = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
                    audio.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (isMute) {
                    AudioManager audio = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
                    audio.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }
            }
        });
        binding.requestOrien.setOnClickListener(v -> {
            // The flag is true when the current request is landscape, so each tap flips between
            // portrait and landscape, and the parent height follows.
            boolean portrait = mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            mActivity.setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            switchOrientation(portrait);
        });
        binding.timeline.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only drags update the time label here; changes made by the tick set the text
                    // themselves.
                    binding.timeProcess.setText(DateUtil.getMS(progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTracking = false;
                // The seek happens only on release, to the thumb's final position in ms.
                mPlayer.seekTo(seekBar.getProgress());
            }
        });
        // This replaces any click listener already on the player.
        mPlayer.setOnClickListener(v -> binding.llPlaycontroller.setVisibility(
                binding.llPlaycontroller.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        mHandler.post(mTick);
        return this;
    }

    /**
     * 设置播放状态
     *
     * @param pause true暂停，false播放
     */
    public void isopen(boolean pause) {
        if (pause) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        // The icon shows the action a tap will take next: the play icon while paused, the pause
        // icon while playing.
        binding.stop.setImageResource(pause ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
        if (mOnISpaly != null) {
            mOnISpaly.isplay(pause);
        }
    }

    /** 竖屏时恢复播放区原高度，横屏时铺满 */
    public void switchOrientation(boolean portrait) {
        ViewGroup.LayoutParams lp = mPlayerParent.getLayoutParams();
        // Portrait restores the height taken at build, and landscape fills the parent.
        lp.height = portrait ? mPortraitHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        mPlayerParent.setLayoutParams(lp);
    }

    public void setOnISpaly(OnISpaly onISpaly) {
        mOnISpaly = onISpaly;
    }
}
