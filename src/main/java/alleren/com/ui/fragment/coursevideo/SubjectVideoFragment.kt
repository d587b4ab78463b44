/*
 * Shows the course subjects fetched from the server in a pull-to-refresh list, and offers a button
 * that opens the user's own courses. lazyLoad sets up the list and the refresh listener, then
 * starts the first fetch. Each pull-down calls iniData again. iniData always ends the refresh
 * spinner first, then rejects page-like bodies. It parses the rest into SubjectBean and hands the
 * data to the adapter only when the response reports success.
 */
package alleren.com.ui.fragment.coursevideo

import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.CommonRefreshLayout
import com.common.RefreshListenerAdapter
import com.belrovio.ui.fragment.BaseFragment
import com.belrovio.util.ToastUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import alleren.com.R
import alleren.com.ui.fragment.coursevideo.activity.MineCourseActivity
import alleren.com.ui.fragment.coursevideo.adapter.MineCouresAdapter
import alleren.com.ui.fragment.coursevideo.adapter.SubjectAdapter
import alleren.com.ui.fragment.coursevideo.bean.SubjectBean
import alleren.com.util.ApiKit
import alleren.com.util.LogUtils

class SubjectVideoFragment : BaseFragment() {

     /**
      * These views are resolved lazily on first access, so nothing may touch them before the
      * layout is inflated; lazyLoad is where they are first used.
      */
     private  val mRefreshLayout: CommonRefreshLayout  by lazy { findView(R.id.xRefreshView) }
     private  val mList: RecyclerView by lazy { findView(R.id.subject_list) }
     private  val mMine: TextView by lazy { findView(R.id.mine) }
     /**
      * One adapter lives as long as the fragment; each successful load replaces its contents
      * rather than creating a new adapter.
      */
     val subjectAdapter = SubjectAdapter()
    override fun setContentView(): Int {
        return R.layout.subject_fragment
    }

    override fun lazyLoad() {
        mList.layoutManager = LinearLayoutManager(activity)
        mList.adapter = subjectAdapter
        iniData()
        // Load-more is off, so pull-down refresh is the only way to reload the list.
        mRefreshLayout.setEnableLoadmore(false)
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: CommonRefreshLayout) {
                super.onRefresh(refreshLayout)
                iniData()
            }
        })

        mMine.setOnClickListener {
            // The debounce shared with MineCouresAdapter ignores a second tap that comes too soon,
            // so the courses screen is not opened twice.
            if(MineCouresAdapter.isFastDoubleClick()){
                return@setOnClickListener
            }
            var intent = Intent()
            intent.setClass(activity,MineCourseActivity::class.java)
            startActivity(intent)
        }
    }
    private fun iniData() {
        OkHttpUtils.get().url(ApiKit.getInstance().courseDisplay()).build().execute(object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtil.show("服务连接失败！")
                mRefreshLayout.finishRefreshing()
            }

            override fun onResponse(response: String, id: Int) {
                mRefreshLayout.finishRefreshing()
                // A body containing either marker is treated as a connection failure and never
                // reaches the JSON parser.
                if(response.contains("<!doctype html>")||response.contains("idcfengye")){
                    ToastUtil.show("服务连接失败！")
                    return;
                }
                val subjectBean = SubjectBean.objectFromData(response)
                // The first entry's data4 is logged only when the list is non-empty, so indexing
                // element 0 cannot go out of bounds.
                if (!subjectBean.data.isNullOrEmpty()) LogUtils.e(subjectBean.data[0].data4)
                // When isIsOk is false, the adapter keeps its previous rows and no message is
                // shown.
                if (subjectBean.isIsOk) {
                    subjectAdapter.setData(subjectBean.data)

                }

            }


        })
    }

}
