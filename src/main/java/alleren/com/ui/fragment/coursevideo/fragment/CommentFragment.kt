/*
 * Shows a paged list of comments for one course and lets the user post a new comment.
 * onViewCreated reads the course id from the arguments, attaches an empty adapter to the list,
 * installs the listeners and loads page 1. Pull-to-refresh resets the page to 1 and load-more
 * increments it. Both then go through iniData, which posts the course, user and page number and
 * either replaces or appends the adapter's rows. The total page count comes from the first
 * successful response and stops further loads after that. Posting shares only courseId with the
 * list, and the isSubmit flag blocks overlapping submissions.
 */
package alleren.com.ui.fragment.coursevideo.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.common.CommonRefreshLayout
import com.common.RefreshListenerAdapter
import com.belrovio.util.ToastUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.json.JSONObject

import alleren.com.R
import alleren.com.task.UserTask
import alleren.com.ui.fragment.coursevideo.adapter.CommentAdapter
import alleren.com.ui.fragment.coursevideo.bean.CouresCommentBean
import alleren.com.util.ApiKit

class CommentFragment : Fragment() {

    var mRefreshLayout: CommonRefreshLayout? = null
    /**
     * One-based page number to request next; it is moved before the request and rolled back on
     * error.
     */
    var page = 1
    var editText:EditText?=null
    var submit: TextView? = null
    var courseId: String? = null
    /**
     * True while a comment post is in flight; both callbacks clear it.
     */
    var isSubmit = false
    var listView: ListView? = null
    var commentAdapter:CommentAdapter?=null
    /**
     * Total pages reported by the server; 0 means not yet known, which turns off the end-of-list
     * check in iniData.
     */
    var countpage=0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.test_a_comment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires a "pId" string argument; `!!` throws if the fragment was created without one.
        courseId = arguments?.getString("pId")!!
        editText = view.findViewById(R.id.content)
        submit = view.findViewById(R.id.submit)
        listView = view.findViewById(R.id.list)
        commentAdapter = CommentAdapter(ArrayList())
        listView?.adapter=commentAdapter
        mRefreshLayout = view.findViewById(R.id.ref)
        iniListener()
        iniData()
    }

    fun iniListener() {
        mRefreshLayout?.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: CommonRefreshLayout?) {
                page=1
                iniData()
            }

            override fun onLoadMore(refreshLayout: CommonRefreshLayout?) {
                page+=1
                iniData()
            }

        })
        submit?.setOnClickListener {
            if (editText?.text.isNullOrEmpty()){

                ToastUtil.show("请填写评论后提交！！")
                return@setOnClickListener
            }
            if (isSubmit){
                ToastUtil.show("正在提交评论，请不要重复提交～")
                return@setOnClickListener
            }
            // Set before the request so that a second tap during the network call is rejected by
            // the check above.
            isSubmit=true
            val post=OkHttpUtils.post().url(ApiKit.getInstance().saveComment())
            post.addParams("content",editText?.text.toString())
                .addParams("userId", UserTask.getInstance().userId)
                .addParams("courseId",courseId )
                .build()
                .execute(object: StringCallback(){
                    override fun onError(call: Call?, e: Exception?, i: Int) {
                        ToastUtil.show("评论失败")
                        isSubmit=false
                    }

                    override fun onResponse(json: String?, i: Int) {
                        isSubmit=false

                        // The response must be JSON with a boolean isOk and a string msg; the
                        // server's msg is shown whether or not the post succeeded.
                        val jsonObject = JSONObject(json)
                        // The input is cleared only on success, so a failed comment stays in place
                        // to be resent.
                        if (jsonObject.getBoolean("isOk")){
                            editText?.setText("")
                        }
                        ToastUtil.show(jsonObject.getString("msg"))
                    }

                })
        }
    }

    fun iniData() {
        // Example: with countpage 3, a load-more from page 3 makes page 4, which is clamped back
        // to 3 and sends no request.
        if (page>countpage){
            if (countpage!=0){

                ToastUtil.show("到底了")
                page =countpage
                mRefreshLayout?.finishRefreshing()
                mRefreshLayout?.finishLoadmore()
                return
            }
        }
        val info:MutableMap<String,String> = HashMap()
        info["courseId"]=courseId!!
        info["userId"]=UserTask.getInstance().userId
        info["pageNum"]=page.toString()
        val post = OkHttpUtils.post().url(ApiKit.getInstance().allCommentByCourse)
        post.params(info).build().execute(object : StringCallback() {

            override fun onError(call: Call, e: Exception, i: Int) {
                // Undoes the load-more increment so the next attempt asks for the same page again;
                // page 1 stays at 1.
                if (page>1) page--
                mRefreshLayout?.finishRefreshing()
                mRefreshLayout?.finishLoadmore()
            }

            override fun onResponse(s: String, i: Int) {
                Log.e("TAG", "$page--iniData: "+s )
                mRefreshLayout?.finishRefreshing()
                mRefreshLayout?.finishLoadmore()

                val bean = CouresCommentBean.objectFromData(s)
                if (bean.isIsOk){
                    // The total page count is captured only once, so later refreshes keep the
                    // first value.
                    if (countpage==0){

                        countpage = bean.data.commentList.totalPage
                    }
                    // Page 1, from a refresh or the first load, replaces the rows; later pages are
                    // appended.
                    if (page>1){
                        commentAdapter?.addData(bean.data.commentList.list)
                    }else{
                        commentAdapter?.allData(bean.data.commentList.list)
                    }

                }
            }
        })
    }


}
