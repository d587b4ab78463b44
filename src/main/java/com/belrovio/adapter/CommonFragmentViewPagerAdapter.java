/*
 * Serves one pager page per fragment in the given list and looks each page title up by the same
 * index.
 */
package com.belrovio.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment页面适配器，页标题取自titles。
 * 使用setUserVisibleHint的行为，BaseFragment的懒加载依赖它。
 */
public class CommonFragmentViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public CommonFragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list, or one shorter than the fragments, gives a null title instead of an
        // exception; e.g. three fragments and two titles leave page 2 untitled.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
