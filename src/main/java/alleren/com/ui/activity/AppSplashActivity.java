/*
 * Runs the launch screen. While choosing the layout it makes sure a push number is stored, goes
 * full screen and starts LoginService if a login type was saved. initView starts the applyShow
 * request in the background and a three-second timer; when the timer ends, HomeActivity opens. The
 * timer does not wait for the request, so HomeActivity may open before the setting is saved. Any
 * push message parcel on the launching intent is passed on to HomeActivity, and push SDK lifecycle
 * calls happen only when the isYES preference is true.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.belrovio.util.CountDownTimer;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.RandomUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.AppPush;
import alleren.com.service.LoginService;
import alleren.com.util.ApiKit;

/**
 * 启动首页。
 */
public class AppSplashActivity extends com.belrovio.ui.activity.BaseActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        // 推送标识：本地没有推送编号时随机生成一个
        int informID = PreferenceUtil.getInt(getString(R.string.key_push_number));
        // A stored zero counts as no number yet. A random value from RandomUtils in the 1 to
        // 500000 range is saved once and reused on later launches.
        if (informID == 0) {
            informID = RandomUtils.getRandom(1, 500000);
            PreferenceUtil.putInt(getString(R.string.key_push_number), informID);
        }
        fullScreen();
        // 如果本地有记录loginType就开启登录服务
        if (!TextUtils.isEmpty(PreferenceUtil.getString("loginType"))) {
            Intent intentService = new Intent(activity, LoginService.class);
            startService(intentService);
        }
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // The request is sent first and not awaited; the countdown below runs on its own.
        getAppShow();
        //设置启动时长
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Fires after 3000 ms; the 1000 ms ticks do nothing.
                jumpMainActivity();
            }
        }.start();
    }

    /**
     * 跳转到主界面
     */
    private void jumpMainActivity() {
        //先获取intent
        Intent intent = getIntent();
        if (intent != null) {
            // The push parcel is passed on under the same key so HomeActivity can read it, and
            // finish removes the splash from the back stack.
            AppPush appPush = intent.getParcelableExtra(getString(R.string.key_push_message));
            if (appPush != null) {
                Intent intent1 = new Intent(this, HomeActivity.class);
                intent1.putExtra(getString(R.string.key_push_message), appPush);
                startActivity(intent1);
                finish();
            } else {
                // With no push message, or with no intent at all, the same plain jump to
                // HomeActivity is used.
                IntentUtil.getInstance().jumpActivity(this, HomeActivity.class, true);
            }
        } else {
            IntentUtil.getInstance().jumpActivity(this, HomeActivity.class, true);
        }
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void setData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        //YES 需要消息推送 NO 不需要消息推送
        if (PreferenceUtil.getBoolean("isYES",false)) {
            JPushInterface.onResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same preference check as onResume, so the push SDK's resume and pause calls
        // stay paired.
        if (PreferenceUtil.getBoolean("isYES",false)) {
            JPushInterface.onPause(this);
        }
    }

    /**
     * 获取applyShow配置并保存到本地
     */
    private void getAppShow(){
        System.out.println("applyShow："+"*******************************");
        OkHttpUtils.post().url(ApiKit.getInstance().applyShow()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println("applyShow："+e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // Only constantValue is kept, saved under the preference key "applyShow". An empty
                // or non-JSON body keeps the saved value.
                try {
                    JSONObject jsonObject=  JSONObject.parseObject(response);
                    String data=jsonObject.getString("constantValue");
                    PreferenceUtil.putString("applyShow",data);
                    System.out.println("applyShow："+data);
                } catch (RuntimeException e) {
                    System.out.println("applyShow："+e.toString());
                }
            }
        });
    }
}
