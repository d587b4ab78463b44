/*
 * Shows NewSubjectBean.HeadDTO entries as image-and-name tiles and passes a tapped entry with its
 * position to an optional callback. setData and remove change mList and then call
 * notifyDataSetChanged, so every row is rebound from the list. onBindViewHolder reads the entry at
 * its position, loads or replaces the image and sets the click listener.
 */
package alleren.com.ui.newzttx.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import alleren.com.R
import alleren.com.databinding.SubjectHeadBinding
import alleren.com.ui.newzttx.bean.NewSubjectBean

class NewSubjectHeadAdapter : RecyclerView.Adapter<NewSubjectHeadAdapter.ViewHolder>() {
    /**
     * Public and mutable; changes made to it outside setData and remove aren't announced to the
     * RecyclerView.
     */
    val mList = arrayListOf<NewSubjectBean.HeadDTO>()

    private var onItemClick: ((data: Any, position: Int) -> Unit)? = null
    public fun setOnItemClickListener(onItemClick: (data: Any, position: Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    public class ViewHolder(val binding: SubjectHeadBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    public fun setData(app: List<NewSubjectBean.HeadDTO>) {
        mList.clear()
        mList.addAll(app)
        notifyDataSetChanged()
    }

    public fun remove(position: Int) {
        mList.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding: SubjectHeadBinding =
            SubjectHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mList[position]
        var binding = holder.binding

        // No Glide request is made when img_url is null or empty; the subject drawable is shown
        // instead. It also shows while a request loads or after it fails.
        if (!bean.img_url.isNullOrEmpty()) {
            Glide.with(binding.root.context)
                .load(bean.img_url)
                .placeholder(R.drawable.subject)
                .error(R.drawable.subject)
                .into(binding.image)
        } else {
            // Stops a load left over from this holder's previous entry, which could otherwise
            // finish later and cover the subject drawable.
            Glide.clear(binding.image)
            binding.image.setImageResource(R.drawable.subject)
        }
        binding.name.text = bean.name
        // Captures the entry and position of this bind; the callback receives the entry typed as
        // Any.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(bean, position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
