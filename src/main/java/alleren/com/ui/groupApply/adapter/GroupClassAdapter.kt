/*
 * Shows one subject's class price rows, each with a plus/minus stepper; row 0 is styled as the
 * standard class and every later row as VIP. A row's count starts from the matching entry of
 * uploadData and changes with each tap. Each change is reported through the lateinit onItemClick
 * as (row, row total, count), so setOnItemClickListener must run before any tap.
 */
package alleren.com.ui.groupApply.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import alleren.com.databinding.GroupApplyNumItemBinding
import alleren.com.ui.groupApply.data.UploadData

class GroupClassAdapter(var uploadData: UploadData?) :
        RecyclerView.Adapter<GroupClassAdapter.GroupApplyViewHolder>() {

    class GroupApplyViewHolder(val binding: GroupApplyNumItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    lateinit var onItemClick: (position: Int, subjectPrice: Int, subjectNum: Int) -> Unit
    /**
     * Unit prices as strings; each must parse as an Int when its stepper is tapped.
     */
    var list: ArrayList<String> = arrayListOf()
    fun setOnItemClickListener(onItemLessClick: (position: Int, subjectPrice: Int, subjectNum: Int) -> Unit) {
        onItemClick = onItemLessClick
    }

    fun setData(list: ArrayList<String>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupApplyViewHolder {
        val binding = GroupApplyNumItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return GroupApplyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupApplyViewHolder, position: Int) {
        val binding = holder.binding
        binding.classtype.text = if (position == 0) "普通班" else "VIP班"
        binding.classtype.background = GradientDrawable().apply {
            setColor(Color.parseColor(if (position == 0) "#ff81E1FF" else "#ffFFDE92"))
            cornerRadius = 5f
        }
        binding.classtype.setTextColor(Color.parseColor(if (position == 0) "#ff0063AF" else "#ff9E6F00"))
        val price = list[position]
        binding.price.text = "￥$price"
        val data = uploadData?.data?.get(position)
        // Both click listeners capture this count, so they share it until the row is bound again;
        // it is then read again from uploadData, which the parent adapter keeps up to date.
        var num = data?.num ?: 0
        binding.num.text = if (num > 0) "$num" else ""
        binding.less.isVisible = num > 0
        binding.add.setOnClickListener {
            num++
            binding.num.text = "$num"
            binding.less.isVisible = true
            // Reports the row total, not the unit price: price "300" with num 2 gives 600.
            val subjectPrice = price.toInt() * num
            onItemClick.invoke(position, subjectPrice, num)
        }
        binding.less.setOnClickListener {
            // Clamped at 0, so a minus tap at 0 reports count 0 and total 0 rather than a negative
            // count.
            num--
            if (num < 0) {
                num = 0
            }
            binding.num.text = num.toString()
            // At 0 the minus button is hidden and the count text is blanked, the same as how an
            // unselected row is first bound.
            if (num == 0) {
                binding.less.isVisible = false
                binding.num.text = ""
            }
            val subjectPrice = price.toInt() * num
            onItemClick.invoke(position, subjectPrice, num)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
