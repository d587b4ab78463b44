/*
 * Supplies two fixed tabs: a CourseFragment with the first argument bundle at position 0, and a
 * CommentFragment with the second at position 1. Both are created once in the constructor and
 * returned from getItem, so the pager reuses these instances.
 */
package alleren.com.ui.fragment.coursevideo.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import alleren.com.ui.fragment.coursevideo.fragment.CommentFragment;
import alleren.com.ui.fragment.coursevideo.fragment.CourseFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, int behavior, Bundle args1, Bundle args2) {
        super(fm, behavior);
        CourseFragment courseFragment = new CourseFragment();
        courseFragment.setArguments(args1);
        CommentFragment commentFragment = new CommentFragment();
        commentFragment.setArguments(args2);
        fragments.add(courseFragment);
        fragments.add(commentFragment);

    }

    @Override
    public Fragment getItem(int position) {
        // A position other than 0 or 1 throws from the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 is titled "评论".
        if (position == 0) {
           return "课程";
        }
        else {
            return "评论";
        }

    }
}
