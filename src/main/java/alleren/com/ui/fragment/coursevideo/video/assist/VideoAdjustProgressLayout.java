/*
 * Shows a text hint while the user drags to change the playback position. It inflates its layout
 * into itself and starts hidden, and show and hide only toggle its visibility.
 */
package alleren.com.ui.fragment.coursevideo.video.assist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import alleren.com.databinding.ViewVideoAdjustProgressBinding;

/**
 * 滑动调节进度时的提示（目标时间/总时长）
 */
public class VideoAdjustProgressLayout extends LinearLayout {

    private final ViewVideoAdjustProgressBinding binding;

    public VideoAdjustProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewVideoAdjustProgressBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
    }

    public void show(String progress) {
        // The caller passes the finished text, so the time formatting stays with the caller.
        binding.progressTv.setText(progress);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
