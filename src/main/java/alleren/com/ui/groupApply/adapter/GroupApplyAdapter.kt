/*
 * Lists the subjects of a group application, each row holding a nested GroupClassAdapter of
 * per-class price rows whose plus and minus taps report a row's count and total. Those taps are
 * stored in hashMap, keyed by subject name. The map outlives rebinding and supplies each nested
 * adapter's starting counts. After every tap the whole map is summed again, and the listener
 * passed to setOnItemClickListener receives the selected subjects and the totals. That listener
 * must be set before the first tap, because onItemClick is lateinit.
 */
package alleren.com.ui.groupApply.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrovio.util.glide.GlideUtil
import alleren.com.R
import alleren.com.databinding.GroupSubjectItemBinding
import alleren.com.ui.groupApply.data.GroupData
import alleren.com.ui.groupApply.data.UploadData

class GroupApplyAdapter : RecyclerView.Adapter<GroupApplyAdapter.GroupApplyViewHolder>() {
    //点击事件
    lateinit var onItemClick: (position: Int, subjectNum: Int, subjectPrice: Int, list: List<UploadData>) -> Unit

    /**
     * setData replaces this list but leaves hashMap alone, so selections stay keyed by subject
     * name across reloads.
     */
    var list: ArrayList<GroupData.DataBean> = arrayListOf()
    /**
     * Holds one UploadData per subject name, so two subjects with the same name share one entry.
     */
    val hashMap = hashMapOf<String, UploadData>()

    fun setData(list: ArrayList<GroupData.DataBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    class GroupApplyViewHolder(val binding: GroupSubjectItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupApplyViewHolder {
        val binding = GroupSubjectItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return GroupApplyViewHolder(binding)
    }

    fun setOnItemClickListener(onItemLessClick: (position: Int, subjectNum: Int, subjectPrice: Int, list: List<UploadData>) -> Unit) {
        onItemClick = onItemLessClick
    }

    override fun onBindViewHolder(holder: GroupApplyViewHolder, position: Int) {
        val binding = holder.binding
        val data = list[position]
        GlideUtil.loadRoundImage(binding.cover, data.imgUrl, R.mipmap.bg2)
        binding.name.text = data.name
        // A new nested adapter is built on each bind and given the stored selection, so counts
        // reappear after scrolling.
        val adapter = GroupClassAdapter(hashMap[data.name])
        binding.priceList.layoutManager = LinearLayoutManager(holder.binding.root.context)
        binding.priceList.adapter = adapter
        // applyPrice holds one price per class, separated by ':'; "100:300" gives two rows, row 0
        // priced 100 and row 1 priced 300.
        val v = if (data.applyPrice.contains(":")) {
            data.applyPrice.split(":").toList() as ArrayList<String>
        } else {
            arrayListOf<String>(data.applyPrice)
        }

        adapter.setData(v)
        adapter.setOnItemClickListener { position1, subjectPrice, subjectNum ->
            if (null != hashMap[data.name]) {
                // Only the entry at the tapped row index is updated; if that entry is null, the
                // tap is not recorded.
                hashMap[data.name]!!.data[position1]?.apply {
                    money = subjectPrice
                    num = subjectNum
                }
            } else {
                val upload = UploadData(data.nId, data.name)
                upload.data[position1]?.apply {
                    money = subjectPrice
                    num = subjectNum
                }
                hashMap[data.name] = upload
            }
            //更新总价格数量
            var totalNum = 0
            var totalPrice = 0
            //科目的数量
            val list = arrayListOf<UploadData>()
            // The result is rebuilt from the whole map on each tap, so the totals cover every
            // subject, not only the one tapped.
            hashMap.values.toList().forEach { uploadData ->
                //真实的一个科目
                val uploadList2 = arrayListOf<UploadData.DataBean>()
                uploadData.data.forEach { dataBean ->
                    totalNum += dataBean.num
                    totalPrice += dataBean.money
                    // Rows with a count of 0 are left out of the output; a row stepped down to 0
                    // also reports money 0, so it adds nothing to the totals.
                    if (dataBean.num > 0) {
                        uploadList2.add(dataBean)
                    }
                }
                if (uploadList2.isNotEmpty()) {
                    val upload = UploadData(uploadData.subjectId, uploadData.subjectName)
                    upload.data = uploadList2
                    list.add(upload)
                }
            }
            // The first argument is the number of subjects with at least one selected row; 2 of
            // subject A at 300 plus 1 of B at 100 gives (2, 3, 700, list).
            onItemClick.invoke(list.size, totalNum, totalPrice, list)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
