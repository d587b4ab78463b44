/*
 * Shows a user's two lists of exam records in a tabbed ViewPager, one tab per entry in titles1
 * ("理论模拟" and "实操模拟"). initView binds the tab bar to the pager. setData then builds one
 * ExamRecordFragment per tab, gives each the user phone from the intent and its own library type,
 * and attaches the adapter.
 */
package alleren.com.controller.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belrovio.adapter.CommonFragmentViewPagerAdapter;
import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.ui.view.slidingtab.NavitationLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alleren.com.controller.fragment.ExamRecordFragment;
import alleren.modelquestion.R;

public class ExamRecordListActivity extends BaseActivity {
    private ViewPager viewPager;
    private List<Fragment>fragments=new ArrayList<>();
    /**
     * Tab titles. Their order must match the order in which fragments are added in setData,
     * because index i of each list forms one tab.
     */
    private String[]titles1={"理论模拟","实操模拟"};
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_nav;
    }

    @Override
    protected void initView() {
        NavitationLayout layout = findViewById(R.id.tabLayout);
        viewPager=findViewById(R.id.viewPager);
        layout.setViewPager(this, titles1, viewPager, R.color.text_nor, R.color.blue_dark, 16, 16, 0, 0, true);
        layout.setBgLine(this, 1, R.color.hint_color);
        layout.setNavLine(this, 2, R.color.blue_dark, 0);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setData() {
        backClick();
        setCenterTitle("模拟练习记录");
        // The first tab's fragment gets library_type "1" and the second gets "2". Both get the
        // same user_phone extra, which is null if the intent lacks it.
        Bundle bundle=new Bundle();
        bundle.putString("user_phone",getIntent().getStringExtra("user_phone"));
        bundle.putString("library_type","1");
        ExamRecordFragment fragment1 = new ExamRecordFragment();
        fragment1.setArguments(bundle);
        fragments.add(fragment1);
        ExamRecordFragment fragment;
        Bundle bundle2=new Bundle();
        fragment = new ExamRecordFragment();
        bundle2.putString("user_phone",getIntent().getStringExtra("user_phone"));
        bundle2.putString("library_type","2");
        fragment.setArguments(bundle2);
        fragments.add(fragment);
        CommonFragmentViewPagerAdapter adapter = new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles1));
        // Relies on viewPager having been found in initView before this runs.
        viewPager.setAdapter(adapter);
        rightButton().setVisibility(View.GONE);
    }
}
