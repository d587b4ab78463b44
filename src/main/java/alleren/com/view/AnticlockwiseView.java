package alleren.com.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The exam clock: counts down from the time given to initTime, shows what is left in the
 * setTimeFormat pattern (HH, MM and SS stand for hours, minutes and seconds) and tells the
 * OnTimeCompleteListener when it reaches 0.
 */
public class AnticlockwiseView extends AppCompatTextView {

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }

    private String timeFormat = "HH:MM:SS";
    /** Milliseconds left. */
    private long mNextTime;
    private long endTime;
    private boolean running;
    private OnTimeCompleteListener onTimeCompleteListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            mNextTime = Math.max(0, endTime - SystemClock.elapsedRealtime());
            showTime();
            if (mNextTime == 0) {
                running = false;
                if (onTimeCompleteListener != null) {
                    onTimeCompleteListener.onTimeComplete();
                }
            } else {
                // next tick when the shown second changes
                long rest = mNextTime % 1000;
                postDelayed(this, rest == 0 ? 1000 : rest);
            }
        }
    };

    public AnticlockwiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        this.onTimeCompleteListener = listener;
    }

    /**
     * @param minutes the exam length
     * @param mode    1, the exam mode (the only one callers use)
     */
    public void initTime(long minutes, int mode) {
        removeCallbacks(tick);
        running = false;
        mNextTime = minutes * 60L * 1000L;
        showTime();
    }

    public void start() {
        endTime = SystemClock.elapsedRealtime() + mNextTime;
        running = true;
        removeCallbacks(tick);
        post(tick);
    }

    /**
     * Milliseconds left.
     */
    public long getmNextTime() {
        if (running) {
            mNextTime = Math.max(0, endTime - SystemClock.elapsedRealtime());
        }
        return mNextTime;
    }

    private void showTime() {
        long seconds = (mNextTime + 999) / 1000;
        setText(timeFormat.replace("HH", two(seconds / 3600))
                .replace("MM", two(seconds / 60 % 60))
                .replace("SS", two(seconds % 60)));
    }

    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
