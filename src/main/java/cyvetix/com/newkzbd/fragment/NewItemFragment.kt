/*
 * Loads one category of news into a paged list with pull-to-refresh and load-more. lazyLoad reads
 * the category from the "data" argument, attaches NewsAdapter and registers the listener; refresh
 * and load-more both adjust page before calling iniData. iniData shows the host activity's loading
 * dialog and refuses to go past the known last page. It then posts the category and page number,
 * and on success replaces the rows for page 1 or appends them for later pages. page and countpage
 * are shared between the listener and the request callbacks.
 */
package cyvetix.com.newkzbd.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.CommonRefreshLayout
import com.common.RefreshListenerAdapter
import com.belrovio.ui.activity.BaseActivity
import com.belrovio.ui.fragment.BaseFragment
import com.belrovio.util.ToastUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import alleren.com.R
import alleren.com.ui.fragment.news.adapter.NewsAdapter
import alleren.com.ui.fragment.news.bean.NewsBean

class NewItemFragment : BaseFragment() {
    /**
     * Total page count. 0 means it is not yet known; it is filled once from the first successful
     * response and never reset, even by a refresh.
     */
    var countpage = 0
    private val mCommonRefreshLayout: CommonRefreshLayout by lazy {
        findView<CommonRefreshLayout>(R.id.xRefreshView)
    }
    val newsAdapter = NewsAdapter()
    var data="1"
    override fun setContentView(): Int {
        return R.layout.news_item_layout
    }
    override fun lazyLoad() {
        var bundle=getArguments();
        // Requires a "data" argument; if the arguments or that key are absent, the !! throws.
        data=bundle?.getString("data")!!
        val recyclerView = findView<RecyclerView>(R.id.newsList)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = newsAdapter
        mCommonRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: CommonRefreshLayout) {
                page=1
                iniData()
            }

            override fun onLoadMore(refreshLayout: CommonRefreshLayout) {
                page++
                iniData()
            }
        })
        iniData()
    }
    var page=1
    fun iniData() {
        (activity as BaseActivity).loadDialog.show()
        // With countpage 3, a load-more from page 3 makes page 4. Here the toast shows, page
        // returns to 3 and no request is sent.
        if (page>countpage&&countpage!=0){
            ToastUtil.show("到底了")
            page=countpage
            mCommonRefreshLayout.finishRefreshing()
            mCommonRefreshLayout.finishLoadmore()
            (activity as BaseActivity).loadDialog.dismiss()
            return
        }
        OkHttpUtils
                .post()
                .url("http://newsapi.example/app/details/advisoryView")
                .addParams("data",data)
                .addParams("pageNum",page.toString()  )
                .build()
                .execute(object : StringCallback() {

                    override fun onError(call: Call, e: Exception, id: Int) {
                        // Steps the page back so the next load-more asks for the same page again.
                        if (page>1) page--
                        mCommonRefreshLayout.finishRefreshing()
                        mCommonRefreshLayout.finishLoadmore()
                        (activity as? BaseActivity)?.loadDialog?.dismiss()
                    }

                    override fun onResponse( response: String, id: Int) {

                        mCommonRefreshLayout.finishRefreshing()
                        mCommonRefreshLayout.finishLoadmore()
                        (activity as? BaseActivity)?.loadDialog?.dismiss()
                        var bean=NewsBean.objectFromData(response);
                        // A response containing "fail" and no list is a failure: it empties the list on
                        // a first page, while a failed load-more keeps the earlier rows and steps the
                        // page back. A list whose text holds the word is shown as usual.
                        if(response.contains("fail") && bean.getData()?.list == null){
                            if (page>1) page-- else newsAdapter.clear()
                            return
                        }
                        if (countpage==0){
                            countpage=bean.getData().totalPage.toInt()
                        }
                        // Page 1, from a first load or a refresh, replaces the rows; later pages
                        // are appended.
                        if (page>1){

                            newsAdapter.addData(bean.getData().list)
                        }else{

                            newsAdapter.setData(bean.getData().list)
                        }
                    }
                })
    }
}
