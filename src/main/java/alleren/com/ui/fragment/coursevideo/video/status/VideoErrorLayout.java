/*
 * Shows the playback-failure overlay with back and retry buttons, and does nothing itself when
 * they are tapped; the owner supplies both actions and calls show or hide.
 */
package alleren.com.ui.fragment.coursevideo.video.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import alleren.com.databinding.ViewVideoErrorBinding;

/**
 * 播放失败页：返回与点击重试
 */
public class VideoErrorLayout extends FrameLayout {

    private final ViewVideoErrorBinding binding;

    public VideoErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewVideoErrorBinding.inflate(LayoutInflater.from(context), this, true);
        // Starts hidden and appears only when show() is called after a playback error.
        setVisibility(GONE);
    }

    public void setBackListener(OnClickListener listener) {
        binding.backBtn.setOnClickListener(listener);
    }

    public void setRetryListener(OnClickListener listener) {
        binding.retryBtn.setOnClickListener(listener);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
