/*
 * An adapter for education-promotion records that shows each record's name, lengthOfSchool and
 * tuition. It shows at most three rows until setMove1(true) switches to the full list. Both
 * setData and setMove1 call notifyDataSetChanged, so the visible row count follows the latest list
 * and flag. A row click passes that row's record to the listener.
 */
package alleren.com.ui.education.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import alleren.com.databinding.ProfessionalItemBinding
import alleren.com.ui.education.data.ProfessionalData

class ProfessionalAdapter : RecyclerView.Adapter<ProfessionalAdapter.ProfessionalViewHolder>() {
    val list = ArrayList<ProfessionalData.DataDTO.EducationPromotesRecordsDTO>()
    /**
     * Starts false, so a new adapter shows the collapsed view of up to three rows.
     */
    var move=false

    fun setData(data: List<ProfessionalData.DataDTO.EducationPromotesRecordsDTO>){
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * A full redraw is needed here because the item count changes with the flag.
     */
    fun setMove1(m:Boolean){
        move=m
        notifyDataSetChanged()
    }
    private var onItemClick: ((ProfessionalData.DataDTO.EducationPromotesRecordsDTO) -> Unit)? = null
    fun setOnItemClickListener(onItemLessClick: ((ProfessionalData.DataDTO.EducationPromotesRecordsDTO) -> Unit)) {
        this.onItemClick = onItemLessClick
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfessionalAdapter.ProfessionalViewHolder {
        val binding = ProfessionalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfessionalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfessionalAdapter.ProfessionalViewHolder, position: Int) {
        val data = list[position]
        holder.binding.run {
            name.setText(data.name)
            year.setText(data.lengthOfSchool)
            // The tuition is shown with a 元 suffix, so 12000 becomes "12000元".
            price.setText("${data.tuition}元")
        }
        holder.itemView.setOnClickListener {
            // The record is captured when the row is bound, and rebinding after setData updates
            // it.
            onItemClick?.invoke(data)
        }
    }

    override fun getItemCount(): Int {
        // With 5 records the count is 3 while move is false and 5 once it is true; with 2 records
        // it is 2 either way.
        return if (move) list.size else list.size.coerceAtMost(3)
    }

    class ProfessionalViewHolder(val binding: ProfessionalItemBinding) : RecyclerView.ViewHolder(binding.root)

}
