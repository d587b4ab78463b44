/*
 * Shows the replies to one comment: each row has a circular avatar, the replier's nick, and a line
 * made of the reply prefix, the replied-to nick and the content, with that nick and its colon
 * greyed. The rows come from commentlistBean, and addData, setData and clear change that list and
 * then redraw every row with notifyDataSetChanged. like sends a like request and advances the
 * IconCountView only after the server confirms it.
 */
package cyvetix.com.newkzbd.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belrovio.util.ToastUtil
import com.belrovio.util.glide.GlideUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.json.JSONObject

import java.text.ParseException
import java.text.SimpleDateFormat

import alleren.com.R
import alleren.com.task.UserTask
import alleren.com.ui.comment.data.ListDTO
import alleren.com.ui.comment.iconcountview.IconCountView
import alleren.com.util.ApiKit

class CommentReplyCHAdapter : RecyclerView.Adapter<CommentReplyCHAdapter.ViewHolder>()
{
    /**
     * Backing list for every row. The mutators use safe calls and do nothing if it is set to null,
     * but getItemCount and onBindViewHolder dereference it with !!, so it must be non-null while
     * the list is shown.
     */
    var commentlistBean: ArrayList<ListDTO.ReplyListDTO>? = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CommentReplyCHAdapter.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.commentreply_ch_item, viewGroup, false)
        return CommentReplyCHAdapter.ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: CommentReplyCHAdapter.ViewHolder, i: Int) {
        val commentlistBean = commentlistBean!![i]
        // In the null case the default icon is set explicitly, so a recycled holder does not keep
        // the previous row's avatar.
        if (commentlistBean.replyHead != null) {
            GlideUtil.loadCircleImage(viewHolder.replyhead, commentlistBean.replyHead.toString(), R.mipmap.default_head_icon)
        } else {
            viewHolder.replyhead?.setImageResource(R.mipmap.default_head_icon)
        }
        if (viewHolder.replyname != null) {
            viewHolder.replyname!!.text = commentlistBean.replyNick
        }

        val commentcontent = "回复 " + commentlistBean.user_nick + ": " + commentlistBean.content
        // For a user_nick of "Ann", the grey span runs from index 3 to 3 + 4 = 7. It covers "Ann:"
        // but not the space or the content after it.
        val builder = SpannableStringBuilder(commentcontent)
        // grey out the nick and colon after the 3-character prefix
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#FF999999")), 3, 3 + (commentlistBean.user_nick + ":").length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        if (viewHolder.replycontent != null) {
            viewHolder.replycontent!!.text = builder
        }
    }

    /**
     * Posts userId, type "1" and commentId to the like endpoint. The view's onclick runs only when
     * the response state is "ok"; a network error or any other state shows the failure toast
     * instead.
     */
    fun like(view: IconCountView, commentId: Int) {
        OkHttpUtils.post()
                .url(ApiKit.getInstance().applyCommentLike())
                .addParams("userId", UserTask.getInstance().userId)
                .addParams("type", "1")
                .addParams("commentId", commentId.toString())
                .build()
                .execute(object : StringCallback() {


                    override fun onError(call: Call, e: Exception, id: Int) {

                        ToastUtil.show("点赞失败！！")
                    }

                    override fun onResponse(response: String, id: Int) {
                        val object1 = JSONObject(response)
                        object1.getString("msg")
                        val state = object1.getString("state")

                        if (state == "ok") {
                            view.onclick()
                        } else {
                            ToastUtil.show("点赞失败！！")
                        }

                    }
                })
    }

    /**
     * Parses and re-formats with the same day pattern, so trailing text such as a time is dropped
     * and a one-digit month or day comes back zero-padded. Input that does not start with
     * year-month-day throws ParseException.
     */
    @Throws(ParseException::class)
    fun formattime(input: String): String {
        val oldFmt = SimpleDateFormat("yyyy-MM-dd")
        val outTime = oldFmt.parse(input)
        val newFmt = SimpleDateFormat("yyyy-MM-dd")
        return newFmt.format(outTime)
    }

    fun addData(bean: List<ListDTO.ReplyListDTO>) {
        commentlistBean?.addAll(bean)
        notifyDataSetChanged()
    }

    fun addData(bean: ListDTO.ReplyListDTO) {
        commentlistBean?.add(bean)
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list in one step, unlike addData, which appends.
     */
    fun setData(bean: List<ListDTO.ReplyListDTO>) {
        commentlistBean?.clear()
        commentlistBean?.addAll(bean)
        notifyDataSetChanged()
    }

    fun clear() {
        commentlistBean?.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return commentlistBean?.size!!
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var replyhead: ImageView? = null
        var replyname: TextView? = null
        var replycontent: TextView? = null


        /**
         * Each view is looked up once per holder. A missing id leaves its field null, which
         * onBindViewHolder checks before use.
         */
        init {
            replyhead = view.findViewById(R.id.replyhead)
            replyname = view.findViewById(R.id.replyname)
            replycontent = view.findViewById(R.id.replycontent)

        }
    }
}
