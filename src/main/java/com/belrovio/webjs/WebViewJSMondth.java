/*
 * Static methods a page can call through InjectedChromeClient; each takes the page's WebView
 * first, as that client requires.
 */
package com.belrovio.webjs;

import android.webkit.WebView;

import com.belrovio.util.ActivityManager;

/**
 * 网页可调用的默认方法（经InjectedChromeClient）
 */
public class WebViewJSMondth {

    /**
     * 网页的关闭操作：能后退时后退，否则关闭当前页面
     */
    public static void finishWeb(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            ActivityManager.getActivityManager().finishActivity();
        }
    }
}
