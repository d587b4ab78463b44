/*
 * Shows a teacher a paged list of student applications, fetched from the server with a phone value
 * and a state filter, then decrypted and parsed into ApplyBean rows. setContentView reads the host
 * activity's "bundle" extra and registers a receiver for "update_student_list". That receiver, a
 * successful cancel request and an OK result with request code 200 all call resetList, which
 * reloads from page one. When type is 1, rows are tappable and open a dialog matched to the row's
 * status, which can lead to an edit screen or a cancel request; for other types the detail and
 * card views are hidden.
 */
package alleren.com.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.callback.JSONCallback;
import com.belrovio.ui.fragment.BaseListFragment;
import com.belrovio.util.ActivityManager;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.ApplyBean;
import alleren.com.bean.RetStringResult;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.activity.PersonStudentListActivity;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.LogUtils;

public class TeacherStudentsFragment extends BaseListFragment<ApplyBean> {
    private PersonStudentListActivity activity;
    private Bundle bundle;
    private String phone;
    private int type;

    @Override
    protected int setContentView() {
        // Runs before the list loads, so type and phone are set before getAdapter and setParams
        // read them. The host must be a PersonStudentListActivity, and requireNonNull throws if
        // the activity or its "userPhoneRsa" entry is missing.
        activity = (PersonStudentListActivity) getActivity();
        bundle = Objects.requireNonNull(activity).getIntent().getBundleExtra("bundle");
        type = bundle.getInt("type");
        phone = Objects.requireNonNull(bundle.getString("userPhoneRsa"));
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // fragment.
        BroadcastUtil.registerDataChangeReceiver(activity, receiver, "update_student_list");
        return R.layout.common_refresh_list;
    }

    /**
     * Any broadcast for the registered action drops the current rows and restarts from page one;
     * the intent's contents are not read.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            resetList();
        }
    };


    @Override
    protected int getLoadType() {
        return 1;
    }

    @Override
    protected List<ApplyBean> parseNetData(String json) {
        // The list arrives encrypted in the message field. A null result, a result that is not ok,
        // or an empty message gives null; otherwise the message is decrypted with SafeUtil and
        // parsed as an ApplyBean list.
        RetStringResult result = JsonUtil.fromJson(json, RetStringResult.class);
        if (result != null && result.isOk()) {
            String user = result.getMessage();
            if (!TextUtils.isEmpty(user)) {
                String userStr = SafeUtil.decryptData(user);
                return JsonUtil.fromJson(userStr, new TypeToken<ArrayList<ApplyBean>>() {
                });
            }
        }
        return null;
    }

    @Override
    protected List<ApplyBean> getLocalList() {
        // There is no local cache, so the list is filled only from the network.
        return null;
    }

    @Override
    protected String getPath() {
        return ApiKit.getInstance().studentList();
    }

    @Override
    protected void setParams() {
        // key1 is the phone value from the activity bundle. state comes from this fragment's
        // arguments, so the arguments must be set, as getInstance does, or getArguments() returns
        // null and this line throws.
        map.put("key1", phone);
        map.put("state", getArguments().getString("state"));
    }

    @Override
    protected CommonAdapter<ApplyBean> getAdapter() {
        // Only type 1 gets a divider height of 10 and tap handling; any other type shows a list
        // that cannot be tapped.
        if (type == 1) {
            listView.setDividerHeight(10);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ApplyBean bean = list.get(position);
                    showTip(bean);
                }
            });
        }
        return new CommonAdapter<ApplyBean>(activity, list, R.layout.item_student_list) {
            @Override
            public void convert(ViewHolder holder, ApplyBean bean, int position) {
                holder.setText(R.id.tvName, "姓名：" + bean.getUser_name());
                holder.setText(R.id.tvSubject, "科目：" + bean.getSubject_name());
                holder.setText(R.id.tvTime, "提交时间：" + bean.getUpdate_time());
                // When getData10 is empty, a fixed waiting text is shown in place of a card
                // status.
                String card = bean.getData10();
                if (!TextUtils.isEmpty(card)) {
                    holder.setText(R.id.tvCard, "题卡状态：" + card);
                } else {
                    holder.setText(R.id.tvCard, "题卡状态:正在处理,敬请等待");
                }

                TextView tvState = (TextView) holder.getView(R.id.tvState);
                // Order of checks: getData9 "-1" wins over everything and shows red. Otherwise
                // getData1 "1" splits on getData2 ("1" gives green, anything else orange),
                // getData1 "-1" gives red, and any other value, null included, gives blue.
                // Example: data9 null, data1 "1" and data2 "0" give the orange line.
                if ("-1".equals(bean.getData9())) {
                    tvState.setTextColor(Color.parseColor("#F83131"));
                    tvState.setText("提示：该学员已经取消报名");
                } else {
                    String state = bean.getData1();
                    if ("1".equals(state)) {
                        String toCode = bean.getData2();
                        if ("1".equals(toCode)) {
                            tvState.setTextColor(Color.parseColor("#1DBC3B"));
                            tvState.setText("审核状态：已通过,并已提交省局");
                        } else {
                            tvState.setTextColor(Color.parseColor("#FD8402"));
                            tvState.setText("审核状态：已通过,等待提交省局");
                        }
                    } else if ("-1".equals(state)) {
                        tvState.setTextColor(Color.parseColor("#F83131"));
                        tvState.setText("审核状态：未通过,请去修改");
                    } else {
                        tvState.setTextColor(Color.parseColor("#41A8F2"));
                        tvState.setText("审核状态：审核中,请等待");
                    }
                }

                // The placeholder image shows while Glide loads the avatar into ivHead.
                Glide.with(activity).load(bean.getUser_img()).placeholder(R.mipmap.loading_image).into((ImageView) holder.getView(R.id.ivHead));
                // type is set only in setContentView, so it is fixed for the fragment's life and
                // recycled rows never need these views made visible again.
                if (type != 1) {
                    holder.getView(R.id.tvDetail).setVisibility(View.GONE);
                    holder.getView(R.id.tvCard).setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Follows the same status order as the row text. Data9 "-1" only shows a toast. Data1 "-1"
     * opens a dialog with getData8 text whose second button opens the edit screen. Data1 "1" opens
     * a dialog for information only. Any other status offers to cancel the application.
     */
    private void showTip(final ApplyBean item) {
        if ("-1".equals(item.getData9())) {
            ToastUtil.show("提示：该学员已经取消报名");
            return;
        }

        String state = item.getData1();
        if ("-1".equals(state)) {
            CommonDialog.getDialog(activity, "审核结果", item.getData8(), "关闭", "去修改", new OnButtonClick() {
                @Override
                public void button01ClickListener() {
                }

                @Override
                public void button02ClickListener() {
                    // This local bundle shadows the field, so the activity bundle read in
                    // setContentView stays untouched.
                    Bundle bundle = new Bundle();
                    bundle.putString("fragmentName", "TeacherStudentUpdateFragment");
                    bundle.putString("title", item.getUser_name() + "报名-修改错误");
                    // The bean goes to the edit screen as a Parcelable under "lookBean", together
                    // with a fragment name that CommonFragmentActivity receives in the bundle.
                    bundle.putParcelable("lookBean", item);
                    IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundle);
                }
            });
        } else if ("1".equals(state)) {
            // c first holds the getData2 code and is then replaced by the message text to show.
            String c = item.getData2();
            if ("1".equals(c)) {
                c = "审核已通过,并已提交省局";
            } else {
                c = "审核已通过,等待提交省局";
            }

            CommonDialog.getDialog(activity, "审核结果", c, "关闭", "确定", new OnButtonClick() {
                @Override
                public void button01ClickListener() {
                }

                @Override
                public void button02ClickListener() {
                }
            });
        } else {
            CommonDialog.getDialog(activity, "审核结果", "审核中,请等待", "关闭", "取消报名", new OnButtonClick() {
                @Override
                public void button01ClickListener() {
                }

                @Override
                public void button02ClickListener() {
                    //取消报名,请求接口
                    applyCancel(item);
                }
            });
        }
    }

    /**
     * 取消报名
     */
    private void applyCancel(ApplyBean item) {
        // The loading dialog shown here is dismissed in both onError and onResponse.
        loadDialog.show();
        // Unlike the list request, key1 here comes from PreferenceUtil and not from the activity
        // bundle; int1 carries the bean id as a string.
        OkHttpUtils.post().url(ApiKit.getInstance().teacherCancel())
                .addParams("key1", PreferenceUtil.getString("userPhoneRsa"))
                .addParams("int1", String.valueOf(item.getId()))
                .build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadDialog.dismiss();
                ToastUtil.show("服务异常，请稍候重试");
            }

            @Override
            public void onResponse(RetStringResult ret, int id) {
                loadDialog.dismiss();
                // The server message is shown whether or not the call succeeded; only an ok result
                // reloads the list.
                if (ret != null) {
                    ToastUtil.show(ret.getMessage());
                    if (ret.isOk()) {
                        resetList();
                    }
                } else {
                    ToastUtil.show("服务异常，请稍候重试");
                }
            }
        });
    }


    /**
     * Opens TeacherTotalFragment inside CommonFragmentActivity from the current activity given by
     * ActivityManager. It passes the phone as "userPhoneRsa", which that fragment reads from its
     * activity's bundle. This replaces the bundle field.
     */
    public void jumpTotalTeacher() {
        bundle = new Bundle();
        bundle.putString("fragmentName", "TeacherTotalFragment");
        bundle.putString("title", "报名情况查询");
        bundle.putString("userPhoneRsa", phone);
        IntentUtil.getInstance().jumpActivity(ActivityManager.getActivityManager().currentActivity(),
                CommonFragmentActivity.class, false, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setContentView, using the same activity and receiver.
        BroadcastUtil.unregisterReceiver(activity, receiver);
    }

    /**
     * 页面传递参数
     */
    public TeacherStudentsFragment getInstance(String state) {
        // Although it is an instance method, it builds a new fragment, and only the state argument
        // reaches it, for setParams to read.
        TeacherStudentsFragment fragment = new TeacherStudentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void resetList() {
        // The page and rows are reset before refreshing so the new results are not added after the
        // old ones. If refreshView is null, the rows are cleared but nothing reloads.
        pageNow = 1;
        this.list.clear();
        if (null != refreshView)
            refreshView.startRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK together with request code 200 reloads the list; other results are
            // ignored.
            if (requestCode == 200) {
                LogUtils.e("onActivityResult");
                resetList();
            }
        }
    }

}
