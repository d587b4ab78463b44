/*
 * Seek bar for playback progress with no behaviour beyond AppCompatSeekBar's own.
 */
package alleren.com.ui.fragment.coursevideo.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 播放进度条
 */
public class CustomSeekBar extends AppCompatSeekBar {

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
