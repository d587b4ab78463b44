/*
 * Shows tasks in a paged ViewPager carousel, with a promotional banner and a scrolling notice line
 * above it, and loads the tasks one page at a time from the task list endpoint. getData registers
 * a receiver for the update_task_list broadcast and makes the first request. Each response
 * rebuilds the banner from its data field and appends the tasks in its message field to the list
 * the pager adapter reads. Swiping to the last loaded page increases pageNow and requests the next
 * page, and the loading flag blocks another request until the current one returns. The receiver is
 * unregistered in onDestroyView.
 */
package alleren.com.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.ui.view.CustomProgress;
import com.belrovio.ui.view.MarqueeView;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.RandomUtils;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.adapter.TaskPacketAdapter;
import alleren.com.bean.ColumnsOrAttrsBean;
import alleren.com.bean.RetStringResult;
import alleren.com.bean.SplashBannerBean;
import alleren.com.bean.TaskBeanNew;
import alleren.com.task.GlideImageLoader;
import alleren.com.task.IntentTask;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.util.ApiKit;

public class TaskRedPacketFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private ViewPager redViewPager;
    private TaskPacketAdapter redPagerAdapter;
    /**
     * Backing list shared by reference with redPagerAdapter; it is only appended to or cleared
     * here, then the adapter is told to refresh.
     */
    public List<ColumnsOrAttrsBean<TaskBeanNew>> list = new ArrayList<>();
    private List<String> notices = new ArrayList<>();
    /**
     * Created in getData and unregistered in onDestroyView.
     */
    private BroadcastReceiver updateReceiver;
    /**
     * Taken from the host activity in getLayoutId, so it must be set before getData or the
     * callbacks show or dismiss it.
     */
    private CustomProgress loadDialog;

    @Override
    protected int getLayoutId() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // CommonFragmentActivity.
        loadDialog = ((CommonFragmentActivity) getActivity()).loadDialog;
        return R.layout.fragment_packet_task;
    }

    @Override
    protected void findView(View view) {
        MarqueeView marqueeView = (MarqueeView) findView(R.id.marqueeView);
        // Each notice is built on the device, not from server data: a fixed prefix, three random
        // digits, then a random integer divided by 100.0, so a draw of 25 shows as 0.25.
        notices.add("151*****" + RandomUtils.getRandomNumbers(3) + "领取" + RandomUtils.getRandom(1, 50) / 100.0 + "元红包");
        notices.add("183*****" + RandomUtils.getRandomNumbers(3) + "领取" + RandomUtils.getRandom(1, 50) / 100.0 + "元红包");
        notices.add("150*****" + RandomUtils.getRandomNumbers(3) + "领取" + RandomUtils.getRandom(1, 50) / 100.0 + "元红包");
        notices.add("151*****" + RandomUtils.getRandomNumbers(3) + "领取" + RandomUtils.getRandom(1, 50) / 100.0 + "元红包");
        notices.add("189*****" + RandomUtils.getRandomNumbers(3) + "领取" + RandomUtils.getRandom(1, 50) / 100.0 + "元红包");
        notices.add("152*****" + RandomUtils.getRandomNumbers(3) + "领取" + RandomUtils.getRandom(1, 50) / 100.0 + "元红包");
        marqueeView.startWithList(notices);
        redViewPager = (ViewPager) findView(R.id.redViewPager);
        // Keeps up to ten pages on each side of the current one alive, so swiping back does not
        // rebuild them.
        redViewPager.setOffscreenPageLimit(10);
        redPagerAdapter = new TaskPacketAdapter(getActivity(), list);
        redViewPager.setAdapter(redPagerAdapter);
        // Registering this fragment as the listener is what drives paging through onPageSelected.
        redViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void getData() {

        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Clearing the list and setting pageNow to 0 before refreshing restarts paging;
                // the page-0 response then sets the adapter again.
                list.clear();
                pageNow = 0;
                redPagerAdapter.notifyDataSetChanged();
                loadDialog.show();
                Logger.getDefaultLogger().e("更新列表");
                getListData();
            }
        };
        // Only a broadcast sent with this action string triggers the reload above.
        BroadcastUtil.registerDataChangeReceiver(getActivity(), updateReceiver, "update_task_list");

        loadDialog.show();
        getListData();
    }

    @Override
    protected void setData() {

    }

    /**
     * Zero-based page index sent as int1. It is advanced by reaching the last page, stepped back
     * when that page comes back empty or the request errors, and reset by the update broadcast.
     */
    private int pageNow = 0;

    /**
     * True while a task list request is in flight, so reaching the last page does not advance
     * pageNow again before it returns.
     */
    private boolean loading = false;

    /**
     * Posts the saved userId, or an RSA-encrypted "-1" when none is saved, along with pageNow. It
     * sets loading, which stays true until one of the callbacks clears it.
     */
    private void getListData() {
        String userPhonersa = PreferenceUtil.getString("userId");
        if (TextUtils.isEmpty(userPhonersa)) {
            userPhonersa = SafeUtil.rsaEncrypt("-1");
        }
        loading = true;
        OkHttpUtils.post().url(ApiKit.getInstance().taskList()).addParams("key1", userPhonersa).addParams("int1", "" + pageNow).build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                loading = false;
                loadDialog.dismiss();
                ToastUtil.show(R.string.summit_fail);
                // Steps back so that the next swipe to the end retries the same page; page 0 stays
                // at 0.
                if (pageNow > 0) {
                    pageNow--;
                }
            }

            @Override
            public void onResponse(RetStringResult response, int id) {
                Logger.getDefaultLogger().e(JsonUtil.toJson(response));
                // The banner is rebuilt on every non-null response, including one where isOk is
                // false.
                if (response != null) {
                    TypeToken<ArrayList<ColumnsOrAttrsBean<SplashBannerBean>>> datatype = new TypeToken<ArrayList<ColumnsOrAttrsBean<SplashBannerBean>>>() {
                    };
                    List<ColumnsOrAttrsBean<SplashBannerBean>> columnsOrAttrsBeans = JsonUtil.fromJson(response.getData(), datatype);
                    initBanner(columnsOrAttrsBeans);
                }
                if (response == null) {
                    ToastUtil.show(R.string.summit_fail);
                } else if (response.isOk()) {
                    TypeToken<ArrayList<ColumnsOrAttrsBean<TaskBeanNew>>> type = new TypeToken<ArrayList<ColumnsOrAttrsBean<TaskBeanNew>>>() {
                    };
                    // Tasks come from the message field, while the banner reads the data field of
                    // the same response.
                    List<ColumnsOrAttrsBean<TaskBeanNew>> list2 = JsonUtil.fromJson(response.getMessage(), type);
                    if (!ListUtils.isEmpty(list2)) {
                        list.addAll(list2);
                        // For the first page the adapter is set again, so the pager rebuilds all
                        // its pages; later pages only notify, which keeps the current position.
                        if (pageNow == 0) {
                            redViewPager.setAdapter(redPagerAdapter);
                        } else {
                            redPagerAdapter.notifyDataSetChanged();
                        }
                    } else if (pageNow > 0) {
                        pageNow--;
                    }
                } else {
                    ToastUtil.show(response.getMessage());
                }
                // Cleared on every response path, including a null one, so paging is never left
                // blocked after a response.
                loading = false;
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Fills three parallel lists, one entry per bean. The image and web URLs get the getFinalPath
     * prefix, and the title comes from data5. An empty list leaves the banner as it was.
     */
    private void initBanner(List<ColumnsOrAttrsBean<SplashBannerBean>> columnsOrAttrsBeans) {
        if (!ListUtils.isEmpty(columnsOrAttrsBeans)) {
            List<String> images = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            // Final so the click listener can read it after this method returns.
            final List<String> urls = new ArrayList<>();
            for (int i = 0; i < columnsOrAttrsBeans.size(); i++) {
                SplashBannerBean bean = columnsOrAttrsBeans.get(i).getColumns();
                images.add(ApiKit.getInstance().getFinalPath() + bean.getImage_url());
                titles.add(bean.getData5());
                urls.add(ApiKit.getInstance().getFinalPath() + bean.getWeb_url());
            }
            Banner banner = (Banner) findView(R.id.ivBanner);
            banner.setBannerStyle(1);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(images);
            banner.setBannerAnimation(Transformer.Default);
            banner.setBannerTitles(titles);
            banner.isAutoPlay(true);
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(7);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The clicked position indexes urls directly, which lines up with the images
                    // because both lists were filled in the same loop.
                    IntentTask.getInstance().jumpUserWebActivity(getActivity(), urls.get(position), "", true, false, true);
                }
            });
            banner.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        BroadcastUtil.unregisterReceiver(getActivity(), updateReceiver);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // reaching the last page loads the next one
        if (position == list.size() - 1 && !loading) {
            pageNow++;

            loadDialog.show();
            getListData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
