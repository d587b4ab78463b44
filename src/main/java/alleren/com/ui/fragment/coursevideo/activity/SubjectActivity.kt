/*
 * Lists the child courses of one subject in a two-column grid, using the title and list passed in
 * the launching intent. Tapping a course opens VideoFragmentActivity with its courseId, needFace
 * and title. A course whose needFace is 0 opens directly. Any other value, including null, first
 * goes through VideoFragment.Certification and navigates only when that callback reports id 1. The
 * layout comes from view binding in initView rather than from getLayoutId.
 */
package alleren.com.ui.fragment.coursevideo.activity

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.belrovio.util.IntentUtil
import com.belrovio.util.ToastUtil
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import alleren.com.databinding.ActivitySubjectBinding
import alleren.com.ui.activity.BaseActivity
import alleren.com.ui.fragment.coursevideo.VideoFragment
import alleren.com.ui.fragment.coursevideo.adapter.MineCouresAdapter
import alleren.com.ui.fragment.coursevideo.adapter.SubjectChildAdapter
import alleren.com.ui.fragment.coursevideo.bean.SubjectBean

class SubjectActivity : BaseActivity() {
    private lateinit var binding: ActivitySubjectBinding
    val subjectChildAdapter = SubjectChildAdapter(-1)

    /**
     * Zero is returned because the content view is set from the binding in initView instead.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getData() {

    }

    override fun setData() {

    }

    override fun initView() {
        binding = ActivitySubjectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.name.setText(intent.getStringExtra("name"))
        // The caller must supply a "list" extra holding SubjectChildDTO elements; the cast is not
        // checked per element.
        val list = intent.getSerializableExtra("list") as List<SubjectBean.DataDTO.SubjectChildDTO>
        binding.subjectList.layoutManager = GridLayoutManager(this, 2)
        binding.subjectList.adapter = subjectChildAdapter
        subjectChildAdapter.setData(list)
        subjectChildAdapter.setOnItemClickListener { any, i ->
            if(MineCouresAdapter.isFastDoubleClick()){
                return@setOnItemClickListener
            }
            with((any)as SubjectBean.DataDTO.SubjectChildDTO) {
                var needFace = this.needFace;
                // Worked cases: needFace null or 1 takes the certification path, and needFace 0
                // goes to the else branch and opens the video at once.
                if(null==needFace||needFace!=0) {
                    VideoFragment.Certification(this@SubjectActivity, object : StringCallback() {
                        override fun onError(call: Call?, e: Exception?, id: Int) {
                            ToastUtil.show("连接失败")
                        }

                        override fun onResponse(response: String?, id: Int) {
                            // The response body is ignored; only callback id 1 leads to
                            // navigation, and any other id leaves the user on this screen.
                            if (id == 1) {
                                var bundle = Bundle()
                                bundle.putString("courseId", pId.toString())
                                // A null needFace is left out of the bundle, so
                                // VideoFragmentActivity's getInt reads the default 0 and starts no
                                // face check.
                                needFace?.let { bundle.putInt("needFace", it) }
                                bundle.putString("title", name)
                                IntentUtil.getInstance().jumpActivity(
                                    this@SubjectActivity,
                                    VideoFragmentActivity::class.java,
                                    false,
                                    bundle
                                )
                            }
                        }
                    })
                }else{
                    var bundle = Bundle()
                    // The course id is stored as a string because VideoFragmentActivity reads it
                    // back with getString.
                    bundle.putString("courseId", pId.toString())
                    bundle.putInt("needFace", 0)
                    bundle.putString("title", name)
                    IntentUtil.getInstance().jumpActivity(
                        this@SubjectActivity,
                        VideoFragmentActivity::class.java,
                        false,
                        bundle
                    )
                }
            }
        }
    }
}
