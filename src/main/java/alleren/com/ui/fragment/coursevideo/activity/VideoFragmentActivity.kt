/*
 * Hosts a VideoFragment in the frame and gives it the launching "bundle" extra as its arguments.
 * When needFace is 1, it also starts FaceVerifyActivity for that course. A receiver registered for
 * the "finish" action closes this screen, and onDestroy unregisters it.
 */
package alleren.com.ui.fragment.coursevideo.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.belrovio.util.BroadcastUtil

import alleren.com.R
import alleren.com.ui.activity.BaseActivity
import alleren.com.ui.fragment.coursevideo.VideoFragment
import alleren.com.ui.fragment.face.FaceVerifyActivity

class VideoFragmentActivity : BaseActivity() {
    /**
     * Any broadcast delivered for the "finish" action closes this activity; the intent contents
     * are not read.
     */
    private val StopFace: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_fragment
    }

    override fun initView() {
        var fragment = VideoFragment()
        BroadcastUtil.registerDataChangeReceiver(this, StopFace, "finish")
        var bundleExtra = intent.getBundleExtra("bundle")
        fragment.setArguments(bundleExtra)
        val supportFragmentManager = supportFragmentManager;
        // A fragment is added only when the frame is empty. After recreation the restored fragment
        // stays, and the newly built instance is discarded.
        if (supportFragmentManager.findFragmentById(R.id.frame) == null) {
            supportFragmentManager.beginTransaction().add(R.id.frame, fragment)
                .show(fragment).commit()
        }
        // The bundle must be present or the non-null assertion throws. Only needFace 1 starts face
        // verification, so a value of 0, 2, or a missing key does not.
        if (bundleExtra!!.getInt("needFace") == 1) {
            var intent = Intent(activity, FaceVerifyActivity::class.java)
            intent.putExtra("type", "人脸检测")
            intent.putExtra("courseId", bundleExtra.getString("courseId"))
            startActivity(intent)
        }
    }

    override fun getData() {
    }

    override fun setData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registration in initView, so the receiver does not
        // outlive the activity.
        BroadcastUtil.unregisterReceiver(this,StopFace)
    }

}
