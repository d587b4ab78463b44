/*
 * Footer view for pull-up loading that inflates the footer layout into itself and maps the
 * bottom-view callbacks onto three display states through setState. A pull-up shows the ready
 * hint. startAnim starts the LoadView and shows the progress view. onFinish and reset return to
 * the normal hint and stop the LoadView. hide and show toggle only the inner content view.
 */
package com.common.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.IBottomView;
import com.common.LoadView;
import com.common.refresh.R;

/**
 * 底部加载view
 *
 */
public class FooterRefreshView extends LinearLayout implements IBottomView {
    /**
     * setState handles any value other than STATE_READY or STATE_LOADING as this normal state.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_LOADING = 2;
    private LoadView xlistview_footer_loadview;
    private View mContentView;
    private View mProgressBar;
    private TextView mHintView;

    /**
     * Both indicators are hidden first so that each state shows only its own; the loading state
     * leaves the hint hidden and shows just the progress view.
     */
    public void setState(int state) {
        mProgressBar.setVisibility(INVISIBLE);
        mHintView.setVisibility(INVISIBLE);
        if (state == STATE_READY) {
            mHintView.setVisibility(VISIBLE);
            mHintView.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == STATE_LOADING) {
            xlistview_footer_loadview.startLoad();
            mProgressBar.setVisibility(VISIBLE);
        } else {
            // Only the normal branch makes this outer view visible, and it does not undo hide,
            // which acts on the inner content view.
            setVisibility(VISIBLE);
            xlistview_footer_loadview.stopLoad();
            mHintView.setVisibility(VISIBLE);
            mHintView.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    public void hide() {
        mContentView.setVisibility(GONE);
    }

    public void show() {
        mContentView.setVisibility(VISIBLE);
    }

    public FooterRefreshView(Context context) {
        super(context);
        initView(context);
    }

    public FooterRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated without a parent, so its root gets no layout parameters from the
        // XML; they are set explicitly after adding it.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mContentView = moreView.findViewById(R.id.xlistview_footer_content);
        mProgressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
        mHintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
        xlistview_footer_loadview = (LoadView) moreView.findViewById(R.id.xlistview_footer_loadview);
    }

    /**
     * The next time setState enters the ready or normal state, it overwrites any text set through
     * this view.
     */
    public TextView getmHintView() {
        return mHintView;
    }

    /**
     * Empty, so releasing keeps whatever state the pull left, normally ready.
     */
    @Override
    public void onPullReleasing(float current_change_speed, float over_scroll_bottom_by_move, float over_scroll_bottom_by_move_offset) {
    }

    /**
     * Runs on every pull-up move regardless of distance, so the ready hint shows as soon as
     * pulling begins.
     */
    @Override
    public void onPullingUp(float current_change_speed, float over_scroll_bottom_by_move, float over_scroll_bottom_by_move_offset) {
        setState(STATE_READY);
    }

    @Override
    public void startAnim(float over_scroll_top_by_move, float over_scroll_bottom_by_move_offset) {
        setState(STATE_LOADING);
    }

    @Override
    public void onFinish() {
        setState(STATE_NORMAL);
    }

    @Override
    public void reset() {
        setState(STATE_NORMAL);
    }

    @Override
    public View getView() {
        return this;
    }


}
