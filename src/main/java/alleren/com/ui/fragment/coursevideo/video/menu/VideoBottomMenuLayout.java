/*
 * Bottom control bar that forwards play, pause and full-screen taps and seek-bar drags to a
 * Listener, and shows the playback time. The seek bar works in milliseconds: setProgress sets its
 * max to the duration and its progress to the position. The isTracking flag stops these outside
 * updates from moving the thumb while the user drags. setPlaying swaps the visibility of the play
 * and pause buttons.
 */
package alleren.com.ui.fragment.coursevideo.video.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.belrovio.util.DateUtil;

import alleren.com.databinding.ViewVideoBottomMenuBinding;

/**
 * 底部菜单：播放/暂停、进度条、播放时间、全屏切换
 */
public class VideoBottomMenuLayout extends LinearLayout {

    public interface Listener {
        void onClickPlay();

        void onClickPause();

        void onClickScreen();

        void onStartTrackingTouch();

        /** @param position 拖动到的位置（毫秒） */
        void onStopTrackingTouch(int position);
    }

    private final ViewVideoBottomMenuBinding binding;
    private Listener mListener;
    /**
     * True from the start to the end of a user drag; setProgress returns early while it is set.
     */
    private boolean isTracking = false;

    public VideoBottomMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewVideoBottomMenuBinding.inflate(LayoutInflater.from(context), this, true);
        binding.playBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickPlay();
            }
        });
        binding.pauseBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickPause();
            }
        });
        binding.screenBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickScreen();
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the time text here; programmatic changes already call
                // setTime inside setProgress.
                if (fromUser) {
                    setTime(progress, seekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTracking = true;
                if (mListener != null) {
                    mListener.onStartTrackingTouch();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTracking = false;
                if (mListener != null) {
                    // The progress is a millisecond position, because setProgress set the max to
                    // the duration.
                    mListener.onStopTrackingTouch(seekBar.getProgress());
                }
            }
        });
        // The pause icon comes from the platform's built-in drawables.
        binding.pauseBtn.setImageResource(android.R.drawable.ic_media_pause);
        // The bar starts in the paused look, with only the play button showing.
        setPlaying(false);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /** 播放中显示暂停按钮，否则显示播放按钮 */
    public void setPlaying(boolean playing) {
        binding.playBtn.setVisibility(playing ? GONE : VISIBLE);
        binding.pauseBtn.setVisibility(playing ? VISIBLE : GONE);
    }

    /** 更新进度条与时间，拖动进度条时不更新 */
    public void setProgress(long position, long duration) {
        // Skipping a zero or negative duration avoids a max of 0 and the -1 that a player reports
        // before it is ready.
        if (isTracking || duration <= 0) {
            return;
        }
        // The int casts hold only for durations under about 24.8 days, the int millisecond limit.
        binding.seekBar.setMax((int) duration);
        binding.seekBar.setProgress((int) position);
        setTime(position, duration);
    }

    public void reset() {
        binding.seekBar.setProgress(0);
        // Clears the time text. The seek-bar max is left as it was.
        binding.playTimeTv.setText("");
        setPlaying(false);
    }

    private void setTime(long position, long duration) {
        // Milliseconds are divided by 1000 before DateUtil.getMS, so 65000 and 300000 become 65
        // and 300.
        binding.playTimeTv.setText(DateUtil.getMS(position / 1000) + "/" + DateUtil.getMS(duration / 1000));
    }
}
