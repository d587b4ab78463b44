/*
 * Shows the chosen subjects on the payment screen, one row per UploadData with its name and a
 * read-only PayOnlyPriceListAdapter of that subject's selected class rows.
 */
package alleren.com.ui.groupApply.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alleren.com.R
import alleren.com.databinding.SubjectListItemNewBinding
import alleren.com.ui.groupApply.data.UploadData

class PayListAdapter : RecyclerView.Adapter<PayListAdapter.ViewHolder>() {
    class ViewHolder(val binding: SubjectListItemNewBinding) : RecyclerView.ViewHolder(binding.root)

    val mList = arrayListOf<UploadData>()
    /**
     * Appends rather than replaces, so calling it twice shows both lists one after the other.
     */
    fun addData(list: List<UploadData>) {
        mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SubjectListItemNewBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.root.setBackgroundResource(R.drawable.apply_twobg)
        binding.name.text = mList[position].subjectName
        // The cover image is hidden; each row shows only the subject name and its nested price
        // list.
        binding.cover.isVisible = false
        binding.priceList.layoutManager = LinearLayoutManager(binding.root.context)
        // A new nested adapter is built on each bind from this subject's entries, and its
        // constructor copies them into its own list.
        binding.priceList.adapter = PayOnlyPriceListAdapter(mList[position].data)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
