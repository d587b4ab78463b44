/*
 * Renders a subject's child courses as a cover image, loaded through GlideUtil, with the course
 * name below it, and passes taps to a listener set by its parent adapter. The constructor's mType
 * caps how many items getItemCount reports. setData swaps the list and redraws everything.
 */
package alleren.com.ui.fragment.coursevideo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrovio.util.glide.GlideUtil
import alleren.com.databinding.SubjectListItemChildBinding
import alleren.com.ui.fragment.coursevideo.bean.SubjectBean

/**
 * mType is read on each getItemCount call, so changing it takes effect at the next notify. The
 * default 0 reports no items at all.
 */
class SubjectChildAdapter(
    var mType: Int = 0
) : RecyclerView.Adapter<SubjectChildAdapter.ViewHolder>() {

    /**
     * The same live list that getMList returns. Only setData and remove tell RecyclerView about
     * changes.
     */
    private val mList: ArrayList<SubjectBean.DataDTO.SubjectChildDTO> = ArrayList()

    fun getMList(): ArrayList<SubjectBean.DataDTO.SubjectChildDTO> {
        return mList
    }

    private var onItemClick: ((Any, Int) -> Unit)? = null

    fun setOnItemClickListener(action: (Any, Int) -> Unit) {
        this.onItemClick = action
    }

    fun setData(app: List<SubjectBean.DataDTO.SubjectChildDTO>) {
        this.mList.clear()
        this.mList.addAll(app)
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        // removeAt throws for an out-of-range index. The full rebind then refreshes the positions
        // captured in the click lambdas.
        mList.removeAt(position)
        notifyDataSetChanged()
    }


    class ViewHolder(val binding: SubjectListItemChildBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: LayoutInflater = LayoutInflater.from(parent.getContext())
        return ViewHolder(
            SubjectListItemChildBinding.inflate(
                view,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: SubjectBean.DataDTO.SubjectChildDTO = mList[position]
        holder.binding.apply {
            GlideUtil.loadImage(image, data.cover)
            subjectName.text = data.name
            holder.itemView.setOnClickListener {
                if (MineCouresAdapter.isFastDoubleClick()) return@setOnClickListener
                // Passes the SubjectChildDTO typed as Any together with its position, and
                // SubjectAdapter casts it back to SubjectChildDTO.
                onItemClick?.invoke(data, position)
            }
        }
    }

    // mType limits how many items are shown; -1 shows the whole list
    override fun getItemCount(): Int {
        // minOf keeps the cap within the list. With mType 4, a list of 10 reports 4 and a list of
        // 3 reports 3.
        return if (mType == -1) mList.size else minOf(mType, mList.size)
    }

}
