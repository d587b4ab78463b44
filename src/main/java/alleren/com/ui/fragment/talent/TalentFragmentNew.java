/*
 * Shows a talent board with two vertical banners, a pull-to-refresh and load-more list of approved
 * talents, and an entry button. One banner shows talents from a random server page; the other
 * cycles fixed lines of settlement counts. The list pages through the same endpoint with `page` as
 * shared state: refresh resets it to 1, load-more raises it, and a failed load-more lowers it
 * again. The entry button sends users without a stored userId to login, and everyone else to
 * SettleTalentFragment hosted in CommonFragmentActivity.
 */
package alleren.com.ui.fragment.talent;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.CommonRefreshLayout;
import com.common.RefreshListenerAdapter;
import com.belrovio.callback.JSONCallback;
import com.belrovio.util.ActivityManager;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.PreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.ListBeanVo;
import alleren.com.bean.TalentVo;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.fragment.BaseFragment;
import alleren.com.ui.fragment.coursevideo.utils.DensityUtil;
import alleren.com.ui.fragment.talent.adapter.TalentAdapter;
import alleren.com.ui.fragment.talent.banner.adapter.SettlementBannerAdapter;
import alleren.com.ui.fragment.talent.banner.adapter.TalenBannerAdapter;
import alleren.com.ui.fragment.talent.banner.base.VerticalBannerView;
import alleren.com.ui.fragment.talent.bean.SettlementBean;

public class TalentFragmentNew extends BaseFragment implements View.OnClickListener {
    RecyclerView mTalenList;
    CommonRefreshLayout commonRefreshLayout;
    Activity mActivity;
    VerticalBannerView verticalBannerView;
    VerticalBannerView Settlement;
    TalentAdapter mTalentAdapter;
    TextView tabtalent;
    /**
     * One-based page of the talent list that was requested last.
     */
    int page = 1;

    @Override
    protected void findView(View view) {
        mActivity = getActivity();
        mTalenList = (RecyclerView) findView(R.id.list);
        mTalenList.setLayoutManager(new LinearLayoutManager(mActivity));
        commonRefreshLayout = (CommonRefreshLayout) findView(R.id.xRefreshView);
        mTalentAdapter = new TalentAdapter(mActivity, new ArrayList<ListBeanVo>());
        mTalenList.setAdapter(mTalentAdapter);
        verticalBannerView = (VerticalBannerView) findView(R.id.banner);
        Settlement = (VerticalBannerView) findView(R.id.banner1);
        findView(R.id.tvEnter).setOnClickListener(this);
        tabtalent = (TextView) findView(R.id.talent);
        // setCompoundDrawables draws with the drawable's own bounds, which is why TabBackgroup
        // sets them before returning.
        tabtalent.setCompoundDrawables(null, null, null, TabBackgroup());
        banner();
        Settlement();
    }

    /**
     * 底部条
     */
    public GradientDrawable TabBackgroup() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#0472E8"));
        // A 50 px radius is more than half of the 3 dp bar height, so both ends come out fully
        // rounded.
        gradientDrawable.setCornerRadius(50);
        // The bar is 23 dp wide and 3 dp tall, converted to pixels for this screen's density.
        gradientDrawable.setBounds(0, 0, DensityUtil.dip2px(mActivity, 23), DensityUtil.dip2px(mActivity, 3));
        return gradientDrawable;
    }

    /**
     * 顶部轮播
     */
    public void banner() {
        Map<String, String> map = new HashMap<>();
        // Math.random() is in [0, 1), so the page is an int from 10 to 99; for example, 0.5 gives
        // 10 + 45 = 55.
        int page = (int) (10 + Math.random() * 90);
        map.put("page", String.valueOf(page));
        map.put("state", "审核通过");
        map.put("type", "all");
        map.put("pageSize", "10");
        OkHttpUtils.post().url("http://api.example/mixAdmin/talent/talentList")
                .params(map)//传递参数
                .build()//构建
                .execute(new JSONCallback<TalentVo>(TalentVo.class) {

                    // On failure the banner gets no adapter and is never started.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(TalentVo mTalentVo, int id) {
                        // A missing message or list still gives the banner an empty adapter, so
                        // start() always has one to run.
                        if (mTalentVo.getMessage() != null && mTalentVo.getMessage().getList() != null) {
                            verticalBannerView.setAdapter(new TalenBannerAdapter(mTalentVo.getMessage().getList()));
                        } else {
                            List<ListBeanVo> List = new ArrayList<>();
                            verticalBannerView.setAdapter(new TalenBannerAdapter(List));
                        }
                        verticalBannerView.start();
                    }
                });
    }

    public void Settlement() {
        // Each bean holds three lines per banner page; the last page fills its two unused lines
        // with empty strings.
        List<SettlementBean> List = new ArrayList<>();
        List.add(new SettlementBean("熔化焊接与热切割作业成功入驻3万+", "高压电工作业成功入驻2.8万+", "低压电工作业成功入驻2.2万+"));
        List.add(new SettlementBean("登高架设高空作业成功入驻2.5万+", "高处，安装，维护拆除作业成功入驻2.4万+", "空调制冷维修作业成功入驻2万+"));
        List.add(new SettlementBean("一般行业负责人安全成功入驻1.8万+", "", ""));
        Settlement.setAdapter(new SettlementBannerAdapter(List));
        Settlement.start();
    }

    @Override
    protected void getData() {
        data();
    }

    @Override
    protected void setData() {
        // Refresh resets to page 1 and reloads. Load-more raises page before data() runs, so the
        // request asks for the next page.
        commonRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(CommonRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                data();
            }

            @Override
            public void onLoadMore(CommonRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                data();
            }
        });
    }

    public void data() {
        Map<String, String> map = new HashMap<>();
        // Sends the shared page, with ten items per page, filtered to state "审核通过" and type "all".
        map.put("page", String.valueOf(page));
        map.put("state", "审核通过");
        map.put("type", "all");
        map.put("pageSize", "10");
        OkHttpUtils.post().url("http://api.example/mixAdmin/talent/talentList")
                .params(map)//传递参数
                .build()//构建
                .execute(new JSONCallback<TalentVo>(TalentVo.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed first page only ends the refresh animation. A failed later page
                        // also rolls page back, so the next load-more asks for the same page
                        // again: a failed page 3 sets page to 2, and the next pull requests 3
                        // again.
                        if (page == 1) {
                            commonRefreshLayout.finishRefreshing();
                        } else {
                            page--;
                            commonRefreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(TalentVo mTalentVo, int id) {
                        if (mTalentVo.getMessage() != null && mTalentVo.getMessage().getList() != null) {
                            // Page 1 replaces the adapter's contents, and later pages append to
                            // them.
                            if (page == 1) {
                                mTalentAdapter.NewData(mTalentVo.getMessage().getList());
                                commonRefreshLayout.finishRefreshing();
                            } else {
                                mTalentAdapter.addData(mTalentVo.getMessage().getList());
                                commonRefreshLayout.finishLoadmore();
                            }
                        } else {
                            // With no list, page 1 clears the adapter, later pages add nothing,
                            // and the matching animation ends.
                            List<ListBeanVo> List = new ArrayList<>();
                            if (page == 1) {
                                mTalentAdapter.NewData(List);
                                commonRefreshLayout.finishRefreshing();
                            } else {
                                mTalentAdapter.addData(List);
                                commonRefreshLayout.finishLoadmore();
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvEnter:
                // An empty stored userId is treated as logged out, and the current activity opens
                // the login screen.
                if(TextUtils.isEmpty(PreferenceUtil.getString("userId"))){
                    UserTask.getInstance().jumpLoginActivity(ActivityManager.getActivityManager().currentActivity());
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mActivity.getString(R.string.enter_talent));
                    // CommonFragmentActivity receives the fragment to show by name as a string,
                    // together with the screen title.
                    bundle.putString("fragmentName", "SettleTalentFragment");
                    IntentUtil.getInstance().jumpActivity(ActivityManager.getActivityManager().currentActivity(),
                        CommonFragmentActivity.class, false, bundle);
                }
              
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_talent_new;
    }
    
}
