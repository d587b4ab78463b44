/*
 * Shows a bar hint while the volume is changed. It starts hidden, and show updates the bar and
 * reveals it.
 */
package alleren.com.ui.fragment.coursevideo.video.assist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import alleren.com.databinding.ViewVideoVolumeBinding;

/**
 * 滑动调节音量时的提示
 */
public class VideoVolumeLayout extends LinearLayout {

    private final ViewVideoVolumeBinding binding;

    public VideoVolumeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewVideoVolumeBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
    }

    public void show(int volume, int max) {
        // Max is set before progress because ProgressBar clamps progress to its current max. If an
        // earlier call left max at 10, setting progress 12 first would clamp it to 10.
        binding.volumePb.setMax(max);
        binding.volumePb.setProgress(volume);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
