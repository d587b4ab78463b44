/*
 * Shows one group application in detail, chosen by the "index" intent extra from the same list the
 * list screen loads. getData repeats the team application details request, takes the entry at that
 * index, and fills the summary views and the applicant list from it. The binding set in initView
 * must exist before the response arrives.
 */
package cyvetix.com.newkzbd.newgroup.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrovio.ui.activity.BaseActivity
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import cyvetix.com.newkzbd.newgroup.adapter.MyGroupDetailsListAdapter
import okhttp3.Call
import alleren.com.databinding.ActivityMyGroupApplyDetailsBinding
import alleren.com.task.UserTask
import alleren.com.ui.comment.utlis.HttpJsonUtlis
import alleren.com.ui.fragment.face.utli.GsonUtils
import alleren.com.ui.groupApply.data.MyGroupApplyBean
import alleren.com.util.ApiKit

class MyGroupApplyDetailsActivity : BaseActivity() {
    lateinit var binding: ActivityMyGroupApplyDetailsBinding
     val myGroupDetailsListAdapter = MyGroupDetailsListAdapter()
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun setData() {

    }

    override fun initView() {
        binding = ActivityMyGroupApplyDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = myGroupDetailsListAdapter


        binding.back.setOnClickListener { finish() }
    }

    override fun getData() {
        // Defaults to 0 when no extra was passed. The value must fall inside the returned list, or
        // the lookup below throws IndexOutOfBoundsException.
        val intExtra = intent.getIntExtra("index", 0)
        OkHttpUtils.get().url(ApiKit.getInstance().teamAppDetails()).addParams("userId", UserTask.getInstance().userId).build().execute(object :StringCallback(){
            override fun onError(call: Call?, e: Exception, id: Int) {

            }

            override fun onResponse(response: String, id: Int) {
                if (HttpJsonUtlis.isFail(response)) {
                    val myGroupApplyBean =
                        GsonUtils.fromJson(response, MyGroupApplyBean::class.java).myGroupApplyData[intExtra]
                    // The tip is hidden when noApplyNum is 0. For example, okApplyNum 3 and
                    // noApplyNum 2 show a tip saying 3 people's registration info is uploaded and
                    // 2 people's is still missing.
                    binding.tvTip.visibility = if (myGroupApplyBean.noApplyNum==0)View.GONE else View.VISIBLE
                    binding.tvTip.text="已上传${myGroupApplyBean.okApplyNum}人报名信息，还有${myGroupApplyBean.noApplyNum}人报名信息未上传"
                    binding.llExamCenter.text= myGroupApplyBean.examCenterName
                    // Both prices get a yuan sign prepended to the bean's value, with no
                    // formatting applied.
                    binding.oldprice.text= "￥"+ myGroupApplyBean.originalPrice
                    binding.price.text="￥"+ myGroupApplyBean.discountMoney
                    binding.userPhone.text= myGroupApplyBean.phone
                    binding.applyNum.text= "共"+ myGroupApplyBean.totalNum+"人"
                    // The text is cleared first, then each entry is appended followed by a line
                    // break, so entries A and B show as A, line break, B, line break, ending with
                    // a trailing break.
                    binding.subjectName.text=""
                    for (s in myGroupApplyBean.sourPlumSoup) {
                        binding.subjectName.append(s+"\n")
                    }
                    binding.time.text= myGroupApplyBean.createTime

                    // The selected entry's applicant list goes to the adapter attached in
                    // initView.
                    myGroupDetailsListAdapter.addData(myGroupApplyBean.applyList)
                }
            }
        })
    }

}
