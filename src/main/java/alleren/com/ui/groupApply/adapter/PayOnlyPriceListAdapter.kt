/*
 * A read-only list of one subject's selected class rows for payment: each row shows its type
 * label, unit price and count, and the stepper's add button is hidden. Entries are copied into
 * mList at construction. addData replaces them and clear empties them. Label colours come from two
 * parallel palettes chosen by position.
 */
package alleren.com.ui.groupApply.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import alleren.com.databinding.GroupApplyNumItemBinding
import alleren.com.ui.groupApply.data.UploadData

class PayOnlyPriceListAdapter(mList: List<UploadData.DataBean>) :
        RecyclerView.Adapter<PayOnlyPriceListAdapter.ViewHolder>() {

    class ViewHolder(val binding: GroupApplyNumItemBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    var mList: ArrayList<UploadData.DataBean> = arrayListOf()
    /**
     * bgColor and textColor are read at the same index, position modulo 4, so row 4 repeats row
     * 0's colours.
     */
    val bgColor = arrayOf(
            "#C5E2FF",
            "#FFCC92",
            "#342300",
            "#C5CFFF"
    )
    val textColor = arrayOf("#1B8DFF",
            "#FF6600",
            "#FFE14E",
            "#4262FE")

    init {
        this.mList.addAll(mList)
    }

    fun addData(list: List<UploadData.DataBean>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        mList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GroupApplyNumItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mList[position]
        val binding = holder.binding
        binding.classtype.text = data.type
        setColor(binding.classtype, position)
        // Shows the unit price worked back from the stored total by integer division: money 600
        // with num 2 shows ￥300.
        binding.price.text = "￥${data.money / data.num}"
        binding.add.isVisible = false
        binding.onlynum.isVisible = true
        // onlynum takes the place of the stepper's count and shows the quantity as, for example,
        // "x2".
        binding.onlynum.text = "x${data.num}"
    }

    fun setColor(view: TextView, position: Int) {
        view.background = GradientDrawable().apply {
            setColor(Color.parseColor(bgColor[position % bgColor.size]))
            cornerRadius = 5f
        }
        view.setTextColor(Color.parseColor(textColor[position % textColor.size]))
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
