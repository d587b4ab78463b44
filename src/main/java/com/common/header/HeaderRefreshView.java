/*
 * Header view for pull-down refresh that switches an arrow, a hint text and a LoadView through the
 * pull cycle. While pulling, onPullingDown resets the view and rotates the arrow in proportion to
 * the pull, changing the hint once the speed ratio passes 1. startAnim hides the arrow and starts
 * the LoadView. onFinish shows a success icon and notifies its listener one second later. reset
 * restores the configured arrow and the pull hint.
 */
package com.common.header;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.IHeaderView;
import com.common.LoadView;
import com.common.OnAnimEndListener;
import com.common.refresh.R;

/**
 * 头部下拉刷新view配置
 *
 */
public class HeaderRefreshView extends FrameLayout implements IHeaderView {
    private ImageView refreshArrow;
    private int arrowResId = R.drawable.default_ptr_flip;
    private TextView refreshTextView;
    private LoadView loadingView;
    /**
     * These strings are read only when a callback sets the hint, so a setter's change shows from
     * the next callback on.
     */
    private String pullDownStr = "下拉刷新";
    private String releaseRefreshStr = "释放刷新";
    private String refreshingStr = "正在刷新";

    public HeaderRefreshView(Context context) {
        this(context, null);
    }

    public HeaderRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.xlistview_header, null);
        refreshArrow = (ImageView) view.findViewById(R.id.xlistview_header_arrow);
        refreshTextView = (TextView) view.findViewById(R.id.xlistview_header_hint_textview);
        loadingView = (LoadView) view.findViewById(R.id.xlistview_header_progressbar);
        addView(view);
    }

    /**
     * 设置下拉箭头图片
     */
    public void setArrowResource(int resourceId) {
        // The image is applied at once as well as stored, but onFinish replaces it until reset
        // runs.
        arrowResId = resourceId;
        refreshArrow.setImageResource(resourceId);
    }

    /**
     * 设置字体颜色
     */
    public void setTextColor(int textColor) {
        refreshTextView.setTextColor(textColor);
    }

    public void setPullDownStr(String pullDownStr) {
        this.pullDownStr = pullDownStr;
    }

    public void setReleaseRefreshStr(String releaseRefreshStr) {
        this.releaseRefreshStr = releaseRefreshStr;
    }

    public void setRefreshingStr(String refreshingStr) {
        this.refreshingStr = refreshingStr;
    }

    @Override
    public void onPullReleasing(float currentChangeSpeed, float over_scroll_top_by_move, float over_scroll_top_by_move_offset) {
        // While releasing, ratios of 1 or more leave the view untouched, so the current hint
        // stays.
        if (currentChangeSpeed < 1) {
            refreshTextView.setText(pullDownStr);
            // Rotation is the ratio times offset over move times 180 degrees; for example 0.5 *
            // 100 / 200 * 180 gives 45.
            refreshArrow.setRotation(currentChangeSpeed * over_scroll_top_by_move_offset / over_scroll_top_by_move * 180);
            // In this class only startAnim makes the arrow GONE, so this check brings the arrow
            // back and hides the LoadView; INVISIBLE keeps the LoadView's space in the layout.
            if (refreshArrow.getVisibility() == GONE) {
                refreshArrow.setVisibility(VISIBLE);
                loadingView.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void startAnim(float over_scroll_top_by_move, float over_scroll_top_by_move_offset) {
        refreshArrow.setRotation(360);
        refreshTextView.setText(refreshingStr);
        refreshArrow.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        loadingView.startLoad();
    }

    @Override
    public void onFinish(final OnAnimEndListener listener) {
        refreshTextView.setText("加载完成");
        refreshArrow.setVisibility(VISIBLE);
        refreshArrow.setImageResource(R.drawable.xlistview_success);
        loadingView.setVisibility(GONE);
        loadingView.stopLoad();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. listener must be non-null because it is called without a check.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAnimEnd();
            }
        }, 1000);
    }

    @Override
    public void reset() {
        refreshArrow.setVisibility(VISIBLE);
        // This restores the arrow after onFinish set the success icon, keeping any
        // setArrowResource image.
        refreshArrow.setImageResource(arrowResId);
        loadingView.setVisibility(GONE);
        refreshTextView.setText(pullDownStr);
    }

    @Override
    public void onPullingDown(float currentChangeSpeed, float over_scroll_top_by_move, float over_scroll_top_by_move_offset) {
        // reset runs on every move, so an earlier success icon or a visible LoadView is cleared.
        // It also sets the pull hint, which stays when the ratio is exactly 1.
        reset();
        if (currentChangeSpeed < 1) {
            refreshTextView.setText(pullDownStr);
        }
        if (currentChangeSpeed > 1) {
            refreshTextView.setText(releaseRefreshStr);
        }
        refreshArrow.setRotation(currentChangeSpeed * over_scroll_top_by_move_offset / over_scroll_top_by_move * 180);
    }

    @Override
    public View getView() {
        return this;
    }
}
