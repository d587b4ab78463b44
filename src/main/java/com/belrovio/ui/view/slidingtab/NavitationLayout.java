/*
 * Builds a row of title TextViews in a horizontal LinearLayout and keeps them in step with a
 * ViewPager through a page-change listener: onPageSelected recolours and resizes the titles, and
 * onPageScrolled slides the indicator line. The indicator's last position and offset are stored so
 * it can be placed again after layout, when title widths are known. setViewPager builds the
 * titles, setNavLine adds the indicator and setBgLine the bottom line; the line moves only once
 * both titles and navLine exist, and since later children draw on top, adding the indicator after
 * the bottom line puts it over that line.
 */
package com.belrovio.ui.view.slidingtab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * A tab strip bound to a ViewPager: one title per page, a line along the bottom, and an indicator
 * line under the selected title that follows the pager as it scrolls. Tapping a title turns to its
 * page.
 */
public class NavitationLayout extends RelativeLayout {

    private final LinearLayout titleLayout;
    /**
     * Starts empty so selectTitle and moveNavLine do nothing before setViewPager.
     */
    private TextView[] titleViews = new TextView[0];
    private View navLine;
    private int unselectColor, selectColor, unselectSize, selectSize;
    /**
     * Last page index and scroll fraction given to moveNavLine, replayed after layout and after
     * setNavLine.
     */
    private int currentPosition;
    private float currentOffset;

    public NavitationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param titleMargin  horizontal margin around each title, in dp
     * @param titlePadding horizontal padding inside each title, in dp
     * @param average      true to share the width equally between the titles
     */
    public void setViewPager(Context context, String[] titles, final ViewPager viewPager, int unselectColorRes,
                             int selectColorRes, int unselectSizeSp, int selectSizeSp, int titleMargin,
                             int titlePadding, boolean average) {
        unselectColor = ContextCompat.getColor(context, unselectColorRes);
        selectColor = ContextCompat.getColor(context, selectColorRes);
        unselectSize = unselectSizeSp;
        selectSize = selectSizeSp;
        // Calling again replaces the old titles with the new ones.
        titleLayout.removeAllViews();
        titleViews = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView title = new TextView(context);
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setPadding(dp(titlePadding), 0, dp(titlePadding), 0);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // With average, zero width and weight 1 give each title an equal share, e.g. four
            // titles on a 360 dp strip get 90 dp each before margins; otherwise each title is as
            // wide as its text plus padding.
            LinearLayout.LayoutParams lp = average
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.setMargins(dp(titleMargin), 0, dp(titleMargin), 0);
            titleLayout.addView(title, lp);
            titleViews[i] = title;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                moveNavLine(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                selectTitle(position);
            }
        });
        // Styles the current title and places the line at once, without waiting for a scroll
        // event; before layout the titles have zero width, so onLayout places the line again.
        selectTitle(viewPager.getCurrentItem());
        moveNavLine(viewPager.getCurrentItem(), 0);
    }

    /**
     * Draws a line of the given height (dp) and colour along the bottom of the strip.
     */
    public void setBgLine(Context context, int height, int colorRes) {
        View bgLine = new View(context);
        bgLine.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(height));
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bgLine, lp);
    }

    /**
     * Draws the indicator line, of the given height (dp) and colour, under the title at startPosition.
     */
    public void setNavLine(Context context, int height, int colorRes, int startPosition) {
        // Removing the previous indicator keeps only one after repeated calls.
        if (navLine != null) {
            removeView(navLine);
        }
        navLine = new View(context);
        navLine.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        // Width starts at 0; moveNavLine sets it to the width of the title under it.
        LayoutParams lp = new LayoutParams(0, dp(height));
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(navLine, lp);
        currentPosition = startPosition;
        currentOffset = 0;
        // Posting defers placement until after the next layout pass, when the titles have
        // positions and widths.
        post(new Runnable() {
            @Override
            public void run() {
                moveNavLine(currentPosition, currentOffset);
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only when the strip's own bounds change; posted so the requestLayout inside moveNavLine
        // runs outside this layout pass.
        if (changed) {
            post(new Runnable() {
                @Override
                public void run() {
                    moveNavLine(currentPosition, currentOffset);
                }
            });
        }
    }

    private void selectTitle(int position) {
        for (int i = 0; i < titleViews.length; i++) {
            // The title at position gets the selected colour and sp size; every other title gets
            // the unselected ones.
            titleViews[i].setTextColor(i == position ? selectColor : unselectColor);
            titleViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectSize : unselectSize);
        }
    }

    private void moveNavLine(int position, float offset) {
        // Stored even when the method returns early, so a later replay uses the newest values.
        currentPosition = position;
        currentOffset = offset;
        if (navLine == null || position < 0 || position >= titleViews.length) {
            return;
        }
        TextView from = titleViews[position];
        // The last page has no next title, so it interpolates with itself and the line stays under
        // the last title.
        TextView to = position + 1 < titleViews.length ? titleViews[position + 1] : from;
        // E.g. titles at left 0 and 120 px with widths 100 and 140, at offset 0.25, give left 30
        // and width 110.
        float left = from.getLeft() + (to.getLeft() - from.getLeft()) * offset;
        int width = (int) (from.getWidth() + (to.getWidth() - from.getWidth()) * offset);
        // requestLayout only when the width changes, since this runs on every scroll frame and a
        // translation needs no layout.
        if (navLine.getLayoutParams().width != width) {
            navLine.getLayoutParams().width = width;
            navLine.requestLayout();
        }
        navLine.setTranslationX(left);
    }

    private int dp(int value) {
        // Truncates toward zero; e.g. 3 dp at density 2.75 gives 8.25, so 8 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
