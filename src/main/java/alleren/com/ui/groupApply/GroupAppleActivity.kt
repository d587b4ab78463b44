/*
 * Lets the user pick subjects and a headcount for a group registration, shows the group discount
 * and total, then submits the application and opens GroupPayActivity. getData fills the
 * exam-centre spinner and the subject list from two requests. Each adapter click asks the server
 * for the discount on the chosen headcount and stores json, num, price and discountprice. The pay
 * button depends on those fields, so it only submits after a successful discount query has set
 * isOk.
 */
package alleren.com.ui.groupApply

import android.content.Intent
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrovio.util.ToastUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import alleren.com.databinding.ActivityGroupAppleBinding
import alleren.com.task.UserTask
import alleren.com.ui.activity.BaseActivity
import alleren.com.ui.comment.utlis.HttpJsonUtlis
import alleren.com.ui.fragment.face.utli.GsonUtils
import alleren.com.ui.groupApply.adapter.GroupApplyAdapter
import alleren.com.ui.groupApply.data.CityData
import alleren.com.ui.groupApply.data.GroupData
import alleren.com.ui.groupApply.data.UploadData
import alleren.com.util.ApiKit

class GroupAppleActivity :  BaseActivity(){


    lateinit var binding: ActivityGroupAppleBinding
    /**
     * Set only by the discount query and stays false until a response for which
     * HttpJsonUtlis.isFail returns true; while false, the pay button shows message instead of
     * submitting.
     */
    var isOk = false
    /**
     * Serialized UploadData list from the latest click; it is sent as subjectId and parsed back
     * into the list handed to GroupPayActivity.
     */
    var json = ""
    var num = ""
    /**
     * Holds the discounted total as text after a successful query, not the raw price reported by
     * the adapter.
     */
    var price = ""
    var discountprice = ""
    val groupApplyAdapter = GroupApplyAdapter()

    /**
     * Content is set from the view binding in initView rather than through a layout id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Shown when pay is pressed before a successful discount query; a failed query replaces it
     * with the server's message.
     */
    var message = "最少五人团报"

    override fun initView() {
        binding = ActivityGroupAppleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = groupApplyAdapter
        // Fires on each selection change with the subject count, the headcount, the undiscounted
        // price and the chosen items; for example, 2 subjects and 6 people show "2个科目\n6人报名",
        // while 0 people clears the label.
        groupApplyAdapter.setOnItemClickListener { index: Int, select: Int, price: Int, uploadDatae: List<UploadData> ->
            if (select == 0) {
                binding.select.setText("")
            } else {
                binding.select.setText("$index" + "个科目\n" + "${select}" + "人报名")
            }

            json = GsonUtils.toJson(uploadDatae)
            // Asks the server for the discount on this headcount; the callback, not the click,
            // sets isOk and the totals.
            OkHttpUtils.get()
                .url(ApiKit.getInstance().teamAmount())
                .addParams("person", select.toString())
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        // A network failure blocks payment but leaves message unchanged.
                        isOk = false
                    }

                    override fun onResponse(response: String?, id: Int) {
                        isOk = HttpJsonUtlis.isFail(response)
                        if (isOk) {
                            // The discount is read as a Double and subtracted from the click's
                            // price; for example, price 1000 and discount 200.0 show 总计：800.0.
                            binding.total.setText("总计：" + (price - (HttpJsonUtlis.getData(
                                response
                            ) as Double)))
                            num = select.toString()
                            discountprice = HttpJsonUtlis.getData(response).toString()
                            // Qualified with the activity because the lambda parameter price
                            // shadows the field; what is stored is the discounted total, for
                            // example "800.0".
                            this@GroupAppleActivity.price = (price - (HttpJsonUtlis.getData(response) as Double)).toString()
                            binding.discount.setText("已优惠：" + HttpJsonUtlis.getData(response))

                        } else {
                            message = HttpJsonUtlis.getMessage(response)
                        }

                    }
                })
        }

        binding.back.setOnClickListener {
            finish()
        }
        binding.pay.setOnClickListener {
            if (!isOk){
                ToastUtil.show(message)
                return@setOnClickListener
            }
            // Without a login the user is sent to log in and nothing is submitted; pressing pay
            // again afterwards submits.
            if (!UserTask.getInstance().isLogin){
                UserTask.getInstance().jumpLoginActivity(activity)
            }else {
                // Sends the stored selection, headcount and discounted total; examinationCentre is
                // the text of the spinner's current item.
                OkHttpUtils.get()
                    .url(ApiKit.getInstance().applyTeamList())
                    .addParams("subjectId",json)
                    .addParams("totalNum",num)
                    .addParams("money",price)
                    .addParams("cityId","1")
                    .addParams("phone", UserTask.getInstance().useroPhone)
                    .addParams("userId",UserTask.getInstance().userId)
                    .addParams("examinationCentre", binding.city.selectedItem.toString())
                    .build()
                    .execute(object :StringCallback(){
                        override fun onError(call: Call?, e: Exception?, id: Int) {
                            ToastUtil.show(e?.message ?: "网络错误")
                        }

                        override fun onResponse(
                            response: String?, id: Int
                        ) {
                           // On success the pay screen receives the discount, the discounted
                           // total, the server's applyId and the selection rebuilt from json;
                           // otherwise nothing happens.
                           if (HttpJsonUtlis.isFail(response)){
                               val intent = Intent(activity, GroupPayActivity::class.java)
                               intent.putExtra("group_discount", discountprice)
                               intent.putExtra("money", price)
                               intent.putExtra("applyId", HttpJsonUtlis.getApplyId(response))
                               intent.putParcelableArrayListExtra(
                                   "data",
                                   UploadData.arrayUploadDataFromData(
                                       json
                                   ) as ArrayList<UploadData>
                               )

                               startActivity(intent)
                           }
                        }
                    })
            }
        }
    }

    override fun setData() {

    }

    /**
     * Runs two independent requests, one for the exam-centre spinner and one for the subject list;
     * errors from either are ignored, so that view stays empty.
     */
    override fun getData() {
        OkHttpUtils.get()
            .url(ApiKit.getInstance().cityGetSubject())
            .build()
            .execute(object :StringCallback(){
                override fun onError(call: Call?, e: Exception?, id: Int) {

                }

                override fun onResponse(response: String?, id: Int) {
                    if (HttpJsonUtlis.isFail(response)) {
                        val cityData =
                            CityData.objectFromData(response)
                        var adapter =
                            ArrayAdapter(activity, android.R.layout.simple_spinner_item, cityData.data)
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.city.adapter = adapter
                    }
                }
            })

        OkHttpUtils.get()
            .url(ApiKit.getInstance().getSubject())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {}

                override fun onResponse(response: String, id: Int) {
                    if (HttpJsonUtlis.isFail(response)) {
                        val data = GroupData.objectFromData(
                            response
                        )
                        // Hands the subject list to the adapter, whose clicks then drive the
                        // discount query in initView.
                        groupApplyAdapter.setData(data.data as ArrayList<GroupData.DataBean>)
                    }
                }
            })


    }

}
