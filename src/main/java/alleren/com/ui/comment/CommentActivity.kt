/*
 * Shows a paged list of comments for one subject, fetched from the server with one POST per page.
 * initView reads subjectId and type from the launching intent and registers a local broadcast
 * receiver. getData wires up the RecyclerView and the pull-to-refresh layout, and setData sends
 * the request for the current page. Refresh, the "Refreshcomment" broadcast and load-more all
 * adjust page and then call setData. The response callback then replaces or appends the adapter's
 * data, with page and countpage shared across these paths.
 */
package alleren.com.ui.comment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.CommonRefreshLayout
import com.common.RefreshListenerAdapter
import com.belrovio.ui.activity.BaseActivity
import com.belrovio.util.ToastUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import alleren.com.databinding.ActivityCommentNewBinding
import alleren.com.task.UserTask
import alleren.com.ui.comment.adapter.NewCommentAdapter
import alleren.com.ui.comment.data.NewCommentBean
import alleren.com.ui.comment.utlis.HttpJsonUtlis
import alleren.com.ui.widget.VerticalItemDecoration
import alleren.com.util.ApiKit

class CommentActivity : BaseActivity() {
    private lateinit var binding: ActivityCommentNewBinding
    var subjectId //主题ID
            : String? = null
    /**
     * Defaults to 4 here, but initView overwrites it with the intent extra, which falls back to 0
     * when absent.
     */
    var type = 4
    var commentAdapter: NewCommentAdapter? = null
    /**
     * Zero means the total is not yet known; it is filled from the first successful response and
     * not changed afterwards, even on refresh.
     */
    var countpage = 0 //总页数
    var page = 1 //当前页数
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // Returns 0 because the content view is set from the view binding in initView rather than
        // from a layout id.
        return 0
    }

    override fun initView() {
        binding = ActivityCommentNewBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        loadDialog.show()
        subjectId = intent.getStringExtra("subjectId")
        type = intent.getIntExtra("type", 0)
        // Registered here and unregistered in onDestroy, so the receiver is active for the
        // activity's whole lifetime.
        LocalBroadcastManager.getInstance(activity)
            .registerReceiver(Receiver, IntentFilter("Refreshcomment"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(Receiver)
    }

    override fun getData() {
        binding.commentList.layoutManager = LinearLayoutManager(activity)
        binding.commentList.addItemDecoration(VerticalItemDecoration(0, 0, 10, 10))
        // type is passed as its decimal string, so 4 becomes "4".
        commentAdapter = NewCommentAdapter(type.toString() + "")
        binding.commentList.adapter = commentAdapter
        binding.xRefreshView.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: CommonRefreshLayout) {
                page = 1
                setData()
            }

            override fun onLoadMore(refreshLayout: CommonRefreshLayout) {
                page = page + 1
                setData()
            }
        })
        binding.back.setOnClickListener({ v: View? -> finish() })
    }

    override fun setData() {
        // Guards load-more past the last page: with countpage 3 and page bumped to 4, it shows a
        // toast, sets page back to 3 and stops both animations without sending a request. While
        // countpage is still 0, the check is skipped.
        if (page > countpage && countpage != 0) {
            ToastUtil.show("到底了")
            page = countpage
            binding.xRefreshView.finishRefreshing()
            binding.xRefreshView.finishLoadmore()
            return
        }
        // A missing user id is sent as an empty string, and pageNum carries the 1-based page.
        OkHttpUtils.post().url(ApiKit.getInstance().commentList1())
            .addParams("subjectId", subjectId)
            .addParams("type", type.toString())
            .addParams(
                "userId",
                if (UserTask.getInstance().userId == null) "" else UserTask.getInstance().userId
            )
            .addParams("pageNum", page.toString() + "").build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    loadDialog.dismiss()
                    // Undoes the load-more increment so the next attempt asks for the same page
                    // again; page 1 is left unchanged.
                    if (page > 1) page = page - 1
                    binding.xRefreshView.finishLoadmore()
                    binding.xRefreshView.finishRefreshing()
                    ToastUtil.show("数据获取失败" + e?.message)
                }

                override fun onResponse(response: String?, id: Int) {
                    Log.e("TAG", "onResponse: $response")
                    loadDialog.dismiss()
                    binding.xRefreshView.finishLoadmore()
                    binding.xRefreshView.finishRefreshing()
                    // When isFail returns false, the list is emptied and the empty-state view is
                    // shown, without parsing the response.
                    if (!HttpJsonUtlis.isFail(response)) {
                        if (commentAdapter != null) commentAdapter!!.clear()
                        binding.zanwu.visibility = View.VISIBLE
                        return
                    }
                    binding.zanwu.visibility = View.GONE
                    if (countpage == 0) {
                        countpage = NewCommentBean.objectFromData(response).data.totalPage
                    }
                    // Pages after the first are appended, while page 1 (from refresh or the
                    // broadcast) replaces the whole list.
                    if (page > 1) {
                        if (commentAdapter != null) {
                            commentAdapter!!.addData(
                                NewCommentBean.objectFromData(response).data.list
                            )
                        }
                    } else {
                        if (commentAdapter != null) {
                            val list = NewCommentBean.objectFromData(response)
                            commentAdapter!!.setData(list.data.list)
                        }
                    }
                }
            })
    }

    var Receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any "Refreshcomment" broadcast restarts from page 1, which replaces the current
            // list.
            page = 1
            setData()
        }
    }
}
