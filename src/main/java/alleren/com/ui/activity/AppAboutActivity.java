/*
 * Builds the about-app screen. initView registers this activity as the click listener on each row
 * and makes the filing notice a tappable link, and setData fills in the title and version text.
 * Every tap goes to onClick, which picks an action by view id: opening another screen or web page,
 * calling support, checking for updates, clearing data, logging out or deleting the account.
 * Account deletion has two stages: a notice layer with the deletion terms must be agreed to, then
 * a confirm dialog calls logOff. logOff posts the user id and, on success, ends the local session
 * and opens login.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrovio.callback.JSONCallback;
import com.belrovio.interfaces.OnClickBack;
import com.belrovio.util.ActivityManager;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.DataCleanManager;
import com.belrovio.util.DialogUtil;
import com.belrovio.util.ExtraUtil;
import com.belrovio.util.PackageUtils;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import alleren.com.R;
import alleren.com.bean.RetStringResult;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.task.CommonTask;
import alleren.com.task.IntentTask;
import alleren.com.task.UpdateTask;
import alleren.com.task.UserTask;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;

/**
 * 关于软件。意见反馈
 */
public class AppAboutActivity extends com.belrovio.ui.activity.BaseActivity implements View.OnClickListener {

    /**
     * 版本号
     */
    private TextView tvVersion, tvCheckVersion;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void initView() {
        // Both text views are kept as fields because setData writes the version name into them.
        tvVersion = findView(R.id.tv_version);
        tvCheckVersion = findView(R.id.tv_check_version);
        // Each row registers this same activity as its listener, so every tap lands in the single
        // onClick switch below.
        findView(R.id.rl_feedback).setOnClickListener(this);
        findView(R.id.rl_share).setOnClickListener(this);
        findView(R.id.rl_check_version).setOnClickListener(this);
        findView(R.id.rlDelete).setOnClickListener(this);
        findView(R.id.tvExit).setOnClickListener(this);
        findView(R.id.rlPhone).setOnClickListener(this);
        findView(R.id.privacy).setOnClickListener(this);
        findView(R.id.rl_service_clause).setOnClickListener(this);
        findView(R.id.rl_account_cancel).setOnClickListener(this);
        TextView beiAn=findView(R.id.beiAn);
        // The HTML anchor turns the filing notice into a link. Without the LinkMovementMethod set
        // next, the text would look like a link but taps would not open it.
        beiAn.setText(Html.fromHtml("<a href='https://beian.miit.gov.cn'>APP备案编号：豫ICP备15003082号-12A</a>"));
        beiAn.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void setData() {
        backClick();
        setCenterTitle("关于软件");
        // The base toolbar's right button is hidden because this screen has no right-side action.
        rightClick().setVisibility(View.GONE);
        String versionName=PackageUtils.getAppVersionName(activity);
        // Shows the name followed by the build code in brackets. For example, name 2.1.0 and code
        // 35 give "2.1.0(35)"; the check-update row shows only the name.
        tvVersion.setText(versionName+"("+PackageUtils.getAppVersionCode(activity)+")");
        tvCheckVersion.setText(versionName);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; an id with no matching case does nothing.
        switch (v.getId()){
            case R.id.rl_feedback://意见反馈
                IntentTask.getInstance().jumpActivity(activity, AppSuggestActivity.class);
                break;
            case R.id.rl_share://推荐给好友
                // The share URL comes from ApiKit and opens in the in-app web screen with an empty
                // title; the three flags are passed to IntentTask unchanged.
                String appShareUrl= ApiKit.getInstance().shareApp();
                IntentTask.getInstance().jumpUserWebActivity(activity,appShareUrl,"",
                        true,false,true);
                break;
            case R.id.rlComment://去应用商店评价，依次尝试已安装的应用商店
                // Stores are probed in a fixed order and the first installed one opens on this
                // app's detail page. Each break leaves the switch, so later stores are not tried.
                if (ExtraUtil.isInstalled(activity, "com.xiaomi.market")) {
                    ExtraUtil.launchAppDetail(activity, "alleren.com", "com.xiaomi.market");
                    break;
                }
                if (ExtraUtil.isInstalled(activity, "com.tencent.android.qqdownloader")) {
                    ExtraUtil.launchAppDetail(activity, "alleren.com", "com.tencent.android.qqdownloader");
                    break;
                }
                if (ExtraUtil.isInstalled(activity, "com.qihoo.appstore")) {
                    ExtraUtil.launchAppDetail(activity, "alleren.com", "com.qihoo.appstore");
                    break;
                }
                if (ExtraUtil.isInstalled(activity, "com.baidu.appsearch")) {
                    ExtraUtil.launchAppDetail(activity, "alleren.com", "com.baidu.appsearch");
                    break;
                }
                if (ExtraUtil.isInstalled(activity, "com.huawei.appmarket")) {
                    ExtraUtil.launchAppDetail(activity, "alleren.com", "com.huawei.appmarket");
                    break;
                }
                if (ExtraUtil.isInstalled(activity, "com.oppo.market")) {
                    ExtraUtil.launchAppDetail(activity, "alleren.com", "com.oppo.market");
                    break;
                }
                if (ExtraUtil.isInstalled(activity, "zte.com.market")) {
                    ExtraUtil.launchAppDetail(activity, "alleren.com", "zte.com.market");
                    break;
                }
                if (ExtraUtil.isInstalled(activity, "com.lenovo.leos.appstore")) {
                    ExtraUtil.launchAppDetail(activity, "alleren.com", "com.lenovo.leos.appstore");
                    break;
                }
                if (ExtraUtil.isInstalled(activity, "com.hiapk.marketpho")) {
                    ExtraUtil.launchAppDetail(activity, "alleren.com", "com.hiapk.marketpho");
                    break;
                }
                if (ExtraUtil.isInstalled(activity, "cn.goapk.market")) {
                    ExtraUtil.launchAppDetail(activity, "alleren.com", "cn.goapk.market");
                    break;
                }
                if (ExtraUtil.isInstalled(activity, "com.wandoujia.phoenix2")) {
                    ExtraUtil.launchAppDetail(activity, "alleren.com", "com.wandoujia.phoenix2");
                    break;
                }
                if (ExtraUtil.isInstalled(activity, "com.pp.assistant")) {
                    ExtraUtil.launchAppDetail(activity, "alleren.com", "com.pp.assistant");
                    break;
                }
                if (ExtraUtil.isInstalled(activity, "com.meizu.mstore")) {
                    ExtraUtil.launchAppDetail(activity, "alleren.com", "com.meizu.mstore");
                    break;
                }
                if (ExtraUtil.isInstalled(activity, "com.bbk.appstore")) {
                    ExtraUtil.launchAppDetail(activity, "alleren.com", "com.bbk.appstore");
                    break;
                }
                // Reached only when none of the listed store packages is installed on the device.
                ToastUtil.show("请进入手机的应用商店搜索示例应用进行评价！");
                break;
            case R.id.rlDelete:
                // Data is cleared before the dialog appears, so it is gone whether or not the user
                // taps the button. The button then closes the whole app through ActivityManager.
                DataCleanManager.cleanApplicationData(activity);
                DialogUtil.getInstance().showDialogSure(activity,"",
                        "全部缓存已清除,退出从新打开软件即可","知道了"
                        , true, new OnClickBack() {
                            @Override
                            public void click() {
                                ActivityManager.getActivityManager().appExit(activity);
                            }
                        });
                break;
            case R.id.tvExit: {
                //退出登录
                if (UserTask.getInstance().isLogin()) {
                    // Logged-in users must confirm first. The first button's handler is empty, so
                    // cancelling triggers no action here.
                    CommonDialog.getDialog(activity, "退出提醒", "退出账号后清空用户信息，某些功能将不能使用,是否确定退出"
                            , "取消", "确认退出"
                            , new OnButtonClick() {
                                @Override
                                public void button01ClickListener() {

                                }

                                @Override
                                public void button02ClickListener() {
                                    // 广播数据改变
                                    Intent flushIntent = new Intent(getString(R.string.action_update_test_home_fragment));
                                    // Receivers registered for the home-refresh action string are
                                    // told that data has changed.
                                    BroadcastUtil.sendDataChangeBroadcast(activity, flushIntent);
                                    //更新学习时长
                                    UserTask.getInstance().updateUserStudyTime(activity, true);
                                    //退出登录
                                    CommonTask.getInstance().appExit(activity, false);
                                    // finish is called before the jump to login, so this screen
                                    // does not stay on the back stack behind the login page.
                                    ToastUtil.show("退出成功");
                                    finish();
                                    UserTask.getInstance().jumpLoginActivity(activity);
                                }
                            });
                } else {
                    // A logged-out user who taps the exit row is taken straight to the login
                    // screen.
                    UserTask.getInstance().jumpLoginActivity(activity);
                }
                break;
            }
            case R.id.rlPhone://客服电话
                // The number comes from a string resource, so changing it needs no code change.
                IntentTask.getInstance().callPhone(activity,getString(R.string.service_phone));
                break;
            case R.id.privacy://隐私政策
                // The privacy policy opens in the in-app web screen with its title, using the same
                // three flags as the share row.
                IntentTask.getInstance().jumpUserWebActivity(activity, "http://www.app-host.example/patch/app/html/privacyPolicy.html",
                        "隐私政策", true,false,true);
                break;
            case R.id.rl_check_version://检查更新
                // The update check is started by the user here; this activity is passed to
                // UpdateTask as the caller.
                UpdateTask.getInstance().checkUpdate(this, true);
                break;
            case R.id.rl_service_clause://用户服务协议
                IntentTask.getInstance().jumpUserWebActivity(activity, "http://www.app-host.example/patch/app/html/user.html",
                        "用户服务协议",true,false,true);
                break;
            case R.id.rl_account_cancel://账号注销
                if (UserTask.getInstance().isLogin()) {
                    // Outside taps and the back key are disabled, so the notice can only be left
                    // through btnClose or agree. Agree dismisses it and opens the confirm dialog,
                    // whose second button calls logOff.
                    final Layer layer = AnyLayer.dialog(activity)
                            .contentView(R.layout.notice)
                            .backgroundDimDefault()
                            .cancelableOnTouchOutside(false)
                            .cancelableOnClickKeyBack(false)
                            .onClickToDismiss(R.id.btnClose)
                            .onClickToDismiss((clickedLayer, clickedView) -> {
                                CommonDialog.getDialog(activity, "注销提示", "确定注销当前账户？"
                                        , "取消", "确定"
                                        , new OnButtonClick() {
                                            @Override
                                            public void button01ClickListener() {

                                            }

                                            @Override
                                            public void button02ClickListener() {
                                                logOff();
                                            }
                                        });
                            }, R.id.agree);
                    // The layer is shown first; after that, its title and web view are looked up
                    // through the layer.
                    layer.show();
                    TextView title = layer.getView(R.id.title);
                    title.setText("注销协议");
                    WebView webView = layer.getView(R.id.webView);
                    // The deletion terms load only when the notice layout contains a webView.
                    if (webView != null) {
                        WebSettings settings = webView.getSettings();
                        settings.setJavaScriptEnabled(true);//允许js交互
                        // With no cache, the terms page is fetched fresh each time the layer
                        // opens.
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        settings.setTextZoom(100);//禁止系统字体影响
                        webView.loadUrl("http://www.app-host.example/images/file/details/logoff.html");
                    }
                } else {
                    // Deleting an account needs a logged-in user, so logged-out taps only get a
                    // notice.
                    ToastUtil.show("未登录任何账号");
                }
                break;
        }
    }

    //注销
    private void logOff() {
        // The stored user id is sent as a form field. Concatenating it with an empty string turns
        // it into text whatever its type.
        OkHttpUtils.post().url(ApiKit.getInstance().userLogoff())
                .addParams("userId", UserTask.getInstance().getUserId() + "")
                .build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure shows a fixed message and leaves the local session
                // untouched.
                ToastUtil.show("注销失败，请联系客服");
            }

            @Override
            public void onResponse(RetStringResult response, int id) {
                // Both outcomes show the server's message; on success the local session is ended.
                if (response.isOk()) {
                    ToastUtil.show(response.getMessage());
                    // This follows the same steps as the exit row: clear the session through
                    // CommonTask, close this screen, then open login.
                    CommonTask.getInstance().appExit(activity, false);
                    finish();
                    UserTask.getInstance().jumpLoginActivity(activity);
                } else {
                    ToastUtil.show(response.getMessage());
                }
            }
        });
    }
}
