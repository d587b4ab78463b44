/*
 * Shows a web page in an AgentWeb view inside the flContent frame, taking the url and title from a
 * Bundle stored under the "bundle" intent extra. initView loads the page and gives its JavaScript
 * an AgentInterface. setData, which needs the title that initView stored, sets the bar title.
 * Pause, resume and destroy reach AgentWeb's web lifecycle before the superclass handles them.
 */
package alleren.com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belrovio.ui.activity.BaseActivity;
import com.just.agentweb.AgentWeb;

import alleren.com.R;
import alleren.com.bean.AgentInterface;

public class WebFileActivity extends BaseActivity {
    private AgentWeb mAgentWeb;
    private String title;

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutId(Bundle bundle) {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView() {
        // Without a "bundle" extra this is null and the next line throws a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String url = bundle.getString("url");
        title = bundle.getString("title");
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((FrameLayout)findView(R.id.flContent), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // Page scripts reach the AgentInterface as the global "webView" object.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("webView", new AgentInterface(mAgentWeb, activity));

    }

    @Override
    protected void setData() {
        backClick();
        setCenterTitle(title);
        rightClick().setVisibility(View.GONE);


    }

    @Override
    public void onPause() {
        this.mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        this.mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        this.mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
