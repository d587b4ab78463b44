/*
 * Hosts the exam web page in a WebView and connects it to native face capture. initView reads the
 * ids, name, type and capture flag from the intent. getData enables JavaScript and DOM storage,
 * writes those values into the page's localStorage each time a page starts loading, and exposes a
 * bridge named "exit". Through that bridge the page can close the activity or ask for a face
 * photo. The photo comes back through onActivityResult with request code 200. Each new URL is
 * added to list, and the whole list is handed to the page's uploadPhoto function.
 */
package alleren.com.ui.fragment.coursevideo.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.JsonUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import alleren.com.R;
import alleren.com.ui.fragment.apply.CustomWebView;
import alleren.com.ui.fragment.face.ExamFaceVerifyActivity;

public class WebActivity extends BaseActivity {

    CustomWebView webView;
    private String cId;
    private String cList;
    private String cName;
    private String type;
    private String userId;

    private BroadcastReceiver finishReceiver;

    @Override
    protected void initView() {
        webView = findView(R.id.webView);
        userId = getIntent().getStringExtra("userid");
        cId = getIntent().getStringExtra("cid");
        Log.e("", "initView: "+cId );
        cList = getIntent().getStringExtra("list");
        cName = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        // With the default 0, catchPhoto ignores every request. Capture only works when the
        // launcher passes 1.
        isExamCatch = getIntent().getIntExtra("isExamCatch",0);
    }

    @Override
    protected void getData() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        getCacheDir().getAbsolutePath();
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        JavaScriptMethods javaScriptMethods = new JavaScriptMethods(this, webView);
        // The page reaches these methods under the JavaScript name "exit", for example
        // exit.invokeMethods().
        webView.addJavascriptInterface(javaScriptMethods,"exit");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // The storage values are written again at every page start, including history
                // navigation and reloads, so each load of the exam page finds them.
                writeStorage(view);

            }
        });

        // The random r value gives each load a distinct URL.
        webView.loadUrl("http://www.courses.example/mobile/appExam.html?" +
                "courseId=" + cId + "&examType=" + type+"&r="+Math.random());

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.web_layout;
    }
    /**
     * Collects every photo URL returned during this exam, and the page always receives the full
     * list.
     */
    private final List<String> list = new ArrayList<>();
    /**
     * False while a face capture is in progress, so repeated catchPhoto calls from the page do not
     * open several capture screens.
     */
    private boolean isStart = true;
    private int isExamCatch;

    @Override
    protected void onDestroy() {
        // The WebView is blanked, cleared and destroyed before the broadcast receiver is released
        // and the base class is torn down.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
        }
        BroadcastUtil.unregisterReceiver(activity, finishReceiver);
        super.onDestroy();
    }

    public void writeData(){
        writeStorage(webView);
    }

    /**
     * JSONObject.quote turns each value into an escaped JavaScript string literal, and
     * String.valueOf writes a null as "null". cList must hold valid JSON: JSON.parse then
     * re-stringify stores a normalised copy, while invalid text makes that statement throw and
     * 'list' is not written.
     */
    private void writeStorage(WebView view) {
        view.evaluateJavascript("localStorage.setItem('list',JSON.stringify(JSON.parse("
                + JSONObject.quote(String.valueOf(cList)) + ")));", null);
        view.evaluateJavascript("localStorage.setItem('userId'," + JSONObject.quote(String.valueOf(userId)) + ");", null);
        view.evaluateJavascript("localStorage.setItem('examProjectName'," + JSONObject.quote(String.valueOf(cName)) + ");", null);
        view.evaluateJavascript("localStorage.setItem('type','app');", null);
    }

    @Override
    protected void setData() {
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        BroadcastUtil.registerDataChangeReceiver(activity, finishReceiver, "finish");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 200, the code catchPhoto uses, is handled. A
        // cancelled capture leaves isStart false, so later catchPhoto calls keep returning early.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            String photoUrl = data.getStringExtra("photoUrl");
            list.add(photoUrl);
            isStart = true;
            // The accumulated list is sent, not just the newest URL. After two captures,
            // uploadPhoto receives both.
            String javascript = "javascript:uploadPhoto(" + JsonUtil.toJson(list) + ")";
            webView.loadUrl(javascript);
        }
    }

    public class JavaScriptMethods {
        private static final String TAG = "JavaScriptMethods";
        private Activity mActivity;

        private WebView mWebView;

        public JavaScriptMethods(Activity mContext, WebView webView) {
            this.mActivity = mContext;
            mWebView = webView;
            // On key-down only, so one press moves back one step in the page history. When there
            // is no history, it returns false and the activity handles the back key itself.
            mWebView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {//只处理一次
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });
        }

        @JavascriptInterface
        public void invokeMethods() {
            Log.e(TAG, "invokeMethods: ");
            mActivity.finish();
        }

        @JavascriptInterface
        public void catchPhoto() {
            // A capture runs only when none is in progress, the exam enables capture, and the exam
            // type is "0".
            if (!isStart || isExamCatch != 1) {
                return;
            }
            if (type.equals("0")) {
                Intent intent = new Intent(mActivity, ExamFaceVerifyActivity.class);
                intent.putExtra("type", "人脸对比");
                activity.startActivityForResult(intent, 200);
                // Capture stays blocked until onActivityResult receives a successful result and
                // sets isStart back to true.
                isStart = false;

            }

        }


    }
}
