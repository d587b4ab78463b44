/*
 * Lists the user's coupons and lets the user apply one to the current subject. The base list
 * fragment posts userId to the coupon-list URL, and parseNetData unwraps a RetStringResult whose
 * message is an encrypted JSON array. A coupon tap goes through checkSubject, which either asks
 * for confirmation or sends the user to subject selection. usedCoupon then posts the choice,
 * broadcasts a home-page update and reloads the list.
 */
package alleren.com.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.callback.JSONCallback;
import com.belrovio.ui.fragment.BaseListFragment;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.DateUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.RetStringResult;
import alleren.com.bean.UserCoupon;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.ExamUtil;

/**
 * package:alleren.com.ui.fragment
 * <p>
 * 优惠券
 */

public class UserCouponFragment extends BaseListFragment<UserCoupon> {
    /**
     * Returns null on empty input, on a failed or not-ok result, on empty decrypted text or on an
     * empty list; otherwise the parsed coupons.
     */
    @Override
    protected List<UserCoupon> parseNetData(String result) {
        if (!TextUtils.isEmpty(result)) {
            RetStringResult result1 = JsonUtil.fromJson(result, RetStringResult.class);
            if (result1 != null && result1.isOk()) {
                String result2 = SafeUtil.decryptData(result1.getMessage());

                if (!TextUtils.isEmpty(result2)) {
                    List<UserCoupon> list = JsonUtil.fromJson(result2, new TypeToken<ArrayList<UserCoupon>>() {
                    });
                    if (!ListUtils.isEmpty(list)) {
                        return list;
                    }
                }
            }
        }

        return null;
    }

    @Override
    protected String getPath() {
        return ApiKit.getInstance().couponList();
    }

    @Override
    protected void setParams() {
        // Fills the base class's request map; userId is the only parameter.
        map.put("userId", PreferenceUtil.getString("userId"));
    }

    @Override
    protected CommonAdapter<UserCoupon> getAdapter() {
        return new CommonAdapter<UserCoupon>(activity, list, R.layout.item_list_coupon) {
            @Override
            public void convert(ViewHolder holder, final UserCoupon item, int position) {
                holder.setText(R.id.tvSummary, item.getSummary());
                holder.setText(R.id.tvTitle, item.getType());

                // Receive and end times are reformatted to yyyy-MM-dd and joined with 至, for
                // example "2020-01-01至2020-02-01".
                String startTime = DateUtil.getUserDate(DateUtil.getCommonDate(item.getReceive_time()), "yyyy-MM-dd");
                String endTime = DateUtil.getUserDate(DateUtil.getCommonDate(item.getEnd_time()), "yyyy-MM-dd");
                String timeStc = startTime + "至" + endTime;
                holder.setText(R.id.tvTime, timeStc);

                // Set again on every convert, so a reused row always applies the coupon it
                // currently shows.
                holder.getView(R.id.tvUsed).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkSubject(item);
                    }
                });
            }
        };
    }

    /**
     * A subject id above zero counts as chosen. The dialog then warns that binding cannot be
     * changed later, and its first button goes to subject selection while the second applies the
     * coupon. With no subject chosen, selection opens directly, with request code 200.
     */
    private void checkSubject(final UserCoupon item) {
        if (ExamUtil.getInstance().getSubjectId() > 0) {
            String tip = "当前作业科目是:" + PreferenceUtil.getString("subject_name_key") + ",一旦绑定不能更换，是否绑定？";

            CommonDialog.getDialog(activity, "使用说明", tip, "切换科目", "确定", new OnButtonClick() {
                @Override
                public void button01ClickListener() {
                    ExamUtil.getInstance().jumpFragment(activity, "fragment_select_subject", false, 200, null);
                }

                @Override
                public void button02ClickListener() {
                    usedCoupon(item);
                }
            });
        } else {
            ExamUtil.getInstance().jumpFragment(activity, "fragment_select_subject", false, 200, null);
        }
    }

    private void usedCoupon(UserCoupon item) {
        Map<String, String> couponMap = new HashMap<>();
        couponMap.put("userId", PreferenceUtil.getString("userId"));
        // recordId is the user's coupon record id, couponId the id of the coupon it refers to.
        couponMap.put("recordId", item.getId() + "");
        couponMap.put("couponId", item.getCoupon_id() + "");
        couponMap.put("subjectId", ExamUtil.getInstance().getSubjectId() + "");
        couponMap.put("parentId", ExamUtil.getInstance().getParentSubjectId() + "");

        OkHttpUtils.post().url(ApiKit.getInstance().userCoupon())
                .params(couponMap).build()
                .execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.show(R.string.tip_submit_fail);
                    }

                    @Override
                    public void onResponse(RetStringResult bean, int i) {
                        // Only a successful use notifies the test home page and reloads the list;
                        // the server message is toasted either way.
                        if (bean.isOk()) {
                            Intent intent = new Intent(getString(R.string.action_update_test_home_fragment));
                            BroadcastUtil.sendDataChangeBroadcast(activity, intent);
                            onRefresh();
                        }
                        ToastUtil.show(bean.getMessage());
                    }
                });
    }

    @Override
    protected List<UserCoupon> getLocalList() {
        return null;
    }

    @Override
    protected int getLoadType() {
        return 1;
    }

    @Override
    protected int setContentView() {
        return R.layout.common_refresh_list;
    }
}
