/*
 * Binds comment records into a RecyclerView list: each row shows the author, a star rating,
 * cleaned text, a date, a thumbnail strip, a reply count and an optional official reply. The
 * adapter keeps its records in one mutable list, replaced or extended by setData, addData and
 * clear, each of which redraws every row. A tap on the like area first checks login, then posts a
 * like request through like(); on a successful reply the IconCountView is toggled, and its state
 * listener adjusts both the stored praise count and the shown number. Row taps open
 * CommentDetailsActivity with the record as a Parcelable unless type is "3".
 */
package alleren.com.ui.comment.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrovio.util.IntentUtil
import com.belrovio.util.ToastUtil
import com.belrovio.util.glide.GlideUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import java.text.SimpleDateFormat
import java.util.Date

import alleren.com.R
import alleren.com.task.UserTask
import alleren.com.ui.comment.CommentDetailsActivity
import alleren.com.ui.comment.data.ListDTO
import alleren.com.ui.comment.iconcountview.IconCountView
import alleren.com.ui.comment.utlis.HttpJsonUtlis
import alleren.com.ui.comment.utlis.RegexTools
import alleren.com.ui.widget.StarBarView
import alleren.com.util.ApiKit

/**
 * type is sent as the "data" parameter of like requests and passed to the detail screen; the value
 * "3" also turns off row-tap navigation.
 */
class NewCommentAdapter(private val type: String = "999") : RecyclerView.Adapter<NewCommentAdapter.ViewHolder>() {
    /**
     * Backing list for every row; it starts empty and is only mutated in place, so getItemCount's
     * non-null assertion holds unless a caller assigns null.
     */
    var CommentlistBean: ArrayList<ListDTO>? = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_comment_new, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // City text is set only when both province and city are non-empty. Otherwise the view
        // is left empty.
        holder.city?.setText("")
        val province = CommentlistBean?.get(position)?.user_province
        if (!province.isNullOrEmpty()) {
            val city = CommentlistBean?.get(position)?.user_city
            if (!city.isNullOrEmpty()) {
                holder.city?.setText("$province $city")
            }
        }

        // A fresh ImageAdapter is built on each bind, so a recycled holder never shows the
        // previous row's thumbnails.
        val adapter = ImageAdapter()
        adapter.setData(CommentlistBean?.get(position)?.data3)
        holder.recyclerView!!.adapter = adapter
        holder.time?.setText(CommentlistBean?.get(position)?.comment_time?.let { formattime(it) })

        holder.name?.setText(CommentlistBean?.get(position)?.user_nick)
        // comment_star and comment_content are asserted non-null, so a record missing either
        // throws during binding.
        holder.star?.setStarRating(CommentlistBean?.get(position)?.comment_star!!.toFloat())
        holder.content?.let {
            val content = CommentlistBean?.get(position)?.comment_content!!
            // The text is shown with whatever RegexTools.getre returns for that same content
            // removed from it.
            val regex = RegexTools.getre(content)
            it.text = content.replace(regex, "")
        }
        var count = CommentlistBean?.get(position)?.comment_praise_count!!
        holder.commentnum?.setText("${CommentlistBean?.get(position)?.comment_praise_count}")

        // A null replyCount hides the reply badge, while any non-null value, zero included, shows
        // it as text.
        when (CommentlistBean!!.get(position).replyCount) {
            null -> {
                holder.reply?.visibility = View.GONE
            }
            else -> {
                holder.reply?.visibility = View.VISIBLE
                holder.reply?.text = "${CommentlistBean!!.get(position).replyCount}"
            }
        }

        GlideUtil.loadCircleImage(holder.head, "${CommentlistBean?.get(position)?.user_head}", R.mipmap.default_head_icon)
        val id = CommentlistBean?.get(position)?.id
        // A non-null id puts the icon in the liked state; the listener below writes any non-null
        // value on like and null on unlike, so id serves as the row's liked flag.
        if (id != null) {
            holder.iconCountView?.setState(true)
        } else {
            holder.iconCountView?.setState(false)
        }
        // Listeners are set again on every bind, so on a recycled holder they capture the position
        // most recently bound to it.
        holder.iconCountView?.setOnStateChangedListener {
            // The count is read back from the shown text rather than the record, so it starts from
            // what the user sees; a non-numeric text would make toInt throw.
            count = holder.commentnum?.text.toString().toInt()
            if (it) {
                CommentlistBean!!.get(position).id = 11
                count++
            } else {
                CommentlistBean!!.get(position).id = null
                count--
            }
            // Writing the count back to the record keeps it when the row is rebound after
            // scrolling.
            CommentlistBean!!.get(position).comment_praise_count = count
            holder.commentnum?.setText("${count}")
        }

        val list = CommentlistBean!!.get(position).officialReply
        if (!list.isNullOrEmpty()) {
            holder.official?.visibility = View.VISIBLE
        } else {
            holder.official?.visibility = View.GONE
        }

        // Only the first official reply is shown, with its own thumbnail strip.
        if (!list.isNullOrEmpty()) {
            holder.officialcontent?.setText(list.get(0).content)
            val adapter = ImageAdapter()
            adapter.setData(list.get(0).data1)
            holder.officialrecycler!!.adapter = adapter
        }

        holder.starroot?.setOnClickListener {
            // A user who is not logged in only gets a toast, and no request is sent.
            if (UserTask.getInstance().isLogin()) {
                val bean = CommentlistBean?.get(position)?.comment_id
                if (bean != null) {
                    holder.iconCountView?.let { view -> like(view, bean, position) }
                }
            } else {
                ToastUtil.show("未登录无法点赞！！")
            }

        }

        if (type != "3") {
            holder.itemView.setOnClickListener {
                val bundle = Bundle()
                // The whole record is passed as a Parcelable together with type, so ListDTO must
                // implement Parcelable for this bundle to work.
                bundle.putParcelable("bean", CommentlistBean?.get(position))
                bundle.putString("data", type)
                IntentUtil.getInstance()
                        .jumpActivity(holder.itemView.context as Activity,
                                CommentDetailsActivity::class.java, false, bundle)
            }
        }

    }

    /**
     * Posts the like for commentId as the current user; the icon toggle, and with it the count
     * change, waits for the server's reply instead of happening on tap.
     */
    fun like(view: IconCountView, commentId: String, pos: Int) {
        OkHttpUtils.post()
                .url(ApiKit.getInstance().applyCommentLike())
                .addParams("userId", UserTask.getInstance().userId)
                .addParams("data", type)
                .addParams("commentId", commentId.toString())
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        ToastUtil.show("点赞失败！！")
                    }

                    override fun onResponse(response: String?, id: Int) {
                        // The icon toggles, and through the state listener changes the count, only
                        // when HttpJsonUtlis.isFail, which returns the reply's isOk, is true. Any
                        // other result shows the failure toast instead.
                        if (HttpJsonUtlis.isFail(response)) {
                            view.onclick()
                        } else {
                            ToastUtil.show("点赞失败！！")
                        }
                    }
                })
    }

    /**
     * Parsing and formatting with the same day pattern leaves only year, month and day;
     * parse(String) stops after the day field, so a trailing time part is dropped, while text that
     * does not start with that pattern throws ParseException.
     */
    fun formattime(str: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val parse: Date = format.parse(str)
        return format.format(parse)

    }

    /**
     * Appends after the existing rows, as for a next page, and then redraws all rows, not just the
     * new ones.
     */
    fun addData(bean: List<ListDTO>) {
        CommentlistBean?.addAll(bean)
        notifyDataSetChanged()
    }

    /**
     * Replaces every row with the new list; because the list is cleared before addAll, passing
     * this adapter's own list would leave it empty.
     */
    fun setData(bean: List<ListDTO>) {
        CommentlistBean?.clear()
        CommentlistBean?.addAll(bean)
        notifyDataSetChanged()
    }

    fun clear() {
        CommentlistBean?.clear()
        notifyDataSetChanged()
    }

    /**
     * The count comes straight from the backing list, so it stays in step with every data method
     * above.
     */
    override fun getItemCount(): Int {
        return CommentlistBean?.size!!
    }

    /**
     * Looks up every view once per holder, so binding does no findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var head: ImageView? = null
        var name: TextView? = null
        var star: StarBarView? = null
        var city: TextView? = null
        var commentnum: TextView? = null
        var iconCountView: IconCountView? = null
        var content: TextView? = null
        var time: TextView? = null
        var starroot: View? = null
        var reply: TextView? = null
        var official: View? = null
        var officialcontent: TextView? = null
        var recyclerView: RecyclerView? = null
        var officialrecycler: RecyclerView? = null


        init {
            head = itemView.findViewById(R.id.head)
            name = itemView.findViewById(R.id.name)
            star = itemView.findViewById(R.id.star)
            city = itemView.findViewById(R.id.city)
            commentnum = itemView.findViewById(R.id.commentnum)
            iconCountView = itemView.findViewById(R.id.praise_view3)
            content = itemView.findViewById(R.id.content)
            time = itemView.findViewById(R.id.time)
            starroot = itemView.findViewById(R.id.starroot)
            reply = itemView.findViewById(R.id.reply)
            official = itemView.findViewById(R.id.official)
            officialcontent = itemView.findViewById(R.id.officialcontent)
            recyclerView = itemView.findViewById(R.id.images)
            officialrecycler = itemView.findViewById(R.id.officialimages)
            // Both image strips scroll horizontally and get their layout managers here, once,
            // before any adapter is set during binding.
            recyclerView!!.setLayoutManager(LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false))

            officialrecycler!!.setLayoutManager(LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false))


        }
    }
}
