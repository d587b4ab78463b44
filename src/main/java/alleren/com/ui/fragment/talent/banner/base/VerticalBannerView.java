package alleren.com.ui.fragment.talent.banner.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A one-item-high marquee: every few seconds the shown item slides up and the next one comes in
 * from below, round and round. It holds two item views from the adapter and swaps them.
 */
public class VerticalBannerView extends LinearLayout {
    private static final long GAP = 3000;
    private static final long DURATION = 800;

    private BaseBannerAdapter<?> adapter;
    /** The position of the item in the first (shown) view. */
    private int position;
    private boolean started;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            flip();
        }
    };

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the adapter's items from the first; may be called again with a new adapter.
     */
    public void setAdapter(BaseBannerAdapter<?> adapter) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().cancel();
        }
        removeAllViews();
        this.adapter = adapter;
        position = 0;
        int count = adapter.getCount();
        if (count > 0) {
            View first = adapter.getView(this);
            View second = adapter.getView(this);
            adapter.setItemAt(first, 0);
            adapter.setItemAt(second, 1 % count);
            addView(first);
            addView(second);
        }
        if (started) {
            removeCallbacks(flip);
            postDelayed(flip, GAP);
        }
    }

    public void start() {
        if (!started) {
            started = true;
            postDelayed(flip, GAP);
        }
    }

    private void flip() {
        final int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2 || getChildCount() < 2) {
            postDelayed(flip, GAP);
            return;
        }
        final View first = getChildAt(0);
        final View second = getChildAt(1);
        first.animate().translationY(-getHeight()).setDuration(DURATION);
        second.animate().translationY(-getHeight()).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                first.setTranslationY(0);
                second.setTranslationY(0);
                removeView(first);
                position = (position + 1) % count;
                adapter.setItemAt(first, (position + 1) % count);
                addView(first);
                postDelayed(flip, GAP);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each item is as high as the banner, so the second one waits just below the visible area.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getLayoutParams().height = height;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(flip);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(flip);
            postDelayed(flip, GAP);
        }
    }
}
