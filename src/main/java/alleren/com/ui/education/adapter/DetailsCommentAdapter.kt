/*
 * A RecyclerView adapter that shows comment rows through DeCommentBinding. setData replaces the
 * whole list and redraws every row. Binding fills in the nickname, a circular avatar, the city and
 * the text, and hides the divider on the last row. Every row click calls the same no-argument
 * callback, so the listener is not told which comment was tapped.
 */
package alleren.com.ui.education.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrovio.util.glide.GlideUtil

import alleren.com.R
import alleren.com.databinding.DeCommentBinding
import alleren.com.ui.comment.data.ListDTO

class DetailsCommentAdapter : RecyclerView.Adapter<DetailsCommentAdapter.DetailsCommentViewHolder>() {
    /**
     * The list is public and mutable; changes made directly instead of through setData are not
     * announced to the RecyclerView.
     */
    val list = ArrayList<ListDTO>()
    fun setData(bean:List<ListDTO>){
        list.clear()
        list.addAll(bean)
        notifyDataSetChanged()
    }


    private var onItemClick: (() -> Unit)? = null
    fun setOnItemClickListener(onItemLessClick: (() -> Unit)) {
        this.onItemClick = onItemLessClick
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsCommentAdapter.DetailsCommentViewHolder {
        val binding = DeCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailsCommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DetailsCommentAdapter.DetailsCommentViewHolder, position: Int) {
        val data = list[position]
        holder.binding.run {
            name.setText(data.user_nick)
            // user_head is passed as text, with default_head_icon handed to GlideUtil alongside
            // it.
            GlideUtil.loadCircleImage(head,data.user_head.toString(),R.mipmap.default_head_icon)
            city.setText(data.user_city)
            content.setText(data.comment_content)
            // With 3 items, positions 0 and 1 show the divider and position 2 hides it; setData's
            // full redraw recomputes this when the list size changes.
            line.visibility=if (position==list.size-1)View.GONE else View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            onItemClick?.invoke()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class DetailsCommentViewHolder(val binding: DeCommentBinding) : RecyclerView.ViewHolder(binding.root)

}
