/*
 * Shows one subject's detail page. It reads the subject id from the launching Intent and posts it
 * to the subject detail endpoint. From the response it fills the name, the sign-up count, the
 * comment count, up to two comment previews, an image carousel and an embedded details page.
 * initView creates the view binding that the response callback and setData's listeners all write
 * to, so it has to run before them. detailBean is the shared state: the apply button shows its
 * notice dialog only after a response has been parsed into it.
 */
package alleren.com.ui.newzttx.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrovio.ui.activity.BaseActivity
import com.belrovio.util.ToastUtil
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import per.goweii.anylayer.AnyLayer
import alleren.com.R
import alleren.com.databinding.ActivityMalldetailsBinding
import alleren.com.task.GlideImageLoader
import alleren.com.task.IntentTask
import alleren.com.task.UserTask
import alleren.com.ui.comment.CommentActivity
import alleren.com.ui.fragment.coursevideo.utils.OnClickTime
import alleren.com.ui.groupApply.GroupAppleActivity
import alleren.com.ui.newzttx.adapter.TestAdapter
import alleren.com.ui.newzttx.bean.SubjectDetailsBean
import alleren.com.util.ApiKit
import alleren.com.util.CommonUtil
import alleren.com.util.LogUtils

class MalldetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityMalldetailsBinding
    /**
     * Stays null until a response without "fail" has been parsed; the btnOk handler checks it to
     * choose between a wait toast and the notice dialog.
     */
    var detailBean: SubjectDetailsBean? = null
    var isShow = false
    var testAdapter: TestAdapter? = null
    /**
     * Starts as "11" and is replaced in getData. The same value is sent in the request and passed
     * on to CommentActivity and ApplyActivity.
     */
    var subjectId = "11"
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // The screen's layout is set in initView through the view binding, not through this id.
        return 0
    }

    val mHandler = Handler()
    override fun initView() {
        binding = ActivityMalldetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This layout manager reports that it cannot scroll vertically, so the list of explain
        // lines does not scroll on its own.
        binding.listMode.layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        testAdapter = TestAdapter()
        binding.listMode.adapter = testAdapter
    }

    override fun getData() {
        subjectId = intent.getStringExtra("subjectId")!!
        LogUtils.e(subjectId)
        if (subjectId.isEmpty() && subjectId == null) {
            subjectId = "11"
        }
        // Sends subjectId as a form parameter. The result comes back asynchronously in one of the
        // two callback methods below.
        OkHttpUtils.post().url(ApiKit.getInstance().subjectDetail())
            .addParams("subjectId", subjectId)
            .build().execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception?, id: Int) {
                    ToastUtil.show("数据获取失败${e?.message}")
                }

                override fun onResponse(response: String?, id: Int) {
                    Log.e("TAG", "onResponse: $response")
                    // Any response text containing "fail" counts as a failure. The tip view is
                    // shown and the method returns, so detailBean and the other views stay as they
                    // were.
                    if (response!!.contains("fail")) {
                        binding.tip.visibility = View.VISIBLE
                        return
                    } else {
                        binding.tip.visibility = View.GONE
                    }
                    detailBean = SubjectDetailsBean.objectFromData(response)
                    // detailBean is already assigned at this point, so even when data is null the
                    // apply button will open the dialog.
                    if (detailBean?.data == null) return
                    detailBean?.data?.explainLine?.let { testAdapter?.setData(it) }
                    binding.subjectName.text = detailBean?.data?.name
                    val applynums = detailBean?.data?.applyNum
                    // For example, an applyNum of 25 shows as "25人已报名".
                    binding.applynum.text = "${applynums}人已报名"
                    val comment = detailBean?.data?.allCommentNum
                    binding.allCommentnum.text = "评价($comment)"

                    // The pinglun list drives the comment preview section; see comment() for how
                    // many entries are shown.
                    comment(detailBean?.pinglun!!)

                    val banner = detailBean?.data?.banner
                    if (!banner.isNullOrEmpty()) {
                        // The banner field is a comma-separated string, so "a.jpg,b.jpg" becomes
                        // two carousel pages.
                        val images = banner.split(",")
                        setBanner(images)
                    }
                    val url = detailBean?.data?.detailsUrl
                    if (!url.isNullOrEmpty())
                        setwebview(url)
                }
            })
    }

    /**
     * Loads the details page with JavaScript enabled and LOAD_NO_CACHE, so the page is fetched
     * again on every load. The page's console messages are sent to the log.
     */
    public fun setwebview(url: String) {
        binding.customWebView.webViewClient = WebViewClient()
        binding.customWebView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                LogUtils.e("aaaaa" + consoleMessage.message())
                return super.onConsoleMessage(consoleMessage)
            }
        }
        binding.customWebView.settings.javaScriptEnabled = true
        binding.customWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.customWebView.loadUrl(url)
    }

    /**
     * An empty list hides the whole comment section. Otherwise the first entry is filled in, and
     * the second one too when there are at least two; later entries are not shown. Each name falls
     * back to the phone number when the nickname is null or empty, and the star count is
     * comment_star converted to an Int.
     */
    fun comment(comm: List<SubjectDetailsBean.PingLun>) {
        if (comm.isEmpty()) {
            binding.commentRoot.visibility = (View.GONE)
        } else {
            binding.commentRoot.visibility = (View.VISIBLE)
            if (comm.size >= 1) {
                val user_nick = comm[0].user_nick
                val user_phone = comm[0].user_phone
                if (user_nick.isNullOrEmpty()) {
                    binding.name.text = user_phone
                } else {
                    binding.name.text = user_nick
                }

                binding.content.text = comm[0].comment_content
                binding.star.setStarRating(comm[0].comment_star.toInt())
                CommonUtil.loadUserImage(
                    binding.head,
                    comm[0].user_head,
                    R.mipmap.default_head_icon
                )

                // comment1 is set visible only here. With a single comment, it keeps whatever
                // visibility the layout gives it.
                if (comm.size >= 2) {
                    binding.comment1.visibility = (View.VISIBLE)
                    val user_nick1: String? = comm[1].user_nick
                    val user_phone1 = comm[1].user_phone
                    if (!user_nick1.isNullOrEmpty()) {
                        binding.name1.text = user_nick1
                    } else {
                        binding.name1.text = user_phone1
                    }

                    binding.content1.text = comm[1].comment_content
                    binding.star1.setStarRating(comm[1].comment_star.toInt())
                    CommonUtil.loadUserImage(
                        binding.head1,
                        comm[1].user_head,
                        R.mipmap.default_head_icon
                    )
                }
            }
        }
    }

    /*
           轮播图
        */
    private fun setBanner(images: List<String>) {
        // Sets the carousel to autoplay every 10000 ms (10 s), with a centered indicator and up to
        // five offscreen pages kept.
        binding.banner.setBannerStyle(2)
        binding.banner.setImageLoader(GlideImageLoader())
        binding.banner.setImages(images)
        binding.banner.setBannerAnimation(Transformer.Default)
        binding.banner.isAutoPlay(true)
        binding.banner.setDelayTime(10000)
        binding.banner.setIndicatorGravity(BannerConfig.CENTER)
        binding.banner.setOffscreenPageLimit(5)
        // position indexes the same images list, so a tap opens the image viewer on the URL of the
        // page that was tapped.
        binding.banner.setOnBannerListener { position ->
            IntentTask.getInstance().jumpImageActivity(activity, images[position], 0)
        }
        binding.banner.start()
    }

    override fun setData() {
        binding.back.setOnClickListener { v: View? -> finish() }
        // Opens the full comment list with the same subjectId and type 4 that both preview rows
        // below use.
        binding.more.setOnClickListener { view ->
            val intent = Intent(activity, CommentActivity::class.java)
            intent.putExtra("subjectId", subjectId)
            intent.putExtra("type", 4)
            startActivity(intent)
        }
        binding.btnOk.setOnClickListener {
            if (detailBean == null) {
                ToastUtil.show("数据正在加载，请稍候！！！")
            } else {
                // The dialog cannot be closed by tapping outside it or pressing back; only
                // btnClose or agree dismiss it.
                val layer = AnyLayer.dialog(activity)
                    .contentView(R.layout.notice)
                    .backgroundDimDefault()
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .onClickToDismiss(R.id.btnClose)
                    .onClickToDismiss({ _, _ ->
                        if (OnClickTime.isFastDoubleClick()) return@onClickToDismiss
                        // A fast double click returns early. A logged-in user goes to
                        // ApplyActivity with the id and name in a Bundle stored under "bundle";
                        // anyone else is sent to login.
                        if (UserTask.getInstance().isLogin) {
                            val intent = Intent(this@MalldetailsActivity, ApplyActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("id", subjectId)
                            bundle.putString("name", detailBean?.data?.name)
                            intent.putExtra("bundle", bundle)
                            startActivity(intent)
                        } else {
                            UserTask.getInstance().jumpLoginActivity(activity)
                        }
                    }, R.id.agree)
                layer.show()
                // The dialog's WebView is looked up after show() and loads the fixed notice page
                // with JavaScript on and no cache. The null-checked calls skip these steps if the
                // view is not found.
                val view1 = layer.getView<WebView>(R.id.webView)
                view1?.webViewClient = WebViewClient()
                view1?.settings?.javaScriptEnabled = true
                view1?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
                view1?.loadUrl("http://www.exam-portal.example/files/details/charge.html")
            }
        }
        binding.comment.setOnClickListener { view ->
            val intent = Intent(activity, CommentActivity::class.java)
            intent.putExtra("subjectId", subjectId)
            intent.putExtra("type", 4)
            startActivity(intent)
        }
        binding.comment1.setOnClickListener { view ->
            val intent = Intent(activity, CommentActivity::class.java)
            intent.putExtra("subjectId", subjectId)
            intent.putExtra("type", 4)
            startActivity(intent)
        }
        binding.call.setOnClickListener{
            // The call button opens GroupAppleActivity without passing any extras.
            IntentTask.getInstance().jumpActivity(activity, GroupAppleActivity::class.java)
        }
    }
}
