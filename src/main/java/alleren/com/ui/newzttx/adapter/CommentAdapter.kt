/*
 * Binds a list of comments to rows that show the author, avatar, place, date, star rating, text
 * and a praise count. Rows read from CommentlistBean, which init creates empty. setData replaces
 * its contents, addData appends to it and clear empties it, and each of these redraws the whole
 * list. For a logged-in user, tapping a row's praise area posts a praise request. Only a reply
 * with isOk true calls the IconCountView's onclick, and the view's state listener keeps the count
 * text in step.
 */
package alleren.com.ui.newzttx.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belrovio.util.ToastUtil
import com.belrovio.util.glide.GlideUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import java.text.SimpleDateFormat

import okhttp3.Call

import org.json.JSONObject

import alleren.com.R
import alleren.com.task.UserTask
import alleren.com.ui.comment.iconcountview.IconCountView
import alleren.com.ui.newzttx.bean.CommentBean
import alleren.com.ui.widget.StarBarView
import alleren.com.util.ApiKit

class CommentAdapter : RecyclerView.Adapter<CommentAdapter.ViewHolder>() {
    /**
     * This is a public var, so a caller could set it to null; getItemCount and several bindings
     * assert it is non-null.
     */
    var CommentlistBean: ArrayList<CommentBean.DataDTO.ListDTO>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.comment_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val userProvince = CommentlistBean?.get(position)?.userProvince
        // The city view is cleared first and filled only when both province and city are non-empty.
        holder.city?.text = ""
        if (!userProvince.isNullOrEmpty()) {
            val userCity = CommentlistBean?.get(position)?.userCity
            if (!userCity.isNullOrEmpty()) {
                holder.city?.text = "$userProvince $userCity"
            }
        }
        // The check time is shortened to its yyyy-MM-dd part. A null time leaves the text null.
        holder.time?.text = CommentlistBean?.get(position)?.commentCheckTime?.let {
            formattime(
                it
            )
        }
        holder.name?.text = CommentlistBean?.get(position)?.userNick
        // A null commentStar throws at this assertion.
        holder.star?.setStarRating(CommentlistBean?.get(position)?.commentStar?.toFloat()!!)
        holder.content?.text = CommentlistBean?.get(position)?.commentContent
        // A non-null praise count is required. It seeds the count that the state listener below
        // changes.
        var count: Int = CommentlistBean?.get(position)?.commentPraiseCount!!
        holder.commentnum?.text = count.toString()

        GlideUtil.loadUserImage(
            holder.head,
            CommentlistBean?.get(position)?.userHead,
            R.mipmap.default_head_icon
        )
        // The icon starts in the on state for any comment whose id is non-null.
        holder.iconCountView?.setState(CommentlistBean?.get(position)?.id != null);
        holder.iconCountView?.setOnStateChangedListener { state ->
            count =holder.commentnum?.text.toString().toInt()
            if (state) count++ else count--
            holder.commentnum?.text = count.toString()

        }

        holder.starroot?.setOnClickListener(View.OnClickListener{
            if (!UserTask.getInstance().isLogin) {
                ToastUtil.show("未登录无法点赞！！")
            } else {
                // The position is the one captured when the row was bound. A null commentId skips
                // the request.
                val commentId = CommentlistBean?.get(position)?.commentId
                commentId?.let { holder.iconCountView?.let { it1 -> like(it1, it) } }//评论id
            }
        })
    }

    /**
     * Posts the current user's id and the comment id to the praise endpoint. The icon toggles only
     * after the server answers with isOk true.
     */
    fun like(view: IconCountView, commentId: String) {
        Log.e("", "like: $commentId")
        OkHttpUtils
            .post()
            .url(ApiKit.getInstance().praise())
            .addParams("userId", UserTask.getInstance().userId)
            .addParams("commentId", commentId)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                   ToastUtil.show("点赞失败！！")
                }

                override fun onResponse(response: String?, id: Int) {
                    Log.e("TAG", "onResponse: $response")
                    // With org.json, a reply that is not JSON, or that has no isOk key, throws a
                    // JSONException.
                    val jsonObject = JSONObject(response)
                    jsonObject.getString("msg")
                    val isOk = jsonObject.getBoolean("isOk")
                    if (isOk) {
                        view.onclick()
                    } else {
                        ToastUtil.show("点赞失败！！")
                    }
                }
            })
    }

    /**
     * Parses the leading yyyy-MM-dd part and formats it back, so a trailing time such as " 10:20"
     * is dropped. Text that does not start with a date throws ParseException.
     */
    fun formattime(input: String): String {
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = inputDateFormat.parse(input)
        val local = inputDateFormat.format(date)
        return local
    }

    fun addData(bean: MutableList<CommentBean.DataDTO.ListDTO>) {
        CommentlistBean?.addAll(bean)
        notifyDataSetChanged()
    }

    fun clear() {
        CommentlistBean?.clear()
        notifyDataSetChanged()
    }

    fun setData(bean: MutableList<CommentBean.DataDTO.ListDTO>) {
        CommentlistBean?.clear()
        CommentlistBean?.addAll(bean)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        // This assertion throws if the list has been set to null.
        return CommentlistBean?.size!!
    }

    init {
        CommentlistBean = ArrayList<CommentBean.DataDTO.ListDTO>()
    }

    /**
     * Each view is looked up once per row, and each one is null if the layout lacks that id.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var head: ImageView?
        var name: TextView?
        var star: StarBarView?
        var city: TextView?
        var commentnum: TextView?
        var iconCountView: IconCountView?
        var content: TextView?
        var time: TextView?
        var starroot:View?

        init {
            head = itemView.findViewById(R.id.head)
            name = itemView.findViewById(R.id.name)
            star = itemView.findViewById(R.id.star)
            city = itemView.findViewById(R.id.city)
            commentnum = itemView.findViewById(R.id.commentnum)
            iconCountView = itemView.findViewById(R.id.praise_view3)
            content = itemView.findViewById(R.id.content)
            time = itemView.findViewById(R.id.time)
            starroot=itemView.findViewById(R.id.starroot)
        }
    }
}
