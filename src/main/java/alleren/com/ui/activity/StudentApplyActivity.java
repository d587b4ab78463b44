/*
 * Shows the student sign-up web page in an AgentWeb view that fills the common layout's content
 * frame. Page script can call into the app through an AgentInterface registered as "webView". A
 * "student_apply_success" broadcast sends the user on to the order list. The activity passes
 * pause, resume and destroy on to the web view, and back presses go through its history before
 * closing the screen.
 */
package alleren.com.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.IntentUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;

import alleren.com.R;
import alleren.com.bean.AgentInterface;

public class StudentApplyActivity extends BaseActivity {

    private AgentWeb mAgentWeb;
    private String title;

    @Override
    protected void initView() {
        // Strict security checking is turned on, and the page loads as soon as the view is ready.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent((FrameLayout) findView(R.id.flContent), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()// 使用默认进度条
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .createAgentWeb()
                .ready()
                .go("http://www.company.example/baoming/html/index.html");

        // Registered under "webView", which is the name the page's script uses to reach the Java
        // object.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("webView", new AgentInterface(mAgentWeb, activity));
        // Registered here and removed in onDestroy, so a successful sign-up only redirects while
        // this screen exists.
        BroadcastUtil.registerDataChangeReceiver(activity, receiver, "student_apply_success");
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void setData() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mAgentWeb.back() returns false when there is no earlier page, so the screen
                // closes only once the web history is used up.
                if (!mAgentWeb.back()) {
                    finish();
                }
            }
        });
        setCenterTitle("学员报名");
        rightClick().setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId(Bundle SavedInstanceState) {
        return R.layout.activity_common_layout;
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also goes through web history first. It falls to the default
        // handling, which closes the screen, only when nothing is left to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
            if (mAgentWeb.back())
                return true;
        return super.onKeyDown(keyCode, event);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Opens the order list with the "全部" (all) filter and type 0. The true flag is passed
            // to jumpActivity together with the bundle.
            Bundle bundle = new Bundle();
            bundle.putString("orderProgress", "全部");
            bundle.putInt("type", 0);
            IntentUtil.getInstance().jumpActivity(activity, PersonOrderListActivity.class, true, bundle);
        }
    };

    @Override
    protected void onDestroy() {
        // Cache clearing is wrapped so that an error here cannot stop the web view being destroyed
        // or the receiver being unregistered below.
        try {
            mAgentWeb.getWebCreator().getWebView().clearCache(true);
            AgentWebConfig.clearDiskCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAgentWeb.getWebLifeCycle().onDestroy();
        if (receiver != null) {
            BroadcastUtil.unregisterReceiver(activity, receiver);
        }
        super.onDestroy();
    }
}
