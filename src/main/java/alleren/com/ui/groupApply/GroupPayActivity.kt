/*
 * Shows the confirmed group order and starts payment. initView reads the discount, total and
 * applyId extras set by GroupAppleActivity, getData fills the list from the parcelable data extra,
 * and setData wires the payment choice and the pay button. The pay button disables itself on click
 * and is re-enabled in onResume, so returning to the screen allows another attempt.
 */
package alleren.com.ui.groupApply

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrovio.ui.activity.BaseActivity
import alleren.com.databinding.ApplyGroup3Binding
import alleren.com.ui.comment.utlis.VerticalItemDecoration
import alleren.com.ui.fragment.apply.util.PayUtils
import alleren.com.ui.groupApply.adapter.PayListAdapter
import alleren.com.ui.groupApply.data.UploadData

class GroupPayActivity: BaseActivity() {
    private lateinit var binding: ApplyGroup3Binding
    val mPriceList = ArrayList<UploadData>()
    val payListAdapter = PayListAdapter()
    /**
     * Label of the chosen platform; it is only compared against "微信" to pick the code passed to
     * PayUtils.
     */
    var payPlatform = "微信"
    var applyId: String = ""
    var finalPrice: String = ""
    /**
     * Content is set from the view binding in initView rather than through a layout id.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return 0
    }


    override fun initView() {
        binding = ApplyGroup3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.infoListView.layoutManager = LinearLayoutManager(this)
//        分隔条
        binding.infoListView.addItemDecoration(VerticalItemDecoration(0, 0, 10, 0))
        binding.infoListView.adapter = payListAdapter
        binding.groupDiscount.text = "-" + intent.getStringExtra("group_discount")
        // The applyId and money extras are required; a missing extra throws here.
        applyId = intent.getStringExtra("applyId")!!
        Log.e(":", "initView: "+applyId )
        finalPrice = intent.getStringExtra("money")!!
        binding.price.text = finalPrice
        binding.price1.text = finalPrice

    }

    override fun onResume() {
        super.onResume()
        // Re-enables pay once the screen is shown again; the guard keeps this from touching
        // binding before initView has assigned it.
        if (::binding.isInitialized) binding.pay.isClickable = true
    }

    override fun getData() {
        // Throws if the data extra is missing.
        var uploadData =
            intent.getParcelableArrayListExtra<UploadData>("data")!!
        mPriceList.addAll(uploadData)
        payListAdapter.addData(mPriceList)
    }

    override fun setData() {
        Listener()
    }

    fun Listener() {
        // Captured once from wxPay at setup; its top, right and bottom drawables act as the
        // selection mark that the two listeners move between options, while each option keeps its
        // own left icon.
        var drawable = binding.wxPay.compoundDrawables
        binding.wxPay.setOnClickListener {
            payPlatform = "微信"
            binding.aliPay.setCompoundDrawablesWithIntrinsicBounds(
                binding.aliPay.compoundDrawables[0],
                null,
                null,
                null
            )
            binding.wxPay.setCompoundDrawablesWithIntrinsicBounds(
                drawable[0],
                drawable[1],
                drawable[2],
                drawable[3]
            )
        }
        binding.aliPay.setOnClickListener {
            payPlatform = "支付宝"
            binding.wxPay.setCompoundDrawablesWithIntrinsicBounds(drawable[0], null, null, null)
            binding.aliPay.setCompoundDrawablesWithIntrinsicBounds(
                binding.aliPay.compoundDrawables[0],
                drawable[1],
                drawable[2],
                drawable[3]
            )
        }
        binding.pay.setOnClickListener { v: View ->
            v.isClickable = false
            // Passes 0 for WeChat and 1 for any other choice, which here is Alipay.
            PayUtils.Grouppay(activity, finalPrice, applyId, if (payPlatform == "微信") 0 else 1)
        }
    }
}
