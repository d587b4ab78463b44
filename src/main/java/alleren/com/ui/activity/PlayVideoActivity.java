/*
 * Shows the page named by the "webPath" intent extra in a progress web view with its progress bar
 * hidden, and offers a fallback player page on long press. While the page loads, the web view
 * client inspects each request; when it sees a matching m3u8 stream address it builds a player
 * address from it and stores it in oUrl. A long press loads whatever oUrl holds at that moment.
 * setData relies on initView having found the view and on getData having read the extra.
 */
package alleren.com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.ui.view.ProgressWebView;
import com.belrovio.util.ToastUtil;

import alleren.com.R;

public class PlayVideoActivity extends BaseActivity{

    private ProgressWebView webView;

    private String webData;
    /**
     * Written only by the request interception below, so it stays null until a matching stream
     * request has been seen.
     */
    public String oUrl;

    @Override
    protected void initView() {
        webView = (ProgressWebView) findView(R.id.webView);
    }

    @Override
    protected void getData() {
        // Tells the user on entry to long-press the screen if playback fails.
        ToastUtil.show("如果播放失败，请长按屏幕播放");
        webData = getIntent().getStringExtra("webPath");
    }

    @Override
    protected void setData() {
        webView.loadUrl(webData);
        webView.getProgressbar().setVisibility(View.GONE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                url = "http://player.youku.com/embed/" + url;
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // 从 m3u8 地址中取出视频标识，拼成长按时加载的播放地址
                if (url.contains("m3u8") && url.contains("http://www.haohaohunba.com")) {
                    // Keeps the last path segment and drops 5 characters from the end, the length
                    // of ".m3u8", so ".../abc123.m3u8" yields "abc123".
                    url = url.substring(url.lastIndexOf("/") + 1, url.length() - 5);
                    oUrl = "http://player.youku.com/embed/" + url;
                }
                // The request itself is never altered; the default client returns null, so the web
                // view loads it as usual.
                return super.shouldInterceptRequest(view, request);
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                webView.loadUrl(oUrl);
                // Returning true consumes the long press, so no other long-click handling runs.
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId(Bundle bundle) {
        return R.layout.web_view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the web view's resources once the activity is being destroyed.
        webView.destroy();
    }
}
