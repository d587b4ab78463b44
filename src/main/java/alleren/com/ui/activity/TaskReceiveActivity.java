/*
 * Claims a task on the server as soon as the screen opens and shows the task content that comes
 * back in a progress web view. The reply is either a URL or raw HTML. For browse tasks (type 2),
 * initTask then starts a 30-second countdown on the right button, which marks the commit button
 * red when it ends. For share tasks (type 5), the commit button shares the page currently loaded.
 * setData reads isReceive to decide whether the commit button works at all.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrovio.logger.Logger;
import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.ui.view.ProgressWebView;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.CountDownTimer;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.task.IntentTask;
import alleren.com.util.ApiKit;
import alleren.com.util.ShareUtil;

public class TaskReceiveActivity extends BaseActivity implements View.OnClickListener {

    private ProgressWebView webView;
    private ProgressBar progressBar;
    private TextView tvCommit;
    /**
     * Counts the countdown's ticks so that each tick can show the seconds left.
     */
    private int downNum = 0;
    private String taskId;
    private int taskType;
    private String imageUrl;
    private String shareTitle;
    private String shareContent;
    /**
     * When true, the task was already claimed, so the commit button is greyed out and never gets a
     * click listener.
     */
    private boolean isReceive;
    private CountDownTimer countDownTimer;

    @Override
    protected void initView() {
        webView = (ProgressWebView) findView(R.id.webView);
        progressBar = webView.getProgressbar();
        tvCommit = (TextView) findView(R.id.tv_commit);
    }

    @Override
    protected void getData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        taskId = bundle.getString("task_id");
        taskType = bundle.getInt("task_type", 0);
        imageUrl = bundle.getString("task_image");
        shareTitle = bundle.getString("share_title");
        shareContent = bundle.getString("share_content");
        isReceive = bundle.getBoolean("isReceive", false);
        // The claim request starts during getData, so the web view's content depends on the
        // network reply, not on any URL in the bundle.
        receiveTask();
    }

    private void receiveTask() {
        loadDialog.show();
        OkHttpUtils.post().url(ApiKit.getInstance().taskReceive())
                .addParams("key1", PreferenceUtil.getString("userId"))
                .addParams("key2", SafeUtil.rsaEncrypt(taskId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        ToastUtil.show(R.string.summit_fail);
                    }

                    @Override
                    public void onResponse(String url, int id) {
                        loadDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        // The reply body is treated as a URL if it starts with "http" or "file";
                        // anything else is rendered as HTML text.
                        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("file")) {
                            Logger.getDefaultLogger().e("任务路径：" + url);
                            webView.loadUrl(url);
                        } else {
                            webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
                        }
                        // Runs only after a successful reply, so a failed claim never starts the
                        // countdown.
                        initTask();
                    }
                });
    }

    private void initTask() {
        if (taskType == 2) {

            rightButton().setVisibility(View.VISIBLE);
            rightButton().setTextColor(getResources().getColor(R.color.red_dark));
            // 30-second countdown shown on the right button
            countDownTimer = new CountDownTimer(30000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The label is worked out before the count goes up, so the first tick shows
                    // 30, the second 29, and so on.
                    rightButton().setText(30 - downNum + "");
                    downNum++;
                }

                @Override
                public void onFinish() {
                    rightButton().setVisibility(View.GONE);
                    // When the countdown ends the commit button turns red, but its behaviour does
                    // not change; onClick still acts only for type 5.
                    tvCommit.setBackgroundColor(Color.parseColor("#d51c17"));
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    protected int getLayoutId(Bundle SavedInstanceState) {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void setData() {
        backClick();
        // The record icon opens the receive-record page; both the icon and tv_commit report to the
        // onClick below.
        rightImageClick().setImageResource(R.mipmap.right_icon_record);
        rightImageClick().setOnClickListener(this);
        if (isReceive) {
            tvCommit.setText("已领取");
            tvCommit.setBackgroundColor(Color.parseColor("#ABABAB"));
        } else {
            tvCommit.setOnClickListener(this);
        }
        switch (taskType) {
            case 2:
                setCenterTitle("任务-浏览网页");
                break;
            case 3:
                setCenterTitle("任务-问卷调查");
                break;
            case 4:
                setCenterTitle("任务-问题作答");
                break;
            case 5:
                setCenterTitle("任务-分享网页");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right:
                // Opens this task's receive records in the user web activity, titled "领取记录"
                // (receive records).
                IntentTask.getInstance().jumpUserWebActivity(activity, ApiKit.getInstance().taskDetail(taskId),
                        "领取记录", false, false, false);
                break;
            case R.id.tv_commit:
                if (taskType == 5) {
                    // Only share tasks act on commit; for other task types the click does nothing.
                    showShare(null);
                }
                break;
        }
    }

    /**
     * Sends the encrypted task ID and answer, broadcasts "update_task_list" so task lists reload,
     * and then opens the returned reward URL. In this activity, nothing calls it.
     */
    private void completeTask(String answer) {
        loadDialog.show();
        OkHttpUtils.post().url(ApiKit.getInstance().taskOver())
                .addParams("key1", PreferenceUtil.getString("userId"))
                .addParams("key2", SafeUtil.rsaEncrypt(taskId))
                .addParams("key3", SafeUtil.rsaEncrypt(answer))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadDialog.dismiss();
                        ToastUtil.show(R.string.summit_fail);
                    }

                    @Override
                    public void onResponse(String url, int id) {
                        loadDialog.dismiss();
                        BroadcastUtil.sendDataChangeBroadcast(activity, new Intent("update_task_list"));
                        finish();
                        IntentTask.getInstance().jumpUserWebActivity(activity, url, "任务奖励",
                                true, true, true);
                    }
                });
    }

    private void showShare(String shareUrl) {
        // The shared link is whatever page the web view has loaded now, not the shareUrl argument.
        ShareUtil.showShare(null, shareTitle, null,
                shareContent, imageUrl,
                webView.getUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so that no tick or finish callback touches the buttons after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        webView.destroy();
    }
}
