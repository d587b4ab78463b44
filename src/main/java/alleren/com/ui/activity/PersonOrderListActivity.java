/*
 * Shows the user's orders in three swipeable tabs, each holding an OrderListFragment created with
 * its own status label. initView wires the tab strip, pager and adapter to the shared fragments
 * list, which is still empty at that point. setData fills the list before attaching the adapter,
 * then jumps to the tab given by the launching intent.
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
import alleren.com.ui.fragment.OrderListFragment;

/**
 * 我的订单
 */

public class PersonOrderListActivity extends com.belrovio.ui.activity.BaseActivity {

    /**
     * Owned here and passed by reference to the adapter; it must be filled before
     * viewPager.setAdapter is called.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CommonFragmentViewPagerAdapter adapter;
    private List<String> titles = new ArrayList<>();
    /**
     * The tab strip labels come from this array, while the adapter's page titles come from titles.
     * The two are kept as separate copies, so a change to one must be mirrored in the other.
     */
    private String[] titles1 = {"全部", "待付款", "已付款"};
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
        // Must be present: setData reads "type" from it without a null check.
        bundle = getIntent().getBundleExtra("bundle");
        titles.add("全部");
        titles.add("待付款");
        titles.add("已付款");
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
        setCenterTitle("我的订单");
        fragments.add(new OrderListFragment().getInstance("全部"));
        fragments.add(new OrderListFragment().getInstance("待付款"));
        fragments.add(new OrderListFragment().getInstance("交易完成"));
        viewPager.setAdapter(adapter);
        // Bundle.getInt returns 0 when "type" is absent, which opens the first tab. A value of 1
        // opens the second tab.
        viewPager.setCurrentItem(bundle.getInt("type"));
        // A limit of 3 keeps every tab's fragment alive while swiping, so no list is rebuilt when
        // the user comes back to it.
        viewPager.setOffscreenPageLimit(3);

        rightButton().setVisibility(View.GONE);
    }
}
