/*
 * Shows the detail page of the education subject named by the "subjectId" intent extra. A web view
 * loads the subject's HTML page, and one HTTP call fills the header, a list of promotion records
 * and a list of comments. Tapping a record submits an order and opens EducationPayActivity.
 * initView must inflate binding first, because getData's callback and every listener set in
 * setData write to it. The school name sent with an order is read back from the titles view that
 * getData's response fills, so an order placed before that response arrives sends whatever text
 * the view already shows.
 */
package alleren.com.ui.education

import android.content.Intent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

import androidx.recyclerview.widget.LinearLayoutManager

import com.belrovio.util.ToastUtil
import com.belrovio.util.glide.GlideUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import alleren.com.R
import alleren.com.databinding.ActivityEducationBinding
import alleren.com.task.UserTask
import alleren.com.ui.activity.BaseActivity
import alleren.com.ui.comment.CommentActivity
import alleren.com.ui.comment.utlis.HttpJsonUtlis
import alleren.com.ui.education.adapter.DetailsCommentAdapter
import alleren.com.ui.education.adapter.ProfessionalAdapter
import alleren.com.ui.education.data.ProfessionalData
import alleren.com.ui.widget.VerticalItemDecoration
import alleren.com.util.ApiKit

class EducationActivity : BaseActivity() {

    /**
     * Assigned in initView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivityEducationBinding
    val commentAdapter = DetailsCommentAdapter()
    val professionalAdapter = ProfessionalAdapter()
    /**
     * Filled from the intent in setData and passed to CommentActivity by both comment listeners.
     */
    var subjectId = ""

    override fun initView() {
        binding = ActivityEducationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.professional.layoutManager = LinearLayoutManager(this)
        binding.professional.addItemDecoration(VerticalItemDecoration(15, 15, 15, 15))
        binding.professional.adapter = professionalAdapter

        // The label names what the next tap will do. When the adapter's move flag is true, the
        // text becomes "查看更多" and the flag flips to false; the next tap reverses both.
        binding.dragDown.setOnClickListener {
            binding.dragDown.text = if (professionalAdapter.move){
                "查看更多"
            }else{
                "收起更多"
            }
            professionalAdapter.setMove1(!professionalAdapter.move)
        }

        binding.commentListView.layoutManager = LinearLayoutManager(this)
        binding.commentListView.addItemDecoration(VerticalItemDecoration(15, 15, 15, 15))
        binding.commentListView.adapter = commentAdapter
        // The subject id from the intent is appended as the page's id query parameter.
        setwebview("http://kaozheng.example/files/educationDetails/" +
               "projectDetail.html?id="+intent.getStringExtra("subjectId"))

    }

    /**
     * JavaScript is enabled and caching is off, so each call fetches the page fresh. The chrome
     * client only passes console messages to the default handling.
     */
    fun setwebview(url: String) {
        binding.customWebView.setWebViewClient(WebViewClient())
        binding.customWebView.setWebChromeClient(object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }
        })
        binding.customWebView.settings!!.javaScriptEnabled = true
        binding.customWebView.settings!!.cacheMode = WebSettings.LOAD_NO_CACHE;
        binding.customWebView.loadUrl(url)
    }

    /**
     * Requests the details for this subject id and the current user id. On a response it fills the
     * header, the record list and the comment list. Errors are ignored, so the views keep their
     * layout defaults.
     */
    override fun getData() {
        OkHttpUtils.get()
            .url(ApiKit.getInstance().educationalDetails())
            .addParams("id", intent.getStringExtra("subjectId"))
            .addParams("userId", UserTask.getInstance().getUserId())
            .build().execute(object :StringCallback(){
                override fun onError(call: Call?, e: Exception?, id: Int) {
                }

                override fun onResponse(response: String?, id: Int) {
                    val data = ProfessionalData.objectFromData(response)
                    val educationrecords = data.data.educationPromotesRecords

                    // The expand button appears only when there are more than three records: four
                    // records show it, three hide it.
                    binding.dragDown.visibility = if (  educationrecords.size > 3) {
                        View.VISIBLE
                    }else{
                        View.GONE
                    }

                    professionalAdapter.setData(educationrecords)
                    binding.titles.text = data.data.name
                    binding.allCommentnum.text = "评价(${data.comment.totalRow})"
                    binding.subjectName.text = data.data.name
                    GlideUtil.loadImage(binding.cover, data.data.cover, R.mipmap.bg1)
                    binding.applynum.text = "${data.data.applyNum}人已报名"
                    // The empty-list hint shows only when the comment list has no entries.
                    binding.tip.visibility = if (data.comment.list.size!=0) View.GONE else View.VISIBLE
                    commentAdapter.setData(data.comment.list)
                }

            })
    }

    /**
     * Apart from the price label, this only wires listeners. The "type" extra read here is
     * captured by the order listener. It is sent as the order's type and also used as the suffix
     * of the school text passed to the pay screen.
     */
    override fun setData() {
        subjectId = intent.getStringExtra("subjectId")!!
        val type = intent.getStringExtra("type")

        binding.pricerange.text = intent.getStringExtra("price")
        // The "more" button and a tap on any comment both open the same full comment list, with
        // type 6 and the subject id.
        binding.more.setOnClickListener {
            val intent = Intent(this, CommentActivity::class.java)
            intent.putExtra("subjectId",subjectId)
            intent.putExtra("type",6)
            startActivity(intent)

        }
        commentAdapter.setOnItemClickListener {
            val intent = Intent(this, CommentActivity::class.java)
            intent.putExtra("subjectId",subjectId)
            intent.putExtra("type",6)
            startActivity(intent)
        }
        // Each record tap submits an order for that record: its id, name and price, the school
        // name from the titles view, and the type from the intent.
        professionalAdapter.setOnItemClickListener { it ->
            OkHttpUtils.get()
               .url(ApiKit.getInstance().educationSubmitOrders())
               .addParams("userId", UserTask.getInstance().getUserId())
               .addParams("educationPromoteId",it.id.toString())
               .addParams("schoolName",binding.titles.text.toString())
               .addParams("majorName",it.name)
               .addParams("payMoney", it.price.toString())
               .addParams("type",type).build().execute(object :StringCallback(){
                   override fun onError(call: Call?, e: Exception?, id: Int) {
                       ToastUtil.show(R.string.summit_fail)

                   }

                   override fun onResponse(response: String?, id: Int) {
                       if (HttpJsonUtlis.isFail(response)){
                           // The pay screen receives the response data as applyId, plus the price,
                           // a "school-type" label and the record name for display. For example,
                           // title "X" and type "2" give the school text "X-2".
                           val intent = Intent(activity,EducationPayActivity::class.java)
                           intent.putExtra("applyId",HttpJsonUtlis.getData(response).toString())
                           intent.putExtra("money", it.price.toString())
                           intent.putExtra("school", binding.titles.text.toString()+"-"+type)
                           intent.putExtra("education", it.name)
                           startActivity(intent)
                       }
                   }
               })
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

}
