package alleren.com.view.UpPanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A panel that slides up over the content. The first child is the content, the second the panel.
 * Collapsed, only the panel's first child (its header) shows, below the content; a tap on the
 * header or a drag opens the panel over the content, which is then dimmed. A tap on the dimmed
 * part goes to the fade listener; a drag down on the header, or on the panel once its list is
 * scrolled to the top, closes it.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED
    }

    /** Dim of the content when the panel is open (alpha 0x99 of black). */
    private static final int FADE_ALPHA = 0x99;

    private final ViewDragHelper dragHelper;
    private final ScrollableViewHelper scrollableViewHelper = new ScrollableViewHelper();
    private final Paint fadePaint = new Paint();
    private final int touchSlop;
    private View main;
    private View panel;
    private View scrollableView;
    private PanelState panelState = PanelState.COLLAPSED;
    /** 0 collapsed, 1 expanded. */
    private float slideOffset;
    private int headerHeight;
    private OnClickListener fadeOnClickListener;
    private float downX;
    private float downY;
    private boolean fadeTouch;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        main = getChildAt(0);
        panel = getChildAt(1);
        // touches on the panel's empty parts must not reach the content below it
        panel.setClickable(true);
        View header = header();
        if (header != panel && !header.isClickable()) {
            header.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPanelState(panelState == PanelState.COLLAPSED ? PanelState.EXPANDED : PanelState.COLLAPSED);
                }
            });
        }
        scrollableView = findScrollable(panel);
    }

    private View header() {
        return panel instanceof ViewGroup && ((ViewGroup) panel).getChildCount() > 0
                ? ((ViewGroup) panel).getChildAt(0) : panel;
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findScrollable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        panelState = state;
        float target = state == PanelState.COLLAPSED ? 0f : 1f;
        if (!ViewCompat.isLaidOut(this)) {
            slideOffset = target;
            requestLayout();
        } else if (dragHelper.smoothSlideViewTo(panel, 0, panelTop(target))) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        this.fadeOnClickListener = listener;
    }

    private int collapsedTop() {
        return getHeight() - headerHeight;
    }

    private int expandedTop() {
        return Math.max(0, getHeight() - panel.getMeasuredHeight());
    }

    private int panelTop(float offset) {
        return collapsedTop() - (int) (offset * (collapsedTop() - expandedTop()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        measureChild(panel, widthMeasureSpec, heightMeasureSpec);
        headerHeight = Math.min(header().getMeasuredHeight(), height);
        main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height - headerHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        int top = panelTop(slideOffset);
        panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == main && slideOffset > 0) {
            fadePaint.setColor((int) (FADE_ALPHA * slideOffset) << 24);
            canvas.drawRect(0, 0, getWidth(), panel.getTop(), fadePaint);
        }
        return result;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // with the panel open, the dimmed content takes no touches of its own
            fadeTouch = panelState != PanelState.COLLAPSED && downY < panel.getTop();
            if (fadeTouch) {
                return true;
            }
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (fadeTouch) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP && fadeOnClickListener != null
                    && Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
                playSoundEffect(SoundEffectConstants.CLICK);
                fadeOnClickListener.onClick(this);
            }
            return true;
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        /**
         * The header always drags; the rest of an open panel only while its list is at the top
         * (the helper takes no drag that the clamp below would not move, so an open panel is
         * never dragged up and its list still scrolls).
         */
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            if (child != panel) {
                return false;
            }
            boolean onHeader = downY >= panel.getTop() && downY < panel.getTop() + headerHeight;
            return onHeader || (panelState != PanelState.COLLAPSED
                    && scrollableViewHelper.getScrollableViewScrollPosition(scrollableView, true) <= 0);
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return collapsedTop() - expandedTop();
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return Math.max(expandedTop(), Math.min(top, collapsedTop()));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            int range = collapsedTop() - expandedTop();
            slideOffset = range == 0 ? 0 : (float) (collapsedTop() - top) / range;
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            boolean expand = yvel < 0 || (yvel == 0 && slideOffset > 0.5f);
            panelState = expand ? PanelState.EXPANDED : PanelState.COLLAPSED;
            dragHelper.settleCapturedViewAt(0, panelTop(expand ? 1f : 0f));
            invalidate();
        }
    }
}
