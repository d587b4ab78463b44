/*
 * Shows one review passed in through the intent bundle, with its author, star rating, text,
 * images, first official reply and reply list, and lets the signed-in user like it or post
 * replies. initView inflates the binding and reads the review, getData fills the views and creates
 * the reply adapter, and setData wires the click listeners, so setData relies on getData having
 * run first. Replies go to the server as multipart posts carrying compressed copies of up to three
 * picked images. After a successful post, the new reply is added to the local adapter rather than
 * reloaded from the server.
 */
package alleren.com.ui.comment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrovio.ui.activity.BaseActivity
import com.belrovio.util.DateUtil
import com.belrovio.util.JsonUtil
import com.belrovio.util.ToastUtil
import com.belrovio.util.glide.GlideUtil
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import id.zelory.compressor.Compressor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import cyvetix.com.newkzbd.adapter.CommentReplyAdapter
import okhttp3.Call
import q.rorbin.badgeview.QBadgeView
import alleren.com.R
import alleren.com.databinding.ActivityCommentDetailsBinding
import alleren.com.task.UserTask
import alleren.com.ui.comment.adapter.ImageAdapter
import alleren.com.ui.comment.data.ListDTO
import alleren.com.ui.comment.iconcountview.IconCountView
import alleren.com.ui.comment.utlis.HttpJsonUtlis
import alleren.com.ui.comment.utlis.RedBookPresenter
import alleren.com.ui.comment.utlis.RegexTools
import alleren.com.ui.comment.utlis.VerticalItemDecoration
import alleren.com.util.ApiKit

class CommentDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityCommentDetailsBinding

    /**
     * The reply the user last tapped in the list; it becomes a second-level reply target only
     * while the input hint still names that reply's nick.
     */
    var replyListDTO: ListDTO.ReplyListDTO? = null
    var newCommentBean: ListDTO = ListDTO()
    /**
     * Sent as the "data" parameter of the main like request; getData replaces it with the bundle's
     * "data" string, defaulting to "4".
     */
    var data: String = "4"
    /**
     * Images picked for a top-level reply, shared between the picker callbacks, the badge count
     * and reply().
     */
    var items = arrayListOf<ImageItem>()
    val badgeGravity: QBadgeView by lazy { QBadgeView(this) }

    override fun initView() {
        binding = ActivityCommentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The bundle must hold a ListDTO under "bean", otherwise the !! throws and the activity
        // fails to start.
        newCommentBean =
            intent.getBundleExtra("bundle")?.getParcelable<ListDTO>("bean")!!
    }


    @SuppressLint("SimpleDateFormat")
    fun formattime(input: String): String {
        // parse(String) does not have to consume the whole input, so a value that starts with a
        // yyyy-MM-dd date and carries a trailing time keeps only the date part; input that does
        // not start with that pattern throws ParseException.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date: Date = sdf.parse(input)
        val s: String = sdf.format(date)
        return s
    }

    override fun getData() {
        data = intent.getBundleExtra("bundle")!!.getString("data", "4")
        binding.name.text = newCommentBean.user_nick
        if (newCommentBean.user_head != null) {
            GlideUtil.loadCircleImage(
                binding.head,
                newCommentBean.user_head.toString(),
                R.mipmap.default_head_icon,
            )
        }
        if (newCommentBean.id != null) {
            binding.praiseView3.setState(true)
        } else {
            binding.praiseView3.setState(false)
        }
        // comment_star must be non-null here or the !! throws.
        binding.star.setStarRating(newCommentBean.comment_star!!.toFloat())
        binding.time.text = formattime(newCommentBean.comment_time)

        if (!newCommentBean.user_province.isNullOrEmpty() && !newCommentBean.user_city.isNullOrEmpty()
        ) {
            binding.city.text = newCommentBean.user_province + " " + newCommentBean.user_city

        }
        // Every match of the pattern that RegexTools.getre builds from the content is removed
        // before the text is shown.
        binding.content.text =
            newCommentBean.comment_content!!.replace(RegexTools.getre(newCommentBean.comment_content), "")


        val imageAdapter = ImageAdapter()
        imageAdapter.setData(newCommentBean.data3)
        binding.images.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.images.adapter = imageAdapter

        binding.praiseView3.setState(newCommentBean.id != null)

        binding.replyList.layoutManager = LinearLayoutManager(activity)
        binding.replyList.addItemDecoration(VerticalItemDecoration(0, 0, 10, 10))
        // The adapter is created here, so the item click listener set in setData is only attached
        // if this method has already run.
        commentAdapter = CommentReplyAdapter()
              commentAdapter?.setData(newCommentBean.replyList)
        binding.replyList.adapter = commentAdapter
        binding.commentnum .text =newCommentBean.comment_praise_count.toString()
        if (!newCommentBean.officialReply.isNullOrEmpty()) {
            binding.official.visibility = View.VISIBLE
            // Only the first official reply is shown, even when the list holds more.
            binding.officialcommentnum .text =  newCommentBean.officialReply[0].commentPraiseCount.toString()
            binding.officialpraiseView3.setState(newCommentBean.officialReply[0].likeId != null)
            binding.officialtime.text =
                formattime(newCommentBean.officialReply[0].releaseTime)
            binding.officialcontent.text = newCommentBean.officialReply[0].content
            val imageAdapter1 = ImageAdapter()
            imageAdapter1.setData(newCommentBean.officialReply[0].data1)
            binding.officialimages.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.officialimages.adapter = imageAdapter1

        } else {
            binding.official.visibility = View.GONE
        }
        // The empty-state view appears only when both the reply list and the official reply list
        // are null or empty; a successful reply hides it again.
        binding.zanwu.visibility =
            if (newCommentBean.replyList.isNullOrEmpty() && newCommentBean.officialReply.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return 0
    }

    var commentAdapter:CommentReplyAdapter? =null
    var positon: Int=0
    override fun setData() {
        // The official block is GONE when there are no official replies, so this click only
        // arrives when element 0 exists.
        binding.officialstarroot.setOnClickListener {
            like(binding.officialpraiseView3, newCommentBean.officialReply[0].commentRevertId)
        }
        binding.back.setOnClickListener { finish() }
        binding.replyBtn.setOnClickListener {
            if(!UserTask.getInstance().isLogin)
            {
                ToastUtil.show("请登录后再进行此操作")
                return@setOnClickListener
            }
            // Posting goes to the tapped reply only while the hint still names its nick;
            // cancelling through tworeply resets the hint, so the next post becomes a top-level
            // reply even though replyListDTO is still set.
            if (replyListDTO != null && binding.replyEd.hint.contains("回复 ${replyListDTO!!.replyNick}")) {
                reply("${ replyListDTO?.id}", "${ replyListDTO?.replyUserId}",1)
                return@setOnClickListener
            }
            reply(newCommentBean.comment_id.toString(), newCommentBean.userId.toString(),0)
        }
        badgeGravity.bindTarget(binding.selectImage).setBadgeGravity(Gravity.END or Gravity.TOP)
        // replyListDTO and positon are stored before the self-reply check, but on rejection the
        // hint is left unchanged, so the reply button still posts a top-level reply.
        commentAdapter?.setOnItemClickListener { bean, positon->
            replyListDTO = bean
            this.positon =positon
            if (replyListDTO!!.replyUserId.equals(UserTask.getInstance().userId))
            {
                ToastUtil.show("不能自己回复自己哦!")
                return@setOnItemClickListener
            }
            binding.selectImage.visibility = View.GONE
            (badgeGravity.parent as View).visibility = View.GONE
            binding.tworeply.visibility = View.VISIBLE
            binding.replyEd.hint="回复 ${replyListDTO!!.replyNick}"
            binding.replyEd.isFocusable=true
            binding.replyEd.isFocusableInTouchMode=true
            binding.replyEd.requestFocus()
            binding.replyEd.requestFocusFromTouch()
            // Showing the keyboard is posted to the view's queue so that it runs after the focus
            // request has been handled.
            binding.replyEd.post {
                val inputManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.replyEd, 0)
            }

        }
        // Undoes the second-level reply mode: hides the cancel control and the keyboard, brings
        // back the image selector and clears the text and hint.
        binding.tworeply.setOnClickListener {
            binding.tworeply.visibility = View.GONE
            val inputManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                binding.replyEd.windowToken, 0
            )
            binding.selectImage.visibility = View.VISIBLE
            (badgeGravity.parent as View).visibility = View.VISIBLE
            binding.replyEd.setText("")
            binding.replyEd.setHint("点击输入回复")
        }
        binding.starroot.setOnClickListener { like() }
        // Keeps the shown count in step with the icon state; for example, text "12" becomes "13"
        // when the state turns on and "11" when it turns off.
        binding.praiseView3.setOnStateChangedListener { state ->
            var    i= Integer.parseInt("${binding.commentnum.text}")
            if (state) {i+=1}else{i-=1}
            binding.commentnum.text = "$i"
        }
        binding.officialpraiseView3.setOnStateChangedListener { state ->
            var    i= Integer.parseInt("${binding.officialcommentnum.text}")
            if (state) {i+=1}else{i-=1}
            binding.officialcommentnum.text = "$i"
        }

        binding.selectImage.setOnClickListener {
            // Allows at most three images, only image types with GIF filtered out, and preselects
            // the current selection so that picking again edits it instead of adding to it.
            ImagePicker.withMulti(RedBookPresenter())
                .setMaxCount(3)
                .mimeTypes()
                .showCamera(true)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .setLastImageList(items)
                .pick(this, object : OnImagePickCompleteListener2 {
                    override fun onImagePickComplete(images: ArrayList<ImageItem>?) {
                        items = images!!
                        badgeGravity.setBadgeNumber(items.size)
                    }

                    // A failed pick clears the whole selection and sets the badge back to zero.
                    override fun onPickFailed(error: PickerError?) {
                        items = arrayListOf<ImageItem>()
                        badgeGravity.setBadgeNumber(items.size)
                    }


                })
        }

    }

    /**
     * Likes an official reply with type "1" and its commentRevertId; when HttpJsonUtlis.isFail
     * returns true, it calls onclick on the given view and sends a local "Refreshcomment"
     * broadcast.
     */
    fun like(view: IconCountView, commentId: Int) {
        OkHttpUtils.post()
            .url(ApiKit.getInstance().applyCommentLike())
            .addParams("userId", UserTask.getInstance().getUserId())
            .addParams("type", "1")
            .addParams("commentId", commentId.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception?, i: Int) {
                    ToastUtil.show("点赞失败！！" + e?.message)
                }

                override fun onResponse(response: String, i: Int) {
                    if (HttpJsonUtlis.isFail(response)) {
                        view.onclick()
                        LocalBroadcastManager.getInstance(activity)
                            .sendBroadcast(Intent("Refreshcomment"))
                    } else {
                        ToastUtil.show("点赞失败！！")
                    }
                }
            })
    }

    /**
     * Likes the main review using the user id, the "data" value and the review's comment_id, and
     * on the same isFail result calls onclick on praiseView3.
     */
    fun like() {
        OkHttpUtils.post()
            .url(ApiKit.getInstance().applyCommentLike())
            .addParams("userId", UserTask.getInstance().getUserId())
            .addParams("data", data)
            .addParams("commentId", newCommentBean.comment_id.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception?, i: Int) {
                    ToastUtil.show("点赞失败！！")
                }

                override fun onResponse(response: String, i: Int) {
                    if (HttpJsonUtlis.isFail(response)) {
                        binding.praiseView3.onclick()
                    } else {
                        ToastUtil.show("点赞失败！！")
                    }
                }
            })
    }

    /**
     * type 1 is a second-level reply to replyListDTO at positon, and type 0 is a top-level reply
     * to the review; the loading dialog stays open until one of the callbacks dismisses it.
     */
    fun reply(commentId: String, userId: String, type: Int) {
        loadDialog.show()
        val map = HashMap<String, File>()
        items.forEach {
            // Each picked image is compressed to fit within 300 by 300 at quality 50 before
            // upload.
            val file = Compressor(activity)
                .setMaxHeight(300)
                .setMaxWidth(300)
                .setQuality(50)
                .compressToFile(File(it.path))
            // The key is the original image's file name, so its name and extension are kept.
            map[File(it.path).name] = file
        }
        OkHttpUtils.post()
            .url(ApiKit.getInstance().commentReplyNew())
            .files("file", map)
            .addParams("commentId", commentId)
            .addParams("replyUserId", UserTask.getInstance().getUserId())
            .addParams("userId", userId)
            .addParams("content", binding.replyEd.text.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception?, i: Int) {
                    ToastUtil.show("评论回复失败！" + e?.message)
                    loadDialog.dismiss()
                }

                override fun onResponse(response: String, i: Int) {
                    Log.e("TAG", "onResponse: $response")
                    loadDialog.dismiss()
                    // A true isFail result is taken as success here: a local reply bean is built
                    // from the current user's id, nick and head image and shown without reloading
                    // the list.
                    if (HttpJsonUtlis.isFail(response)) {
                        binding.zanwu.visibility = View.GONE
                        val bean = ListDTO.ReplyListDTO()
                        bean.commentPraiseCount=0
                        bean.replyUserId=UserTask.getInstance().userId
                        bean.replyNick=UserTask.getInstance().getUserNick()
                        bean.replyHead=UserTask.getInstance().getUserImage()
                        bean.releaseTime=DateUtil.getCDate()
                        if (type==1)
                        {
                            bean. content=binding.replyEd.text.toString()
                            bean.userId=replyListDTO?.replyUserId
                            bean.user_nick=replyListDTO?.replyNick
                            bean.user_head=replyListDTO!!.replyHead
                            // The reply is inserted relative to the tapped reply's position and
                            // carries that reply's author as its target; the image selection is
                            // not used or cleared on this path.
                            commentAdapter!!.twoReply(bean,positon)
                        }else{
                            bean.content =binding.replyEd.text.toString()
                            // The picked images' URIs are stored as JSON under "images" in data1
                            // so the adapter can show them, and the selection and badge are then
                            // reset for the next reply.
                            val map = HashMap<String, Any>()
                            val imgs: MutableList<String> = mutableListOf()
                            items.forEach {
                                imgs.add(it.uri.toString())
                            }
                            map["images"] = imgs
                            bean.data1 =JsonUtil.toJson(map)
                            items = arrayListOf()
                            badgeGravity.setBadgeNumber(0)
                            commentAdapter!!.addReply(bean)
                        }
                        // Both reply types end by restoring the default input state the same way
                        // the tworeply cancel handler does.
                        binding.tworeply.visibility=View.GONE
                        binding.selectImage.visibility = View.VISIBLE
                        (badgeGravity.parent as View).visibility = View.VISIBLE
                        val inputManager =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(
                            binding.replyEd.windowToken, 0
                        )
                        binding.replyEd.setText("")
                        binding.replyEd.setHint("点击输入回复")

                    } else {
                        ToastUtil.show("评论回复失败！")
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
