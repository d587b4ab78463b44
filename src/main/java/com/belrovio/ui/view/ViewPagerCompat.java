package com.belrovio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The question pager. androidx's ViewPager already applies page transformers on every API level,
 * so this is that pager; ViewPagerCompat.OnPageChangeListener and ViewPagerCompat.PageTransformer
 * are the nested types it inherits.
 */
public class ViewPagerCompat extends ViewPager {

    public ViewPagerCompat(Context context) {
        super(context);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
