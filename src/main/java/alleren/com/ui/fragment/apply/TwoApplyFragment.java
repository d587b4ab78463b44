/*
 * Shows the agreement step: a web page loaded into a CustomWebView, plus a checkbox whose state
 * isCheck reports.
 */
package alleren.com.ui.fragment.apply;

import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.CheckBox;

import com.belrovio.ui.fragment.BaseFragment;

import alleren.com.R;

public class TwoApplyFragment extends BaseFragment {

    private CustomWebView webView;
    private CheckBox       checkBox;

    @Override
    protected int setContentView() {
        return R.layout.fragment_apply02;
    }

    @Override
    protected void lazyLoad() {
        checkBox = (CheckBox) findView(R.id.c_box);

        webView = (CustomWebView) findView(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this view, and the cache is bypassed
        // so the page is fetched fresh on each load.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        webView.loadUrl("http://www.apply-site.example/files/details/promise.html");
    }

    public boolean isCheck() {
        return checkBox.isChecked();
    }
}
