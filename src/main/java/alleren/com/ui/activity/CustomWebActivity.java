/*
 * Shows either a web address or an HTML string in a ProgressWebView with a title bar, a close
 * button and an optional share button, all driven by the intent extras "title", "webPath" and
 * "isHasMore". initView configures JavaScript, storage, zoom and caching, getData reads the
 * extras, and setData installs a chrome client that drives the progress bar and title, then loads
 * the content. Back steps through page history before closing, and the view is destroyed with the
 * activity.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.ui.view.ProgressWebView;

import alleren.com.R;

public class CustomWebActivity extends BaseActivity implements View.OnClickListener {
    private ProgressWebView webView;
    private TextView tvTitle;
    private String titleName;
    /**
     * Holds either a URL or raw HTML; the prefix checks in setData and onClick tell which.
     */
    private String webData;
    /**
     * Defaults to false when the extra is absent, which hides the share button.
     */
    private boolean isHasMore;

    @Override
    protected void initView() {
        webView = (ProgressWebView) findView(R.id.webView);
        tvTitle = (TextView) findView(R.id.tvTitle);
        findView(R.id.btnClose).setOnClickListener(this);
        //启用支持javascript
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        //支持缩放(适配到当前屏幕)
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // 支持缩放
        settings.setSupportZoom(true);

        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        //不显示webView缩放按钮
        settings.setDisplayZoomControls(false);

        // Serves a cached copy whenever one exists, even if stale, and goes to the network only
        // when none does.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // 设置是否允许webview使用File协议
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");// 设置编码格式
    }

    @Override
    protected void getData() {
        Intent intent = getIntent();
        titleName = intent.getStringExtra("title");
        webData = intent.getStringExtra("webPath");
        isHasMore = intent.getBooleanExtra("isHasMore", false);
    }

    @Override
    protected void setData() {
        tvTitle.setText(titleName);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Default alert handling, with the page URL replaced by null.
                return super.onJsAlert(view, null, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: at 40 the bar is shown and set to 40; at 100 it is hidden until a later
                // load reports less than 100.
                if (newProgress < 100) {
                    if (webView.getProgressbar().getVisibility() == View.GONE) {
                        webView.getProgressbar().setVisibility(View.VISIBLE);
                    }
                    webView.getProgressbar().setProgress(newProgress);
                } else {
                    webView.getProgressbar().setVisibility(View.GONE);
                }
                // 用页面标题替换标题栏文字，空白页除外
                if (!TextUtils.isEmpty(view.getTitle()) && tvTitle != null && !view.getTitle().contains("about:blank"))
                    tvTitle.setText(view.getTitle());
                super.onProgressChanged(view, newProgress);

            }
        });
        if (webData.startsWith("http") || webData.startsWith("https") || webData.startsWith("file")) {
            webView.loadUrl(webData);
        } else {
        	webView.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);
        }
        // The share listener is attached only when isHasMore is set; otherwise the button is
        // removed from layout.
        if (isHasMore) {
            findView(R.id.btnRight).setOnClickListener(this);
        } else {
            findView(R.id.btnRight).setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_web;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnClose) {
            finish();
        } else if (v.getId() == R.id.btnRight) {
            // 调用系统分享
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Web addresses are shared as they are; file paths or raw HTML share a fixed site
            // address instead.
            if (webData.startsWith("http") || webData.startsWith("https")) {
                intent.putExtra(Intent.EXTRA_TEXT, webData);
            } else {
                intent.putExtra(Intent.EXTRA_TEXT, "http://www.exam-portal.example");
            }
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "学习平台，学习平台"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键优先在网页内后退
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            // Returning true consumes back here, so the superclass never receives it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources once the activity is torn down.
        webView.destroy();
    }
}
