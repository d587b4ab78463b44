/*
 * Searches subjects by the text passed in the "content" intent extra and lists the results.
 * initView inflates the binding and attaches the shared adapter, and getData posts the query. When
 * the parsed response has isOk set, its data goes to the adapter; otherwise the server's msg is
 * shown as a toast. Tapping a result opens the detail screen with that item's id as the
 * "subjectId" extra.
 */
package alleren.com.ui.newzttx.activity

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.belrovio.util.ToastUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import alleren.com.databinding.ActivitySearchBinding
import alleren.com.ui.activity.BaseActivity
import alleren.com.ui.newzttx.adapter.NewSubjectContentAdapter
import alleren.com.ui.newzttx.bean.DataBean
import alleren.com.ui.newzttx.bean.NewSubjectBean
import alleren.com.util.ApiKit

class SearchActivity:BaseActivity() {
    private lateinit var binding: ActivitySearchBinding
    /**
     * Created with the activity, so the click setup in initView and the network callback in
     * getData both use this same instance.
     */
    val newSubjectContentAdapter=NewSubjectContentAdapter()
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView( binding.root)
        binding.searchList.layoutManager = LinearLayoutManager(this)
        binding.searchList.adapter= newSubjectContentAdapter

        // Items arrive as Any and are cast to DataBean; an item of any other type would throw
        // here.
        newSubjectContentAdapter.setOnItemClickListener { any: Any, _: Int ->
            val intent = Intent(activity, MalldetailsActivity::class.java)
            intent.putExtra("subjectId",(any as DataBean).id.toString())
            startActivity(intent)
        }

    }

    override fun setData() {

    }

    override fun getData() {
        OkHttpUtils
            .post()
            .url(ApiKit.getInstance().subjectSearch())
            .addParams(
                "content",
                intent.getStringExtra("content")
            )
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                   // A network failure only shows a toast, and the list keeps whatever it already
                   // held.
                   ToastUtil.show("连接错误！！！")
                }

                override fun onResponse(response: String?, id: Int) {
                    val newSubjectBean = NewSubjectBean.objectFromData(response)
                    val isOk = newSubjectBean.isIsOk
                    if (isOk) {
                        val data = newSubjectBean.data
                        newSubjectContentAdapter.setData(data)
                    } else {
                        ToastUtil.show(newSubjectBean.msg)
                    }
                }
            })
    }


}
