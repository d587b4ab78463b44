/*
 * Shows the payment summary for an education order, lets the user pick one of two payment
 * channels, and passes the order to PayUtils.Educationpay. initView inflates binding, getData
 * copies the intent extras into fields and labels, and setData wires the listeners. onResume makes
 * the pay button clickable again when the screen returns to the foreground.
 */
package alleren.com.ui.education

import android.os.Bundle

import com.belrovio.ui.activity.BaseActivity

import alleren.com.databinding.EducationPayBinding
import alleren.com.ui.fragment.apply.util.PayUtils

class EducationPayActivity : BaseActivity() {
    private lateinit var binding: EducationPayBinding
    /**
     * Defaults to "微信", so paying without choosing a channel sends channel 0.
     */
    var payPlatform = "微信"
    var applyId = ""
    var finalPrice = ""
    override fun initView() {
        binding= EducationPayBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }
    override fun getData() {
        applyId=intent.getStringExtra("applyId")!!
        finalPrice=intent.getStringExtra("money")!!
        binding.price.text=finalPrice
        binding.price1.text=finalPrice
        binding.school.text=intent.getStringExtra("school")!!
        binding.education.text=intent.getStringExtra("education")!!
    }
    override fun setData() {
      Listener()
    }

    override fun onResume() {
        super.onResume()
        // Guarded because onResume can run while binding has not been assigned.
        if (::binding.isInitialized) {
            binding.pay.isClickable = true
        }
    }

    fun Listener() {
        // Captured once from wxPay. Both listeners move its top, right and bottom drawables to the
        // chosen row as the selection mark, while each row keeps its own left icon.
        val drawables = binding.wxPay.compoundDrawables
        binding.wxPay.setOnClickListener {
            payPlatform = "微信"
            binding.aliPay.setCompoundDrawables(binding.aliPay.compoundDrawables[0],null,null,null)
            binding.wxPay.setCompoundDrawables(drawables[0],drawables[1],drawables[2],drawables[3])

        }
        binding.aliPay.setOnClickListener {
            payPlatform = "支付宝"
            binding.wxPay.setCompoundDrawables(drawables[0],null,null,null)
            binding.aliPay.setCompoundDrawables(binding.aliPay.compoundDrawables[0],drawables[1],drawables[2],drawables[3])
        }
        binding.pay.setOnClickListener {
            // Stays unclickable until the next onResume, so repeated taps cannot start a second
            // payment call.
            binding.pay.isClickable = false
            PayUtils.Educationpay(
                activity,
                intent.getStringExtra("school")!!,
                finalPrice,
                applyId,
                if (payPlatform.equals("微信")) 0 else 1
            )

        }

    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return 0
    }

}
