/*
 * Shows images whose URLs are parsed out of a JSON string, loading each one with Glide and opening
 * an image screen on tap. setData replaces mList with the parsed images and clear empties it. Both
 * notify the whole data set as changed.
 */
package alleren.com.ui.comment.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belrovio.CommonApplication
import alleren.com.R
import alleren.com.task.IntentTask
import alleren.com.ui.comment.data.ImageBean
import android.view.View

class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {
    val mList = ArrayList<String>()

    /**
     * Null or empty json leaves the current images in place rather than clearing them.
     */
    fun setData(json: String?) {
        if (!json.isNullOrEmpty()) {
            mList.clear()
            mList.addAll(ImageBean.objectFromData(json).images)
            notifyDataSetChanged()
        }
    }

    fun clear() {
        mList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Disk caching is turned off, so any image not held in Glide's memory cache is fetched
        // again from its URL.
        Glide.with(CommonApplication.getContext())
            .load(mList[position])
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .centerCrop()
            .into(holder.itemView.findViewById<View>(R.id.image) as ImageView)
        // The context is cast to Activity, so the list must be hosted by an Activity. The URL
        // passed is the one at the bound position, with 0 as the last argument.
        holder.itemView.setOnClickListener { IntentTask.getInstance().jumpImageActivity(holder.itemView.context as Activity, mList[position],0) }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast is unchecked: the caller's T decides the returned type, and nothing verifies
         * that the view actually matches it.
         */
        fun <T : View?> findView(@IdRes id: Int): T {
            return itemView.findViewById<View>(id) as T
        }
    }
}
