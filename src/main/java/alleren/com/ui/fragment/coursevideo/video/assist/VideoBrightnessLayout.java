/*
 * Shows a progress-bar hint while brightness is changed by a slide. It starts hidden, and show
 * sets the bar and then makes the view visible.
 */
package alleren.com.ui.fragment.coursevideo.video.assist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import alleren.com.databinding.ViewVideoBrightnessBinding;

/**
 * 滑动调节亮度时的提示
 */
public class VideoBrightnessLayout extends LinearLayout {

    private final ViewVideoBrightnessBinding binding;

    public VideoBrightnessLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewVideoBrightnessBinding.inflate(LayoutInflater.from(context), this, true);
        // A fixed max of 100 lets the percent passed to show map directly onto the bar; for
        // example, 40 fills 40% of it.
        binding.brightnessPb.setMax(100);
        setVisibility(GONE);
    }

    /** @param percent 亮度 0~100 */
    public void show(int percent) {
        binding.brightnessPb.setProgress(percent);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
