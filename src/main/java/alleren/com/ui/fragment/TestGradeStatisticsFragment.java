/*
 * Shows the user's study time, mock-exam count and pass count for the current subject and
 * department, all fetched in one POST. An advice line and a background picture are chosen from the
 * pass count. lazyLoad builds the student label from the decrypted stored phone, binds the views,
 * borrows the host activity's loading dialog and calls getData. Tapping the time opens the
 * study-time screen; tapping either count opens the exam records.
 */
package alleren.com.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.callback.JSONCallback;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.ui.view.CustomProgress;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.RetStringResult;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.util.ApiKit;
import alleren.com.util.ExamUtil;

/**
 * package:alleren.com.ui.fragment
 * 学习时长 和考试的合格率
 */

public class TestGradeStatisticsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Student label prefixed to every advice line.
     */
    private String phone;
    private View llContent;
    private TextView tvTotalTime;
    private TextView tvTestCount;
    private TextView tvOkCount;
    private TextView tvTip;
    private CustomProgress loadDialog;

    @Override
    protected int setContentView() {
        return R.layout.fragment_grade_statistics;
    }

    @Override
    protected void lazyLoad() {
        String phoneNumber = SafeUtil.decryptData(PreferenceUtil.getString("userPhone"));
        phone = "学员 " + phoneNumber;

        llContent = findView(R.id.llContent);

        findView(R.id.ivBack).setOnClickListener(this);

        tvTotalTime = (TextView) findView(R.id.tvTotalTime);
        tvTotalTime.setOnClickListener(this);

        tvTestCount = (TextView) findView(R.id.tvTestCount);
        tvTestCount.setOnClickListener(this);

        tvOkCount = (TextView) findView(R.id.tvOkCount);
        tvOkCount.setOnClickListener(this);

        tvTip = (TextView) findView(R.id.tvTip);

        // Casting here means the fragment can only be hosted by CommonFragmentActivity.
        loadDialog = ((CommonFragmentActivity) activity).loadDialog;

        getData();
    }

    /**
     * Posts the user id, subject id and department id. The success message is expected as
     * "seconds;mockCount;passCount", and any other field count leaves the views unchanged. A
     * network error closes the whole screen after a toast, and the dialog is dismissed on both
     * paths.
     */
    private void getData() {
        loadDialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("data1", PreferenceUtil.getString("userId"));
        map.put("num1", ExamUtil.getInstance().getSubjectId() + "");
        map.put("num2", ExamUtil.getInstance().getDepartmentId() + "");
        OkHttpUtils.post().url(ApiKit.getInstance().studyTime())
                .params(map).build()
                .execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        loadDialog.dismiss();
                        ToastUtil.show(R.string.tip_submit_fail);
                        activity.finish();
                    }

                    @Override
                    public void onResponse(RetStringResult bean, int i) {
                        loadDialog.dismiss();
                        if (bean.isOk()) {
                            String message = bean.getMessage();
                            if (!TextUtils.isEmpty(message)) {
                                String[] split = message.split(";");
                                if (split.length == 3) {
                                    int second = Integer.parseInt(split[0]);
                                    // For example, second = 90061 gives day 1, hour 1 and minute 1,
                                    // which is displayed as 25学时.
                                    long day = second / (24 * 3600);
                                    long hour = (second % (24 * 3600)) / 3600;
                                    long minute = (second % 3600) / 60;

                                    // Under an hour shows minutes (2700 s gives 45分钟), under a day
                                    // shows whole hours (7200 s gives 2学时), otherwise total hours
                                    // with minutes dropped.
                                    if (second < 3600) {
                                        tvTotalTime.setText("学习时长:" + minute + "分钟");
                                    } else if (second < 24 * 3600) {
                                        tvTotalTime.setText("学习时长:" + hour + "学时");
                                    } else {
                                        tvTotalTime.setText("学习时长:" + (day * 24 + hour) + "学时");
                                    }
                                    // The two counts are shown exactly as the server sent them;
                                    // only the pass count is parsed below.
                                    tvTestCount.setText("模拟次数:" + split[1] + "次");
                                    tvOkCount.setText("合格次数:" + split[2] + "次");

                                    int okCount = Integer.parseInt(split[2]);
                                    // Pass-count bands are below 10, 10–14, 15–19 and 20 or more. The
                                    // last two bands share the same background.
                                    if (okCount < 10) {
                                        tvTip.setText(phone + "\n考证建议：再好好努力，多模拟练习！");
                                        llContent.setBackgroundResource(R.mipmap.test_result_60);
                                    } else if (okCount < 15) {
                                        tvTip.setText(phone + "\n考证建议：可以参加考试，再练几遍更好！");
                                        llContent.setBackgroundResource(R.mipmap.test_result_80);
                                    } else if (okCount < 20) {
                                        tvTip.setText(phone + "\n考证建议：可以参加考试，答题要仔细！");
                                        llContent.setBackgroundResource(R.mipmap.test_result_90);
                                    } else {
                                        tvTip.setText(phone + "\n考证建议：做的很棒，可以参加考试！");
                                        llContent.setBackgroundResource(R.mipmap.test_result_90);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:  //返回
                activity.finish();
                break;
            case R.id.tvTotalTime:  //学习时长
                Bundle bundle = new Bundle();
                // Title is the stored subject name plus a study-time suffix, and the bundle names
                // UserStudyFragment for the common host activity.
                bundle.putString("title", PreferenceUtil.getString("subject_name_key") + "-学习时长");
                bundle.putString("fragmentName", "UserStudyFragment");

                IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundle);
                break;
            case R.id.tvOkCount:
            case R.id.tvTestCount:  //查看考试记录
                // Both counts open the same record screen; the phone is decrypted again at click
                // time rather than taken from the label.
                String phoneNumber = SafeUtil.decryptData(PreferenceUtil.getString("userPhone"));
                ExamUtil.getInstance().jumpExamRecordActivity(activity, phoneNumber);
                break;
            default:
                break;
        }
    }
}
