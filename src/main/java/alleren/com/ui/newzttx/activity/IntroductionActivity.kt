/*
 * Shows a web page in a WebView, loading the URL passed as the "patch" intent extra with
 * JavaScript on and no cache, and the back button closes the screen. setData uses the binding that
 * initView inflates, so initView must run first.
 */
package alleren.com.ui.newzttx.activity

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient

import com.belrovio.ui.activity.BaseActivity

import alleren.com.databinding.ActivityIntroductionBinding

class IntroductionActivity:BaseActivity() {
    private lateinit var binding: ActivityIntroductionBinding
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
return 0
    }

    override fun initView() {
        binding = ActivityIntroductionBinding.inflate(layoutInflater)
        setContentView( binding.root)
    }

    override fun getData() {

    }

    override fun setData() {
        binding.webView.webViewClient = WebViewClient()
        //开启支持js
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // 不适用缓存
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A missing extra makes the non-null assertion below throw.
        val patch = intent.getStringExtra("patch")
        // 加载要显示的网页
        binding.webView.loadUrl(patch!!)
        binding.back.setOnClickListener { finish() }

    }
        }
