/*
 * Hosts MainApplyFragment in the frame container and gives it the intent's "bundle" extra as
 * arguments. The fragment is added only when the frame is empty, so a recreated activity keeps the
 * restored fragment instead of stacking a second one.
 */
package alleren.com.ui.newzttx.activity

import android.content.Intent
import alleren.com.R
import alleren.com.ui.activity.BaseActivity
import alleren.com.ui.fragment.apply.MainApplyFragment

class ApplyActivity : BaseActivity() {
    /**
     * After recreation this instance is never attached; it serves only as the fallback in
     * onActivityResult.
     */
    val mainApplyFragment = MainApplyFragment()
    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.frame) == null) {
            mainApplyFragment.arguments = intent.getBundleExtra("bundle")
            supportFragmentManager.beginTransaction().add(R.id.frame,mainApplyFragment).commit()
        }
    }

    override fun getData() {

    }

    override fun setData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_apply
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results delivered to this activity are passed on to the fragment shown in the frame.
        (supportFragmentManager.findFragmentById(R.id.frame) ?: mainApplyFragment).onActivityResult(requestCode,resultCode,data)
    }
}
