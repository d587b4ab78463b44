/*
 * Shows either a web page or an HTML string, taken from the webPath intent extra, in a
 * ProgressWebView with a title bar. getData copies matching cookies from the OkHttp persistent
 * store into the WebView's CookieManager and reads the extras. setData then installs the chrome
 * client, loads the content, and shows or hides the share button. Back navigates the page history
 * before closing the activity.
 */
package com.belrovio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.ui.view.ProgressWebView;
import com.belrovio.webjs.InjectedChromeClient;
import com.belrovio.webjs.WebViewJSMondth;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.List;

import okhttp3.Cookie;

public class WebActivity extends BaseActivity implements View.OnClickListener {

    private String titleName;
    private String webData;
    private ProgressWebView webView;
    private TextView tvTitle;
    /**
     * Read from the isHasMore extra; when true the right button shares the page, otherwise the
     * button is hidden.
     */
    private boolean isHasMore = false;
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initView() {
        webView = findView(R.id.webView);
        tvTitle = findView(R.id.tvTitle);

        findView(R.id.btnClose).setOnClickListener(this);//关闭按钮
    }

    @Override
    protected void getData() {
        PersistentCookieStore persistentCookieStore = new PersistentCookieStore(this);
        List<Cookie> cookies = persistentCookieStore.getCookies();
        if (cookies != null) {
            for (int i = 0; i < cookies.size(); i++) {
                // Only cookies for that exact host whose path contains wx are copied, each set on
                // the site root as a name=value pair. This happens in getData, before setData
                // loads the page, so the first request already carries them.
                if ("www.webapp.example".equals(cookies.get(i).domain())) {
                    if (cookies.get(i).path().contains("wx")) {
                        syncCookie("http://www.webapp.example", cookies.get(i).name() + "=" + cookies.get(i).value());//同步cookie
                    }
                }
            }
        }
        // The webPath extra must be present, since setData calls startsWith on it.
        Intent intent = getIntent();
        titleName = intent.getStringExtra("title");
        webData = intent.getStringExtra("webPath");
        isHasMore = intent.getBooleanExtra("isHasMore", false);//是否有更多信息

    }
    public boolean syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookie);
        String cookieStr = cookieManager.getCookie(url);
        // Returns true when the CookieManager holds any cookie for the url after the set, not only
        // the one just added.
        return !TextUtils.isEmpty(cookieStr);
    }
    @Override
    protected void setData() {

        tvTitle.setText(titleName);
        webView.setWebChromeClient(new InjectedChromeClient(tvTitle, webView.getProgressbar(), "webView", WebViewJSMondth.class));
        if (webData.startsWith("http") || webData.startsWith("https") || webData.startsWith("file")) {
            webView.loadUrl(webData);
        } else {
            webView.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);
        }

        if (isHasMore)
            findView(R.id.btnRight).setOnClickListener(this);
        else
            findView(R.id.btnRight).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnClose) {
            finish();
        } else if (v.getId() == R.id.btnRight) {
            Intent textIntent = new Intent();
            textIntent.setAction(Intent.ACTION_SEND);
            // Only web addresses are shared as they are; HTML content or file paths share the site
            // root instead.
            if (webData.startsWith("http") || webData.startsWith("https")) {
                textIntent.putExtra(Intent.EXTRA_TEXT, webData);
            } else {
                textIntent.putExtra(Intent.EXTRA_TEXT, "http://www.webapp.example");
            }
            textIntent.setType("text/plain");
            startActivity(Intent.createChooser(textIntent, "示例应用，示例应用"));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//返回上一页
            // Consumes every back press: it steps back through the page history and only closes
            // the activity once there is none left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources; the view must not be used after this.
        webView.destroy();
    }
}
