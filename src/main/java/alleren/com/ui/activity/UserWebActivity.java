/*
 * Shows either an address or a raw HTML string in a progress web view, with the title bar and
 * share button set by intent extras. getData reads the extras, then setData loads the content. For
 * the bargain detail and balance addresses, setData also registers a receiver that reloads the
 * page on a data-change broadcast, and onDestroy unregisters it. The back key and the close button
 * both go through backFinish, which steps through the web history before closing.
 */
package alleren.com.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belrovio.ui.view.ProgressWebView;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.webjs.InjectedChromeClient;

import alleren.com.R;
import alleren.com.task.UserJSMondth;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;

public class UserWebActivity extends com.belrovio.ui.activity.BaseActivity implements View.OnClickListener {
    private ProgressWebView webView;
    private TextView tvTitle;
    private String titleName;
    private String webData;
    private boolean isHasMore;
    private boolean isFinish;
    private boolean isHasTitle;
    /**
     * Set only for the bargain detail or balance pages; onDestroy unregisters it when it is
     * non-null.
     */
    private BroadcastReceiver bargainReceiver;

    @Override
    protected void initView() {
        webView = (ProgressWebView) findView(R.id.webView);
        tvTitle = (TextView) findView(R.id.tvTitle);
        findView(R.id.btnClose).setOnClickListener(this);
    }

    @Override
    protected void getData() {
        Intent intent = getIntent();
        titleName = intent.getStringExtra("title");
        webData = intent.getStringExtra("webPath");
        isHasMore = intent.getBooleanExtra("isHasMore", false);
        isFinish = intent.getBooleanExtra("isFinish", false);
        // The title bar is shown unless the extra says otherwise, while the share and finish flags
        // default to false.
        isHasTitle = intent.getBooleanExtra("isHasTitle", true);
    }

    @Override
    protected void setData() {
        if (isHasTitle) {
            tvTitle.setText(titleName);
        } else {
            findView(R.id.rl_title).setVisibility(View.GONE);
        }
        webView.setWebChromeClient(new InjectedChromeClient(tvTitle, webView.getProgressbar(), "webView", UserJSMondth.class));
        // Strings with an http or file prefix are loaded as addresses. Anything else, such as the
        // HTML built by the search page, is rendered as markup with a null base URL.
        if (webData.startsWith("http") || webData.startsWith("https") || webData.startsWith("file")) {
            webView.loadUrl(webData);
        } else {
            webView.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);
        }
        if (isHasMore) {
            findView(R.id.btnRight).setOnClickListener(this);
        } else {
            findView(R.id.btnRight).setVisibility(View.GONE);
        }

        // Prefix checks against ApiKit addresses decide whether the page reloads on a broadcast;
        // the bargain page also shows an invite tip dialog.
        if (webData.startsWith(ApiKit.getInstance().bargainDetail())) {
            bargainReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    webView.reload();
                }
            };
            BroadcastUtil.registerDataChangeReceiver(activity, bargainReceiver, getString(R.string.action_update_bargain_web));
            CommonDialog.getTipDialog(activity, "点击邀请好友砍价\n\n砍多少，就返现多少");
        }
        if (webData.startsWith(ApiKit.getInstance().myBalance())) {
            bargainReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    webView.reload();

                }
            };
            BroadcastUtil.registerDataChangeReceiver(activity, bargainReceiver, getString(R.string.action_update_web));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnClose) {
            backFinish();
        } else if (view.getId() == R.id.btnRight) {
            // The bargain page shares using the stored order id; other pages share their own
            // address and title.
            if (webData.startsWith(ApiKit.getInstance().bargainDetail())) {
                String order_id = PreferenceUtil.getString("bargain_order_id");
                UserJSMondth.bargainShare(activity, order_id);
            } else {
                UserJSMondth.homeShare(webView, webData, titleName);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With isFinish set, closing is left to the page's finish() script and the activity is not
     * finished here. Otherwise back steps through the web history first, and only when no history
     * is left does it call the script and finish.
     */
    private void backFinish() {
        if (isFinish) {
            webView.loadUrl("javascript:finish()");
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                webView.loadUrl("javascript:finish()");
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the web view and drops the receiver so that broadcasts no longer reach this
        // page.
        super.onDestroy();
        webView.destroy();
        if (bargainReceiver != null) {
            BroadcastUtil.unregisterReceiver(activity, bargainReceiver);
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_web;
    }
}
