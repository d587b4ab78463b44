/*
 * Shows a teacher's students in three tabs, each holding a TeacherStudentsFragment created with
 * its own status code. initView wires the tab strip and adapter to the shared fragments list
 * before it has any pages, and setData then fills that list and attaches the adapter. The pager
 * always opens on the first tab.
 */
package alleren.com.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belrovio.adapter.CommonFragmentViewPagerAdapter;
import com.belrovio.ui.view.slidingtab.NavitationLayout;

import java.util.ArrayList;
import java.util.List;

import alleren.com.R;
import alleren.com.ui.fragment.TeacherStudentsFragment;

/**
 * 我的学生
 */

public class PersonStudentListActivity extends com.belrovio.ui.activity.BaseActivity {
    /**
     * Shared with the adapter by reference and filled in setData; it must hold its fragments
     * before setAdapter runs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CommonFragmentViewPagerAdapter adapter;
    private List<String> titles = new ArrayList<>();
    /**
     * Tab strip labels. They must stay in the same order as titles and as the fragments added in
     * setData.
     */
    private String[] titles1 = {"审核中", "未通过", "已通过"};
    private ViewPager viewPager;
    private Bundle bundle;
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_nav;
    }

    @Override
    protected void initView() {
        NavitationLayout tabLayout = (NavitationLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        bundle = getIntent().getBundleExtra("bundle");
        titles.add("审核中");
        titles.add("未通过");
        titles.add("已通过");
        adapter = new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        tabLayout.setViewPager(this, titles1, viewPager, R.color.text_nor, R.color.blue_dark, 16, 16, 0, 0, true);
        //设置底部横线
        tabLayout.setBgLine(this, 1, R.color.hint_color);
        tabLayout.setNavLine(this, 2, R.color.blue_dark, 0);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setData() {
        backClick();
        setCenterTitle("我的学生");
        // The codes "100", "-1" and "1" line up by position with the tabs 审核中, 未通过 and 已通过.
        fragments.add(new TeacherStudentsFragment().getInstance("100"));
        fragments.add(new TeacherStudentsFragment().getInstance("-1"));
        fragments.add(new TeacherStudentsFragment().getInstance("1"));
        viewPager.setAdapter(adapter);
        // Opens on the first tab whatever the launching intent carries, even though initView reads
        // the "bundle" extra.
        viewPager.setCurrentItem(0);
        // Keeps all three fragments alive, so switching tabs does not reload them.
        viewPager.setOffscreenPageLimit(3);

        rightButton().setVisibility(View.GONE);
    }
}
