/*
 * Shows a paged list of comments for the subjectId passed in the intent, fetched by POST from
 * commentListNew, with the user id sent when logged in. initView reads the extras and shows the
 * loading dialog. getData builds the list and wires refresh, load-more and back, and setData sends
 * the request for the current page. Both callbacks dismiss the dialog and stop the spinners, and
 * the response text is altered before parsing, then either replaces or appends list data.
 */
package alleren.com.ui.newzttx.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.CommonRefreshLayout
import com.common.RefreshListenerAdapter
import com.belrovio.ui.activity.BaseActivity
import com.belrovio.util.ToastUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import alleren.com.databinding.ActivityCommentBinding
import alleren.com.task.UserTask
import alleren.com.ui.newzttx.adapter.CommentAdapter
import alleren.com.ui.newzttx.bean.CommentBean
import alleren.com.ui.widget.VerticalItemDecoration
import alleren.com.util.ApiKit

class CommentActivity:BaseActivity() {
    private lateinit var binding: ActivityCommentBinding
    var commentAdapter : CommentAdapter?=null
    var countpage = 0
    var subjectId:String?=null
    /**
     * Read from the "type" extra with 0 as the default; nothing else here uses it.
     */
    var type = 0
    var page = 1
    /**
     * Returns 0 because initView sets the content view from the view binding.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun initView() {
        binding = ActivityCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The dialog is dismissed only in the request callbacks of setData.
        loadDialog.show()
        subjectId = intent.getStringExtra("subjectId")
        type = intent.getIntExtra("type",0)
    }

    override fun getData() {
        // The list and listeners are set up here rather than in initView; each call adds another
        // item decoration.
        binding.commentList.layoutManager = LinearLayoutManager(activity)
        binding.commentList.addItemDecoration(VerticalItemDecoration(0, 0, 10, 10))
        commentAdapter = CommentAdapter()
        binding.commentList.adapter = commentAdapter
        binding.xRefreshView.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: CommonRefreshLayout) {
                page = 1
                setData()
            }

            override fun onLoadMore(refreshLayout: CommonRefreshLayout) {
                page++
                setData()
            }
        })
        binding.back.setOnClickListener {
            finish()
        }
    }

    override fun setData() {
        // countpage is filled from the first successful response and never reset, so this check
        // uses that total for the rest of the activity's life. Example: with a total of 2, a
        // load-more to page 3 shows the toast and returns page to 2.
        if (page>countpage&&countpage!=0){
            ToastUtil.show("到底了")
            page = countpage
            binding.xRefreshView.finishRefreshing()
            binding.xRefreshView.finishLoadmore()
            return
        }
        // A logged-out user is sent as an empty userId; pageNum carries the 1-based page.
        OkHttpUtils.post().url(ApiKit.getInstance().commentListNew()).addParams("subjectId",subjectId).addParams("userId",if (!UserTask.getInstance().isLogin)"" else UserTask.getInstance().userId).addParams("pageNum","${page}")
            .build().execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    loadDialog.dismiss()
                    // Roll back a failed load-more so the next one retries the same page.
                    if (page>1) page--
                    binding.xRefreshView.finishLoadmore()
                    binding.xRefreshView.finishRefreshing()
                    ToastUtil.show("数据获取失败${e?.message}")
                }

                override fun onResponse(response: String?, id: Int) {
                    loadDialog.dismiss()
                    binding.xRefreshView.finishLoadmore()
                    binding.xRefreshView.finishRefreshing()
                    // One phrase is replaced with another in the raw body before parsing; a null
                    // response stays null and is passed to objectFromData as it is.
                    val res = response?.replace("示例题库","示例学堂")
                    val commentBean = CommentBean.objectFromData(res)
                    // A failed result empties the list and shows the empty-state view, leaving
                    // countpage and page unchanged.
                    if (commentBean.isFail){
                        commentAdapter?.clear()
                        binding.zanwu.visibility = View.VISIBLE
                        return
                    }else{
                        binding.zanwu.visibility = View.GONE
                        if (countpage==0) countpage = commentBean.data.totalPage
                        // Page 1 replaces the list; later pages append to it.
                        if (page>1){
                            commentAdapter?.addData(commentBean.data.list)
                        }else{
                            commentAdapter?.setData(commentBean.data.list)
                        }
                    }
                }
            })
    }
}
