/*
 * Lists ExplainLine entries as text rows, each with an icon loaded by Glide as the left compound
 * drawable of its TextView. Rows whose url is set also get a chevron on the right and, when
 * tapped, open IntroductionActivity with the url under the extra "patch"; rows without one ignore
 * taps. setData and clear replace mList and call notifyDataSetChanged, and each bind picks icon or
 * chevron, sets the text and hides the view with id root on the last row.
 */
package alleren.com.ui.newzttx.adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.ViewTarget
import com.belrovio.CommonApplication
import alleren.com.R
import alleren.com.app.CustomApplication
import alleren.com.ui.newzttx.activity.IntroductionActivity
import alleren.com.ui.newzttx.bean.SubjectDetailsBean

public class TestAdapter : RecyclerView.Adapter<TestAdapter.ViewHolder>() {

    val mList = arrayListOf<SubjectDetailsBean.DataDTO.ExplainLine>()

    /**
     * Adds the items to the adapter's own list, so later changes to the caller's list don't show
     * here.
     */
    public fun setData(mClassType: MutableList<SubjectDetailsBean.DataDTO.ExplainLine>) {
        this.mList.clear()
        this.mList.addAll(mClassType)
        notifyDataSetChanged()
    }

    public fun clear() {
        mList.clear()
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looks the view up again on every call; nothing is cached.
         */
        public fun <T : View> findView(id: Int): T {
            return itemView.findViewById(id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.test_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.e("TAG", "onBindViewHolder: "+position )
            val view = holder.findView<TextView>(R.id.pricedisplay)
        // Items with a link also get a chevron on the right
        if (mList[position].url.isNullOrEmpty()) {
            icon(view,mList[position].icon)
        } else {
            chevron(view, mList[position].icon)
        }
            view.text = mList[position].text

        holder.itemView.setOnClickListener {
            // Reads mList at tap time through the position captured at bind time; setData and
            // clear both rebind every row, which keeps that index matching the list.
            if(!mList[position].url.isNullOrEmpty()) {
                var intent = Intent(holder.itemView.context, IntroductionActivity::class.java)
                intent.putExtra("patch", mList[position].url)
                holder.itemView.context.startActivity(intent)
            }
        }
        // With 4 items, only position 3 hides the view with id root; a reused holder shows it again.
        if(position==mList.size-1){
            holder.findView<View>(R.id.root).visibility=View.GONE
        } else {
            holder.findView<View>(R.id.root).visibility=View.VISIBLE
        }

    }

    fun chevron(view: TextView, path: String) {
        // setCompoundDrawables draws nothing for a drawable without bounds, so both this chevron
        // and the loaded icon get bounds equal to their minimum size.
        val drawable: Drawable = CustomApplication.context.resources.getDrawable(R.mipmap.chevron)
        drawable.setBounds(
            0, 0, drawable.getMinimumWidth(),
            drawable.getMinimumHeight()
        )
        // DiskCacheStrategy.NONE means each bind loads the icon again. The application context
        // keeps the request outside any activity lifecycle. The target is tied to the TextView, so
        // a new load into a reused row cancels the one before.
        Glide.with(CommonApplication.getContext()).load(path).diskCacheStrategy(
            DiskCacheStrategy.NONE
        ).into(object : ViewTarget<TextView, GlideDrawable?>(view) {
            override fun onResourceReady(
                resource: GlideDrawable?,
                glideAnime: GlideAnimation<in GlideDrawable?>
            ) {
                resource?.setBounds(
                    0, 0, resource.getMinimumWidth(),
                    resource.getMinimumHeight()
                )
                // The chevron is set only here, so it appears once the icon has loaded and not at
                // all if that load fails.
                view.setCompoundDrawables(resource, null, drawable, null)
            }
        })
    }

    fun icon(view: TextView, path: String) {
        Glide.with(CommonApplication.getContext()).load(path).diskCacheStrategy(
            DiskCacheStrategy.NONE).into(object : ViewTarget<TextView, GlideDrawable?>(view) {
            override fun onResourceReady(resource: GlideDrawable?, glideAnime: GlideAnimation<in GlideDrawable?>) {
                resource?.setBounds(
                    0,0, resource.getMinimumWidth(),
                    resource.getMinimumHeight()
                )
                // Passing null on the right removes a chevron left on a reused row, once this icon
                // arrives.
                view.setCompoundDrawables(resource, null, null, null)
            }
        })
    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
