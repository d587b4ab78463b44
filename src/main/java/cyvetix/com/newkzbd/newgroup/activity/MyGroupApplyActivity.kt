/*
 * Shows the current user's group applications in a vertical list. initView inflates the view
 * binding and attaches the adapter, and getData requests the team application details for the
 * stored user id. The response callback writes into both the binding and the adapter, so initView
 * must have run before a response arrives; otherwise the lateinit binding throws on access.
 */
package cyvetix.com.newkzbd.newgroup.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrovio.ui.activity.BaseActivity
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import cyvetix.com.newkzbd.newgroup.adapter.MyGroupListAdapter
import okhttp3.Call
import alleren.com.databinding.ActivityMyGroupApplyBinding
import alleren.com.task.UserTask
import alleren.com.ui.comment.utlis.HttpJsonUtlis
import alleren.com.ui.fragment.face.utli.GsonUtils
import alleren.com.ui.groupApply.data.MyGroupApplyBean
import alleren.com.util.ApiKit

class MyGroupApplyActivity : BaseActivity() {
    private lateinit var binding: ActivityMyGroupApplyBinding

    val myGroupListAdapter = MyGroupListAdapter()
    /**
     * Returns 0 because the content view is set from the inflated binding in initView, not from a
     * layout resource id.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun setData() {

    }

    override fun initView() {
        binding = ActivityMyGroupApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding. listView.adapter = myGroupListAdapter
        binding.back.setOnClickListener { finish() }
    }

    override fun getData() {
        OkHttpUtils.get().url(ApiKit.getInstance().teamAppDetails()).addParams("userId",UserTask.getInstance().userId).build().execute(object :
            StringCallback(){
            // The body is parsed only when HttpJsonUtlis.isFail returns true. The empty-state tip
            // is visible for an empty list and gone otherwise, and the items are handed to the
            // adapter attached in initView.
            override fun onResponse(response: String?, id: Int) {
                if (HttpJsonUtlis.isFail(response)) {
                    val myGroupApplyBean =
                        GsonUtils.fromJson(response, MyGroupApplyBean::class.java)
                    binding.tip.visibility = if (myGroupApplyBean.myGroupApplyData.isEmpty())View.VISIBLE else View.GONE
                    myGroupListAdapter.addData(myGroupApplyBean.myGroupApplyData)
                }
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {

            }
        })
    }


}
