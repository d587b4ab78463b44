/*
 * Agreement step of the application flow: shows a fixed promise page in a CustomWebView and
 * exposes the checkbox so the flow can ask whether the user agreed.
 */
package alleren.com.ui.fragment.apply;

import android.webkit.WebViewClient;
import android.widget.CheckBox;

import com.belrovio.ui.fragment.BaseFragment;

import alleren.com.R;

public class FourApplyFragment extends BaseFragment {

    private CustomWebView webView;
    private CheckBox checkBox;

    @Override
    protected int setContentView() {
        return R.layout.fragment_apply04;
    }

    @Override
    protected void lazyLoad() {
        checkBox = (CheckBox) findView(R.id.c_box);
        webView = (CustomWebView) findView(R.id.webView);
        // Setting a plain WebViewClient makes links open inside this view instead of an outside
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("http://www.training-portal.example/patch/app/html/promise.html");
    }

    public boolean isCheck() {
        // Only valid after lazyLoad has bound the checkbox; before that the field is null.
        return checkBox.isChecked();
    }
}
