/*
 * Shows MyGroupApplyData entries as list rows, each with the exam centre name followed by a fixed
 * label and the creation time. Tapping a row opens MyGroupApplyDetailsActivity. addData swaps in a
 * new list and refreshes all rows. The detail screen receives only the row's position under the
 * "index" extra, not the item itself.
 */
package cyvetix.com.newkzbd.newgroup.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvetix.com.newkzbd.newgroup.activity.MyGroupApplyDetailsActivity
import alleren.com.databinding.MyGroupListItemBinding
import alleren.com.ui.groupApply.data.MyGroupApplyData

class MyGroupListAdapter : RecyclerView.Adapter<MyGroupListAdapter.ViewHolder>() {
    val mList = arrayListOf<MyGroupApplyData>()

    class ViewHolder(val binding: MyGroupListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Clears the list before adding, so each call replaces the rows instead of appending to them.
     */
    fun addData(list: List<MyGroupApplyData>){
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MyGroupListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        with(holder.binding){
            subjectNameapply.text = item.examCenterName+"   新取证"
            price.text = item.createTime
            root.setOnClickListener {
                val intent = Intent(root.context,MyGroupApplyDetailsActivity::class.java)
                // The position is captured when the row is bound. The receiving screen has to find
                // the item by this index in a list with the same order.
                intent.putExtra("index",position)
                root.context.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int = mList.size

}
