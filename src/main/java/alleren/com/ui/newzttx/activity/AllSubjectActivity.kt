/*
 * Shows a paged list of entries for the section id passed in the intent, loaded by POST ten at a
 * time from one of two endpoints chosen by whether that id is "110". Pull-to-refresh, load-more
 * and the two type tabs each change page, countpage or type and then call getData. The request
 * callback either replaces or appends the adapter data. Tapping an item opens a detail screen with
 * the item's price, type label and id.
 */
package alleren.com.ui.newzttx.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.CommonRefreshLayout
import com.common.RefreshListenerAdapter
import com.belrovio.util.ToastUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import alleren.com.databinding.ActivityAllSubjectBinding
import alleren.com.ui.activity.BaseActivity
import alleren.com.ui.comment.utlis.HttpJsonUtlis
import alleren.com.ui.education.EducationActivity
import alleren.com.ui.newzttx.adapter.NewSubjectContentAdapter
import alleren.com.ui.newzttx.bean.AllSubjectBean
import alleren.com.ui.newzttx.bean.DataBean
import alleren.com.util.ApiKit

class AllSubjectActivity:BaseActivity() {
    private lateinit var binding:ActivityAllSubjectBinding
    /**
     * Total pages reported by the server; 0 means not yet known, which turns off the end-of-list
     * check in getData.
     */
    var countpage = 0
    val newSubjectContentAdapter = NewSubjectContentAdapter()
    var subjectId = ""
    var type = "1"  //1专升本 2高起专
    /**
     * 1-based page sent as pageNow; refresh, load-more, the tabs and the error rollback all move
     * it.
     */
    var page = 1

    /**
     * Returns 0 because initView sets the content view from the view binding instead.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
        binding = ActivityAllSubjectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.subjectList.layoutManager = LinearLayoutManager(this)
        binding.subjectList.adapter = newSubjectContentAdapter
        binding.titles.text = intent.getStringExtra("title")
        // The !! makes a launch without a "subjectId" extra throw here; the value is also sent as
        // sectionId and picks the target screen, the endpoint and the tab visibility.
        subjectId = intent.getStringExtra("subjectId")!!
        // The clicked item is cast to DataBean. The target is EducationActivity for section "110"
        // and MalldetailsActivity otherwise, and the current type is passed as its text label
        // rather than its code.
        newSubjectContentAdapter.setOnItemClickListener { data, position ->
            val intent = Intent(activity,
                if (subjectId=="110")EducationActivity::class.java else MalldetailsActivity::class.java)
            intent.putExtra("price", (data as DataBean).apply_price.toString())
            intent.putExtra("type", if (type=="1")"专升本" else "高起专")
            intent.putExtra("subjectId", "${(data as DataBean).id}")
            startActivity(intent)
        }
        // Only section "110" shows the type tabs, so for other sections type stays "1".
        binding.tabLayout.visibility = if (subjectId=="110") View.VISIBLE else View.GONE
        binding.zsb.setOnClickListener {
            type = "1"
            page = 1
            // Resetting countpage to 0 lets the next response store the total for the newly chosen
            // type, and it skips the end check for this request.
            countpage = 0
            binding.zsbView.visibility = View.VISIBLE
            binding.gqzView.visibility = View.GONE
            getData()
        }
        binding.gqz.setOnClickListener {
            type = "2"
            page = 1
            countpage = 0
            binding.zsbView.visibility = View.GONE
            binding.gqzView.visibility = View.VISIBLE
            getData()
        }
        binding.xRefreshView.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: CommonRefreshLayout) {
                // Refresh restarts at page 1, so the response replaces the adapter data; countpage
                // is kept.
                page = 1
                getData()
            }

            override fun onLoadMore(refreshLayout: CommonRefreshLayout) {
                page++
                getData()
            }
        })
    }

    override fun setData() {

    }

    override fun getData() {
        // Example: with countpage 3, a load-more that raises page to 4 shows the toast, sets page
        // back to 3 and stops both spinners without sending a request.
        if (page>countpage&&countpage!=0){
            ToastUtil.show("到底了")
            page = countpage
            binding.xRefreshView.finishRefreshing()
            binding.xRefreshView.finishLoadmore()
            return
        }
        loadDialog.show()
        OkHttpUtils.post()
            .url(if (subjectId=="110") ApiKit.getInstance().educationalEnhancementList() else ApiKit.getInstance().sectionSearch())
            .addParams("sectionId", subjectId)
            .addParams("pageSize", "10")
            .addParams("type", type)
            .addParams("pageNow", "${page}")
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    loadDialog.dismiss()
                    binding.xRefreshView.finishLoadmore()
                    binding.xRefreshView.finishRefreshing()
                    // Undo the load-more increment so the next attempt asks for the same page
                    // again; page never drops below 1 here.
                    if (page>1) page--
                    ToastUtil.show("数据获取失败${e?.message}")
                }

                override fun onResponse(response: String?, id: Int) {
                    loadDialog.dismiss()
                    binding.xRefreshView.finishLoadmore()
                    binding.xRefreshView.finishRefreshing()
                    // When HttpJsonUtlis.isFail returns true, the body is parsed as
                    // AllSubjectBean; any other result shows the tip view and empties the list.
                    if (HttpJsonUtlis.isFail(response)){
                        binding.tip.visibility = View.GONE
                        // The total page count is taken only from the first successful response
                        // and kept until a type tab is tapped.
                        if (countpage==0) countpage = AllSubjectBean.objectFromData(response).data.totalPage
                        // Pages after the first are appended; page 1 replaces whatever was shown,
                        // including items from the previous type.
                        if (page>1){
                            newSubjectContentAdapter.addData(AllSubjectBean.objectFromData(response).data.list)
                        }else{
                            newSubjectContentAdapter.setData(AllSubjectBean.objectFromData(response).data.list)
                        }
                    }else{
                        binding.tip.visibility = View.VISIBLE
                        newSubjectContentAdapter.clear()
                    }
                }
            })
    }
}
