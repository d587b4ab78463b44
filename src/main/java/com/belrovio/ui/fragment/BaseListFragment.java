/*
 * Drives a paged ListView inside a refresh layout, fed from either a local source or a form POST.
 * On the first visible load, lazyLoad wires the list, adapter, empty-tip view, and pull-to-refresh
 * and load-more listeners. loadData then fetches page pageNow and appends the parsed rows to the
 * shared list the adapter shows. Subclasses pick the source through getLoadType, supply
 * parameters, URL, parser and adapter, and may call onRefresh to restart at page one. A failed or
 * empty first page shows the tip view, while a failed later page rolls pageNow back.
 */
package com.belrovio.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.common.CommonRefreshLayout;
import com.common.RefreshListenerAdapter;
import com.belrovio.R;
import com.belrovio.adapter.CommonAdapter;
import com.belrovio.logger.Logger;
import com.belrovio.ui.view.CustomProgress;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public abstract class BaseListFragment<T> extends BaseFragment {

    public  ListView listView;
    public CustomProgress loadDialog;
    public int pageNow = 1;//当前第几页
    public int pagerSize = 10;//每页加载的条数

    /**
     * Backing data for the adapter; it is cleared on page 1 and appended to on later pages, so
     * getAdapter should build the adapter over this list.
     */
    public List<T> list = new ArrayList<>();
    /**
     * Kept across requests and never cleared, so keys set by setParams on an earlier request stay
     * unless overwritten.
     */
    public Map<String, String> map = new HashMap<>();//参数

    private CommonAdapter<T> adapter;
    private LinearLayout ll_tip;

    protected CommonRefreshLayout refreshView;

    @Override
    protected void lazyLoad() {
        /** 布局中有列表控件时才初始化 */
        if (getContentView().findViewById(R.id.listView)!= null) {
            loadDialog = new CustomProgress(activity);
            listView = (ListView) findView(R.id.listView);
            ll_tip = (LinearLayout) findView(R.id.ll_tip);
            refreshView = (CommonRefreshLayout) findView(R.id.xRefreshView);
            adapter = getAdapter();

            listView.setAdapter(adapter);

            /** 显示没有数据提示的时候 重新加载 */
            ll_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDialog.show();
                    // Tapping the tip starts the refresh layout's refresh, so the retry uses the
                    // same path as a pull.
                    refreshView.startRefresh();
                }
            });
            refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(CommonRefreshLayout refreshLayout) {
                    pageNow = 1;
                    loadData();
                }

                @Override
                public void onLoadMore(CommonRefreshLayout refreshLayout) {
                    pageNow++;
                    // Load-more advances one page, and pagerSize is forced back to 10 on every
                    // load-more.
                    pagerSize = 10;
                    loadData();
                }

            });

            loadDialog.show();
            loadData();
            // Clearing isInit makes isCanLoadData return early from now on, so this setup and the
            // first load happen once and stopLoad is not called afterwards.
            isInit = false;
        }
    }

    private void loadData() {
        //判断时本地数据还是网络数据，分布加载
        if (getLoadType() == 0) {
            // Local data is read synchronously, so both refresh indicators are stopped right away.
            refreshView.finishRefreshing();
            refreshView.finishLoadmore();
            if (pageNow == 1) {
                this.list.clear();
            }
            List<T> list = getLocalList();
            if (ListUtils.isEmpty(list) && pageNow == 1) {//第一页本地数据为空，显示提示
                ll_tip.setVisibility(View.VISIBLE);
                loadDialog.dismiss();
            } else {
                // On later pages an empty local list leaves the shown items in place; updateList
                // shows the tip only on page 1.
                updateList(list);
            }
        } else {
            setParams();
            // Added after setParams, so these two keys override any the subclass put with the same
            // names. Example: after two load-mores the request carries pageNow=3 and pageSize=10.
            map.put("pageNow", String.valueOf(pageNow));
            map.put("pageSize", String.valueOf(pagerSize));

            Logger.getDefaultLogger().e(JsonUtil.toJson(map));
            PostFormBuilder builder = OkHttpUtils.post();
            builder.url(getPath()).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    loadDialog.dismiss();
                    refreshView.finishRefreshing();
                    refreshView.finishLoadmore();
                    // Example: if page 3 fails, pageNow drops back to 2, and the next load-more
                    // asks for page 3 again.
                    if (pageNow == 1) {
                        ll_tip.setVisibility(View.VISIBLE);
                    } else {
                        pageNow--;
                    }

                    e.printStackTrace();
                }

                @Override
                public void onResponse(String response, int id) {
                    stopRefresh();
                    // An empty body, or one containing that server error text, is handled like a
                    // failed page without calling parseNetData.
                    if (!TextUtils.isEmpty(response) && !response.contains("The requested resource is not available")) {
                        if (pageNow == 1) {
                            // The old items are cleared only once a first page has arrived, so a
                            // failed refresh keeps what was shown.
                            BaseListFragment.this.list.clear();
                        }
                        Logger.getDefaultLogger().e("网络数据：" + response);
                        List<T> list = parseNetData(response);
                        updateList(list);
                    } else {
                        loadDialog.dismiss();
                        if (pageNow == 1) {
                            ll_tip.setVisibility(View.VISIBLE);
                        } else {
                            pageNow--;
                        }

                    }
                }

                private void stopRefresh() {
                    // Finishes only the indicator that matches the request: refresh for page 1,
                    // load-more otherwise.
                    if (pageNow == 1) {
                        refreshView.finishRefreshing();
                    } else {
                        refreshView.finishLoadmore();
                    }
                }
            });
        }
    }

    /**
     * 获取列表
     */
    protected abstract List<T> getLocalList();

    /**
     * 获取适配器
     */
    protected abstract CommonAdapter<T> getAdapter();

    /**
     * 更新列表
     */
    private void updateList(List<T> list) {
        // An empty later page leaves the shown items unchanged; only an empty first page swaps the
        // list for the tip.
        if (!ListUtils.isEmpty(list)) {
            listView.setVisibility(View.VISIBLE);
            ll_tip.setVisibility(View.GONE);
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            if (pageNow == 1) {
                listView.setVisibility(View.GONE);
                ll_tip.setVisibility(View.VISIBLE);
            }
        }

        // Runs on every path through updateList, so the progress dialog opened by lazyLoad or the
        // tip click closes after each load.
        loadDialog.dismiss();
    }

    /**
     * 请求地址获取方式
     */
    protected abstract int getLoadType();

    /**
     * 请求地址
     */
    protected abstract String getPath();

    /**
     * 设置参数
     */
    protected abstract void setParams();

    /**
     * 解析网络数据
     */
    protected abstract List<T> parseNetData(String response);

    /**
     * 刷新
     */
    public void onRefresh() {
        // Needs lazyLoad to have set up the views first, since loadData uses refreshView, ll_tip
        // and the adapter.
        pageNow = 1;
        loadData();
    }



    public int getPageNow() {
        return pageNow;
    }
}
