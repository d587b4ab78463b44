/*
 * Base class for paged list screens. A subclass supplies an adapter, a load type, and either a
 * local list or a request path, form map and parser. pageNow and pagerSize are shared state: both
 * refresh paths reset pageNow to 1, load-more increments it, and getMoreData reads them to build
 * each request. Results go through updateList, which replaces the rows on page 1, appends them on
 * later pages, and switches between the list and the empty-tip layout.
 */
package alleren.com.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.common.CommonRefreshLayout;
import com.common.RefreshListenerAdapter;
import com.belrovio.adapter.CommonAdapter;
import com.belrovio.logger.Logger;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import alleren.com.R;

/**
 * 以listView为容器。
 * 用于显示map参数结构的数据请求数据列表。
 */
public abstract class BaseListMapActivity<T> extends BaseActivity {

    private LinearLayout ll_tip;//无数据时的显示布局
    /**
     * 滑动适配器
     */
    private CommonAdapter<T> adapter;

    /**
     * 滑动数据源
     */
    public List<T> list = new ArrayList<>();

    /**
     * 刷新控件
     */
    protected CommonRefreshLayout xRefreshView;

    /**
     * 当前页
     */
    public int pageNow = 1;
    /**
     * 页大小，默认10
     */
    public int pagerSize = 10;

    public ListView listView;


    @Override
    protected void initView() {
        // The loading dialog is shown before the first load; each branch of getMoreData dismisses
        // it.
        loadDialog.show();
        listView = findViewById(R.id.listView);
        // addHeadView runs after listView is found and before setAdapter, so any header a subclass
        // adds is attached before the adapter.
        addHeadView();
        ll_tip = findViewById(R.id.ll_tip);
        ll_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty tip reloads from page 1 with the loading dialog showing.
                onRefresh();
            }
        });
        xRefreshView = findViewById(R.id.xRefreshView);
        // getAdapter is called once; later loads refresh this same adapter with
        // notifyDataSetChanged after the shared list changes.
        adapter = getAdapter();
        listView.setAdapter(adapter);
        xRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(CommonRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 without showing the loading dialog, unlike
                // onRefresh below.
                pageNow = 1;
                getMoreData();
            }

            @Override
            public void onLoadMore(CommonRefreshLayout refreshLayout) {
                pageNow++;
                // Each load-more resets the page size to 10, undoing any other value a subclass
                // set in pagerSize.
                pagerSize = 10;
                getMoreData();
            }
        });
        getMoreData();
    }

    public void onRefresh() {
        loadDialog.show();
        pageNow = 1;
        getMoreData();
    }


    /**
     * 加载数据
     */
    public void getMoreData() {
        // Load type 0 reads getLocalList on every call, including load-more, with no network
        // request.
        if (getLoadType() == 0) {//走本地数据源
            List<T> localList = getLocalList();
            loadDialog.dismiss();
            xRefreshView.finishRefreshing();
            xRefreshView.finishLoadmore();
            // An empty local list on page 1 only shows the tip. On later pages an empty list goes
            // to updateList, which leaves the rows as they are.
            if (ListUtils.isEmpty(localList) && pageNow == 1) {//数据为空
                ll_tip.setVisibility(View.VISIBLE);
            } else {
                updateList(localList);
            }
        } else {
            Map<String, String> map = new HashMap<>();
            // Subclass parameters go in first, so the paging keys overwrite any with the same
            // name. For example, pageNow 3 and pagerSize 10 send pageNow=3 and pageSize=10.
            getMap(map);
            map.put("pageNow", String.valueOf(pageNow));
            map.put("pageSize", String.valueOf(pagerSize));
            Logger.getDefaultLogger().e(JsonUtil.toJson(map));
            ((PostFormBuilder)OkHttpUtils.post().url(getPath()))
                    .params(map).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            loadDialog.dismiss();
                            BaseListMapActivity.this.xRefreshView.finishRefreshing();
                            BaseListMapActivity.this.xRefreshView.finishLoadmore();
                            ToastUtil.show(e.toString());
                            // Undoes the increment from a failed load-more, so the next attempt
                            // asks for the same page; page 1 stays at 1.
                            if (BaseListMapActivity.this.pageNow > 1) {
                                BaseListMapActivity.this.pageNow--;
                            }
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.getDefaultLogger().e(response);
            loadDialog.dismiss();
            BaseListMapActivity.this.xRefreshView.finishRefreshing();
            BaseListMapActivity.this.xRefreshView.finishLoadmore();
                            // An empty body, or one containing the server's not-available text,
                            // counts as no data. On later pages it changes nothing, so the current
                            // rows stay.
                            if (TextUtils.isEmpty(response) || response.contains("The requested resource is not available")) {
                                loadDialog.dismiss();
                                if (BaseListMapActivity.this.pageNow == 1) {//第一页空数据为空，提示无数据
                            BaseListMapActivity.this.ll_tip.setVisibility(View.VISIBLE);
                        }
                    } else {
                                // Parsing is up to the subclass; a null or empty result reaches
                                // updateList's empty branch.
                                List<T> list = parseNetData(response);
                                updateList(list);
                    }
                }
            });
        }
    }

    /**
     * 刷新
     */
    private void updateList(List<T> list) {
        if (list != null && list.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            ll_tip.setVisibility(View.GONE);
            // Page 1 replaces the old rows, so a refresh returning 10 items leaves exactly 10;
            // page 2 adds its items after them.
            if (pageNow == 1) {
                this.list.clear();
            }
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // An empty later page keeps the rows already on screen and shows no tip.
            if (pageNow == 1) {
                listView.setVisibility(View.GONE);
                ll_tip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取listView头
     */
    protected void addHeadView() {
    }

    /**
     * 0：走本地数据源。其他：网络
     */
    protected abstract int getLoadType();

    /**
     * 获取本地集合数据源
     */
    protected abstract List<T> getLocalList();

    /**
     * 获取请求网络连接路径
     */
    protected abstract String getPath();

    /**
     * 获取请求map
     */
    protected abstract void getMap(Map<String,String> map);

    /**
     * 解析网络数据结果，
     * T，响应结果里获取到的列表
     */
    protected abstract List<T> parseNetData(String response);


    /**
     * 适配器
     */
    protected abstract CommonAdapter<T> getAdapter();
}
