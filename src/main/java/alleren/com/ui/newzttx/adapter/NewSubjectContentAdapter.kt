/*
 * Shows DataBean items as cards with a name, image, price, sign-up count and view count, and
 * passes a tapped item to an optional callback. Every change goes through mList followed by
 * notifyDataSetChanged, so all rows are rebound after addData, clear, setData or remove.
 * onBindViewHolder reads the item at its position, loads the image through Glide or uses a fixed
 * fallback, and formats the price and view count from loosely typed fields.
 */
package alleren.com.ui.newzttx.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import alleren.com.R
import alleren.com.databinding.SubjectContentBinding
import alleren.com.ui.newzttx.bean.DataBean

class NewSubjectContentAdapter : RecyclerView.Adapter<NewSubjectContentAdapter.ViewHolder>() {
    /**
     * Public and mutable; edits made directly to it skip notifyDataSetChanged, so the rows on
     * screen stay stale until a method here notifies.
     */
    val mList = arrayListOf<DataBean>()

    private var onItemClick: ((data: Any, position: Int) -> Unit)? = null
    public fun setOnItemClickListener(onItemClick: (data: Any, position: Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    public class ViewHolder(val binding: SubjectContentBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    public fun addData(bean: List<DataBean>) {
        mList.addAll(bean)
        notifyDataSetChanged()
    }

    public fun clear() {
        mList.clear()
        notifyDataSetChanged()
    }

    public fun setData(app: List<DataBean>) {
        mList.clear()
        mList.addAll(app)
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until mList.size.
     */
    public fun remove(position: Int) {
        mList.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: SubjectContentBinding =
            SubjectContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mList[position]
        var binding = holder.binding
        binding.name.text = bean.name
        if (!bean.img_url.isNullOrEmpty()) {
            Glide.with(binding.root.context)
                .load(bean.img_url)
                .placeholder(R.mipmap.bg2)
                .error(R.mipmap.bg2)
                .centerCrop()
                .into(binding.image)
        } else {
            // Cancels any load still pending from an earlier bind of this reused holder, so it
            // can't later replace the fallback image set next.
            Glide.clear(binding.image)
            binding.image.setImageResource(R.mipmap.bg2)
        }
        // Show the part before ':' with a yen sign, the part before '&' as is, or the whole number with a yen sign
        var p = bean.apply_price.toString()
        // For example "12.5" becomes "￥12" because toInt drops the fraction; the last branch needs
        // a numeric string, since toFloat throws otherwise.
        binding.price.text = if (p.contains(":")) {
            "￥" + p.split(":")[0]
        } else if (p.contains("&")) {
            p.split("&")[0]
        }else{
            "￥" + p.toFloat().toInt()
        }
        binding.paycount.text = "${bean.applyNum}" + "人已报名"
        var scanNum = bean.scanNum
        if (scanNum == null) {
            scanNum = "2千+"
        } else if (scanNum is String) {
            // text is shown as it is
        } else {
            // Any other type goes through its text, so 1234.0 becomes "1234.0" and then 1234.
            scanNum = scanNum.toString().toFloat().toInt()
        }
        binding.scannum.text = "浏览量" + scanNum
        // The position is the one from this bind; every method here that changes the list rebinds
        // all rows, which keeps it current.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(bean, position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
