/*
 * Binds a RecyclerView of comment replies: each row shows an avatar, nick, date, cleaned text, a
 * horizontal image strip, a like count and a nested list of sub-replies. CommentlistBean holds the
 * rows. setData, addData, addReply, twoReply and clear change it and then call
 * notifyDataSetChanged, so onBindViewHolder rebuilds every visible row. Each bind creates fresh
 * image and sub-reply adapters. The expanded or collapsed state is kept on the reply object
 * through getExp/setExp, so it survives view recycling.
 */
package cyvetix.com.newkzbd.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrovio.util.ToastUtil
import com.belrovio.util.glide.GlideUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import java.text.SimpleDateFormat
import java.util.Date
import alleren.com.R
import alleren.com.task.UserTask
import alleren.com.ui.comment.adapter.ImageAdapter
import alleren.com.ui.comment.data.ListDTO
import alleren.com.ui.comment.iconcountview.IconCountView
import alleren.com.ui.comment.utlis.HttpJsonUtlis
import alleren.com.ui.comment.utlis.RegexTools
import alleren.com.ui.comment.utlis.VerticalItemDecoration
import alleren.com.util.ApiKit

class CommentReplyAdapter() :
    RecyclerView.Adapter<CommentReplyAdapter.ViewHolder>() {
    /**
     * Public and nullable, but getItemCount, onBindViewHolder, addReply and twoReply dereference
     * it with !!, so assigning null from outside makes those throw.
     */
    var CommentlistBean: ArrayList<ListDTO.ReplyListDTO>? = ArrayList()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var head: ImageView? = itemView.findViewById(R.id.officialhead)
        var name: TextView? = itemView.findViewById(R.id.officialname)
        var commentnum: TextView? = itemView.findViewById(R.id.officialcommentnum)
        var iconCountView: IconCountView? = itemView.findViewById(R.id.officialpraise_view3)
        var content: TextView? = itemView.findViewById(R.id.officialcontent)
        var time: TextView? = itemView.findViewById(R.id.officialtime)
        var starroot: View? = itemView.findViewById(R.id.officialstarroot)
        var open: TextView? = itemView.findViewById(R.id.open)
        var replyList: RecyclerView? = null
        var recyclerView: RecyclerView? = null

        // Sets up the sub-reply list as a vertical list with spacing, and the image strip as a
        // horizontal list. The !! throws if the inflated layout has no R.id.images view.
        init {
            replyList = itemView.findViewById(R.id.replyList)
            replyList?.layoutManager = LinearLayoutManager(itemView.context)
            replyList?.addItemDecoration(VerticalItemDecoration(0, 0, 10, 10))
            recyclerView = itemView.findViewById(R.id.images)
            recyclerView!!.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.commentreply_item, parent, false)


        return ViewHolder(view)//实例化viewholder
    }

    /**
     * 定义一个接口
     */
    interface OnItemReplyListener {
        fun onItemReplyclik(replyListDTO: ListDTO.ReplyListDTO, position: Int)
    }

    //定义一个成员变量
    var onItemReplyListener: OnItemReplyListener? = null
    /**
     * Wraps the Kotlin lambda in an OnItemReplyListener, replacing any earlier listener; row
     * clicks reach it from onBindViewHolder.
     */
    fun setOnItemClickListener(action: (ListDTO.ReplyListDTO, Int) -> Unit) {
        onItemReplyListener = object : OnItemReplyListener {
            override fun onItemReplyclik(replyListDTO: ListDTO.ReplyListDTO, position: Int) {

                action(
                    replyListDTO,
                    position,
                )
            }
        }
    }

    /**
     * Appends a sub-reply to the nested list of the row at position. The full notify rebuilds that
     * row's nested adapter from the updated list.
     */
    fun twoReply(replyListDTO: ListDTO.ReplyListDTO, position: Int) {
        CommentlistBean!![position]!!.getReplyList().add(replyListDTO)
        notifyDataSetChanged()
    }

    fun addReply(replyListDTO: ListDTO.ReplyListDTO) {
        CommentlistBean!!.add(replyListDTO)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The !! throws if CommentlistBean was set to null from outside.
        val dto = CommentlistBean!![position]
        if (dto.getReplyHead() != null) {
            GlideUtil.loadCircleImage(viewHolder.head, dto.getReplyHead().toString(),R.mipmap.default_head_icon)
        } else {
            viewHolder.head?.setImageResource(R.mipmap.default_head_icon)
        }

        val adapter = ImageAdapter()
        adapter.setData(dto.getData1())
        viewHolder.recyclerView?.adapter = adapter

        viewHolder.name?.setText(dto.getReplyNick())
        viewHolder.time?.setText(
            formattime(
                dto.getReleaseTime()
            )
        )
        // Before display, strips from the content whatever RegexTools.getre derives from that same
        // content.
        viewHolder.content?.setText(
            dto.getContent().replace(
                RegexTools.getre(
                    dto.getContent()
                ), ""
            )
        )

        viewHolder.commentnum?.text = dto.getCommentPraiseCount().toString()


        // A non-null likeId marks the reply as already liked by the user.
        if (dto.getLikeId() != null) {
            viewHolder.iconCountView?.setState(true)
        } else {
            viewHolder.iconCountView?.setState(false)
        }


        // Collapsed, only the first sub-reply is added; expanded, the whole list is set, chosen
        // from the flag stored on dto.
        val adapter1 = CommentReplyCHAdapter()
        if (!dto.getReplyList().isNullOrEmpty()) {
            if (dto.getExp()) adapter1.setData(dto.getReplyList()) else adapter1.addData(dto.getReplyList()[0])
            viewHolder.replyList?.adapter = adapter1
            // Collapsed, the nested list holds only the first reply, so the expand label is shown
            // only when more than one reply exists. With a null or empty list, the nested adapter
            // is removed and the label hidden.
            viewHolder.open?.visibility = if (dto.getReplyList().size <= 1) View.GONE else View.VISIBLE
            viewHolder.open?.text = if (dto.getExp()) "折叠" else "展开"

        } else {
            viewHolder.replyList?.adapter = null
            viewHolder.open?.visibility = View.GONE
        }
        // The login check comes first. Replies without a server id cannot be liked and only show a
        // toast.
        viewHolder.starroot?.setOnClickListener {
            if (!UserTask.getInstance().isLogin) {
                ToastUtil.show("未登录无法点赞！！")
            } else {
                if (dto.getId() != null) {
                    like(viewHolder.iconCountView!!, dto.getId()!!)
                } else {
                    ToastUtil.show("该评论还未审核暂无法点赞！！")
                }
            }
        }

        // Flips the stored flag and refills the nested adapter in place, without notifying the
        // outer adapter, then updates the label to match.
        viewHolder.open?.setOnClickListener {
            if (dto.getExp()) {
                dto.setExp(false)
                adapter1.clear()
                adapter1.addData(dto.getReplyList()[0])
            } else {
                dto.setExp(true)
                adapter1.clear()
                adapter1.setData(dto.getReplyList())

            }
            viewHolder.open?.text = if (dto.getExp()) "折叠" else "展开"

        }
        //点击事件处理
        viewHolder.itemView.setOnClickListener {
            // position is the one captured at bind time. Every list change here calls
            // notifyDataSetChanged, which rebinds rows and refreshes it.
            onItemReplyListener?.onItemReplyclik(dto, position)
        }

        // Adjusts the shown count by one per state change, reading the current label. For example,
        // "5" becomes "6" on true and "4" on false. toInt throws if the label is not an integer.
        viewHolder.iconCountView?.setOnStateChangedListener { state ->
            val string = viewHolder.commentnum?.text.toString().toInt()
            if (state) {
                viewHolder.commentnum?.text = (string + 1).toString()
            } else {
                viewHolder.commentnum?.text = (string - 1).toString()
            }
        }
    }

    /**
     * Posts the user id, type "1" and the comment id to the like endpoint. The callback runs on
     * the OkHttpUtils callback.
     */
    fun like(view: IconCountView, commentId: Int) {
        OkHttpUtils.post().url(ApiKit.getInstance().applyCommentLike())
            .addParams("userId", UserTask.getInstance().userId)
            .addParams("type", "1")
            .addParams("commentId", commentId.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    ToastUtil.show("点赞失败！！" + e?.message)
                }

                override fun onResponse(response: String?, id: Int) {
                    Log.e("TAG", "onResponse: $response")
                    // When HttpJsonUtlis.isFail returns true, view.onclick() is called and nothing
                    // else happens; any other response shows the failure toast.
                    if (HttpJsonUtlis.isFail(response)) {
                        view.onclick()
                        return
                    }
                    ToastUtil.show("点赞失败！！")
                }
            })

    }

    /**
     * Parses and re-formats with the same yyyy-MM-dd pattern. Parsing reads from the start and
     * ignores trailing text, so a value with a time part after the date keeps only the date. Input
     * that does not start with a date in that form makes parse throw ParseException.
     */
    fun formattime(input: String): String {

        val inputFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val outputFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val inputDate: Date = inputFormat.parse(input)
        return outputFormat.format(inputDate)
    }

    /**
     * Appends to the existing rows. A null list is skipped, but the adapter is still notified.
     */
    fun addData(bean: List<ListDTO.ReplyListDTO>) {
        if (CommentlistBean != null) {
            CommentlistBean!!.addAll(bean)
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents while keeping the same list object, so any outside reference to it
     * sees the new rows.
     */
    fun setData(bean: List<ListDTO.ReplyListDTO>) {
        if (CommentlistBean != null) {
            CommentlistBean!!.clear()
        }
        if (CommentlistBean != null) {
            CommentlistBean!!.addAll(bean)
        }
        notifyDataSetChanged()
    }

    fun clear() {
        if (CommentlistBean != null) {
            CommentlistBean!!.clear()
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The !! throws when the list is null instead of reporting zero rows.
        return CommentlistBean?.size!!
    }
}
