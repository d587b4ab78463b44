package com.belrovio.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Lays an adapter's item views out as a table with the given number of columns, with a thin
 * border around and between the cells. A short last row is filled with empty cells.
 */
public class TableBorderLayout extends LinearLayout {

    private final GradientDrawable border = new GradientDrawable();

    public TableBorderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        border.setColor(0xFFDDDDDD);
        border.setSize(1, 1);
        setDividerDrawable(border);
        setShowDividers(SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_MIDDLE | SHOW_DIVIDER_END);
    }

    public void setAdapter(ListAdapter adapter, int columns) {
        removeAllViews();
        int count = adapter.getCount();
        for (int start = 0; start < count; start += columns) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setDividerDrawable(border);
            row.setShowDividers(SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_MIDDLE | SHOW_DIVIDER_END);
            for (int i = start; i < start + columns; i++) {
                View cell = i < count ? adapter.getView(i, null, row) : new View(getContext());
                row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
