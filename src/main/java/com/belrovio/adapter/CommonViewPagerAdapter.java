/*
 * Pages a list of ready-made views: instantiateItem attaches the view at that index to the pager
 * and returns the view itself as the page key, which isViewFromObject compares by identity and
 * destroyItem detaches again. The context argument is not kept.
 */
package com.belrovio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 以现成的View作为页面的适配器
 */
public class CommonViewPagerAdapter extends PagerAdapter {

    private final List<View> views;

    public CommonViewPagerAdapter(Context context, List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // 页面View可能仍挂在加载它的布局上
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
