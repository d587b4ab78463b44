/*
 * Review screen for a paid order: it reads the order id and subject name from the intent, lets the
 * user pick a star rating, write text and choose images, then posts everything as one multipart
 * request. initView inflates the view binding that getData and setData both read, so it must run
 * before them. The picked images live in items, which the picker callbacks replace and the submit
 * handler compresses and uploads, while imageAdapter shows their URIs. On a response that passes
 * the isFail check, the screen broadcasts locally, sets RESULT_OK and closes.
 */
package alleren.com.ui.education

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrovio.ui.activity.BaseActivity
import com.belrovio.util.JsonUtil
import com.belrovio.util.ToastUtil
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import id.zelory.compressor.Compressor
import okhttp3.Call
import java.io.File
import alleren.com.databinding.ActivityAppraiseBinding
import alleren.com.task.UserTask
import alleren.com.ui.comment.adapter.ImageAdapter
import alleren.com.ui.comment.utlis.HttpJsonUtlis
import alleren.com.ui.comment.utlis.RedBookPresenter
import alleren.com.util.ApiKit

class AppraiseActivity : BaseActivity() {
    lateinit var binding: ActivityAppraiseBinding
    /**
     * Sent as applyId; submit stops with a toast when this is null or empty.
     */
    var payRecordOrderId: String? = null
    var subjectName: String? = null
    var subjectId: String? = null
    var cover: String? = null
    /**
     * Replaced as a whole by each picker result and reset to empty when picking fails, never
     * appended to.
     */
    var items: ArrayList<ImageItem> = ArrayList()
    val imageAdapter = ImageAdapter()
    /**
     * The layout comes from the view binding in initView, so no resource id is supplied here.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun initView() {
        binding = ActivityAppraiseBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getData() {
        payRecordOrderId = intent.getStringExtra("payRecordOrderId")
        subjectName = intent.getStringExtra("subjectName")
        binding.subjectName.text = subjectName
        // Scrolling is turned off, so the picked thumbnails sit in one fixed horizontal row.
        binding.images.layoutManager = object : LinearLayoutManager(this@AppraiseActivity, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        binding.images.isNestedScrollingEnabled = false
        binding.images.adapter = imageAdapter

    }

    override fun setData() {
        binding.back.setOnClickListener { finish() }
        // Only the five whole-number ratings map to a label; any other value leaves the previous
        // label shown.
        binding.star.setOnStarNumberListene {
            when (it) {
                1f -> binding.starttext.text = "非常差"
                2f -> binding.starttext.text = "差"
                3f -> binding.starttext.text = "一般"
                4f -> binding.starttext.text = "好"
                5f -> binding.starttext.text = "非常好"
            }
        }
        binding.tvNext.setOnClickListener {
            if (payRecordOrderId.isNullOrEmpty()) {
                ToastUtil.show("订单信息错误")
                return@setOnClickListener
            }
            val content = binding.content.text
            if (content.isNullOrEmpty()) {
                ToastUtil.show("内容不能为空！！")
                return@setOnClickListener
            }
            // The rating has a floor of 3: a rating above 3 is sent as its string form, while 1, 2
            // or 3 are all sent as "3".
            val star =
                if (binding.star.starRating > 3) "${binding.star.starRating}" else "3"
            if (!UserTask.getInstance().isLogin()) {
                ToastUtil.show("未登录！！")
                return@setOnClickListener
            }
            // The button stays disabled and the dialog open until onError or onResponse restores
            // them, which blocks a second submit while the request is in flight.
            binding.tvNext.isClickable = false
            loadDialog.show()
            val files = mutableMapOf<String, File>()
            // Each picked image is compressed to at most 300×300 at quality 50 before upload; the
            // key is the image's file name, so its name and extension are kept.
            items.forEach {
                File(it.path).let { f ->
                    val compressToFile = Compressor(activity)
                        .setMaxHeight(300)
                        .setMaxWidth(300)
                        .setQuality(50)
                        .compressToFile(f)
                    files[f.name] = compressToFile
                }
            }

            // All files go under the single form field "file", alongside userId, content (read
            // again from the input), star and applyId.
            val req = OkHttpUtils.post()
                .url(ApiKit.getInstance().commentRelease())
                .files("file", files).addParams("userId", UserTask.getInstance().getUserId())
                .addParams("content", binding.content.text.toString())
                .addParams("star", star)
                .addParams("applyId", payRecordOrderId)


            req
                .build().execute(object : StringCallback() {
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        // The exception message is appended to the toast and may be empty, since e
                        // can be null.
                        ToastUtil.show("数据获取失败" + e?.message)
                        binding.tvNext.isClickable = true
                        loadDialog.dismiss()
                    }

                    override fun onResponse(response: String?, id: Int) {
                        binding.tvNext.isClickable = true
                        loadDialog.dismiss()
                        // This branch broadcasts "appraise_success" to local receivers and closes
                        // the screen with RESULT_OK, which reloads the list that opened it; the
                        // other shows the server message.
                        if (HttpJsonUtlis.isFail(response)) {
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("appraise_success"))
                            this@AppraiseActivity.setResult(RESULT_OK)
                            this@AppraiseActivity.finish()
                        } else {
                            ToastUtil.show(HttpJsonUtlis.getMessage(response))
                        }
                    }
                })
        }

        binding.selectImage.setOnClickListener {
            // The picker allows up to 3 still images (GIFs filtered out) in 4 columns with a
            // camera entry, starting from the current selection.
            ImagePicker.withMulti(RedBookPresenter())
                .setMaxCount(3)
                .mimeTypes()
                .showCamera(true)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .setLastImageList(items)
                .pick(this,
                    object : OnImagePickCompleteListener2 {
                        override fun onImagePickComplete(images: ArrayList<ImageItem>) {
                            // The adapter receives JSON of the form {"images":[uri strings]}, not
                            // the ImageItem objects themselves.
                            items = images
                            imageAdapter.setData(
                                JsonUtil.toJson(mapOf("images" to images.map { it.uri.toString() }))
                            )
                        }

                        override fun onPickFailed(error: PickerError) {
                            // A failed pick drops the previous selection too, so the next submit
                            // uploads no images.
                            items = ArrayList()
                            imageAdapter.clear()
                        }
                    })
        }
    }
}
