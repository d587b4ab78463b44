/*
 * Displays a list of news items in a RecyclerView, choosing for each row between a text snippet,
 * one cover image or three thumbnails based on the image links found in the item's content. The
 * caller fills the backing list through setData, addData or clear, and each of these forces a full
 * rebind. During binding, getImag scans the content for image URLs, and setImageView downloads
 * each chosen URL with OkHttp and rounds the corners before showing it. Each image view's tag
 * under R.id.cover holds the URL that view currently expects, and binding and the async callbacks
 * share it. Tapping a row opens the item's content in a web screen.
 */
package alleren.com.ui.fragment.news.adapter

import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belrovio.util.glide.GlideUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.BitmapCallback

import okhttp3.Call

import java.util.regex.Pattern

import alleren.com.R
import alleren.com.app.CustomApplication
import alleren.com.task.IntentTask
import alleren.com.ui.fragment.coursevideo.utils.OnClickTime
import alleren.com.ui.fragment.news.bean.NewsBean
import alleren.com.ui.fragment.news.exp.CORNER_ALL
import alleren.com.ui.fragment.news.exp.fillet

class NewsAdapter : RecyclerView.Adapter<NewsAdapter.ViewHolder>() {
    /**
     * Backing list, read by position in onBindViewHolder and sized by getItemCount; change it only
     * through the methods below so the view is notified.
     */
    val mList = ArrayList<NewsBean.DataDTO.ListDTO>()
    /**
     * Replaces the whole list; passing an empty list leaves the adapter empty, the same as clear.
     */
    fun setData(mClassType: List<NewsBean.DataDTO.ListDTO>) {
        mList.clear()
        mList.addAll(mClassType)
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing items, and the full notify rebinds every visible row, not just
     * the new ones.
     */
    fun addData(mClassType: List<NewsBean.DataDTO.ListDTO>) {
        mList.addAll(mClassType)
        notifyDataSetChanged()
    }

    fun clear() {
        mList.clear()
        notifyDataSetChanged()
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun <T : View> findView(id: Int): T {
            return itemView.findViewById(id)
        }

        fun <T : View> findTagView(id: String): T {
            return itemView.findViewWithTag(id)
        }
    }

    /**
     * Every row inflates the same news_item layout; the view type argument is ignored.
     */
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): NewsAdapter.ViewHolder {
        val view = LayoutInflater.from(p0.context).inflate(R.layout.news_item, p0, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewsAdapter.ViewHolder, position: Int) {
        holder.findView<TextView>(R.id.title).text = mList[position].title
        holder.findView<TextView>(R.id.time).text = mList[position].createTime

        // The number of image URLs decides the layout: none gives text or the item's own cover,
        // one or two use the single large cover, and three or more fill the three thumbnails.
        val imag = getImag(mList[position].content)
        val cover1 = holder.findView<ImageView>(R.id.cover1)
        val cover2 = holder.findView<ImageView>(R.id.cover2)
        val cover3 = holder.findView<ImageView>(R.id.cover3)
        val cover = holder.findView<ImageView>(R.id.cover)
        val mContent = holder.findView<TextView>(R.id.content)
        // Every optional view is reset first, because a recycled row keeps the visibility of its
        // previous item.
        cover1.visibility = View.GONE
        cover2.visibility = View.GONE
        cover3.visibility = View.GONE
        // Clearing the expected URL makes setImageView's check drop any late download for this
        // row's previous item.
        cover.setTag(R.id.cover, null)
        mContent.visibility = View.GONE
        if (imag.size == 0) {
            cover.visibility = View.GONE
            mContent.visibility = View.VISIBLE
            mContent.text = mList[position].title
            // A non-null cover field overrides the text snippet and is loaded through Glide with
            // the base_map placeholder.
            if (mList[position].cover != null){
                cover.visibility = View.VISIBLE
                mContent.visibility = View.GONE
                GlideUtil.loadRoundImage(cover,mList[position].cover,R.mipmap.base_map)
            }
        } else {
            mContent.visibility = View.GONE

            if (imag.size > 2) {
                cover.visibility = View.GONE

                // Only indexes 0 to 2 have a branch, so with five URLs the first three are shown
                // and the last two are skipped.
                for (i in 0..imag.size-1) {
                    when(i){
                        0->{
                            cover1.visibility = View.VISIBLE
                            setImageView(imag[i],cover1)
                        }
                        1->{
                            cover2.visibility = View.VISIBLE
                            setImageView(imag[i],cover2)
                        }
                        2->{
                            cover3.visibility = View.VISIBLE
                            setImageView(imag[i],cover3)
                        }
                    }
                }
            } else {
                cover.visibility = View.VISIBLE
                // With one or two URLs, only the first is shown.
                setImageView(imag[0],cover)
            }
        }
        holder.itemView.setOnClickListener {
            // Fast repeated taps are ignored, so a double tap does not open the page twice.
            if (!OnClickTime.isFastDoubleClick()) {
                IntentTask.getInstance().jumpUserWebActivity(
                    CustomApplication.context,
                    mList[position].content,
                    mList[position].title,
                    false,
                    false,
                    true
                )
            }
        }
    }

    fun setImageView(url:String,imageView: ImageView){
        // Loads asynchronously; a failure shows the placeholder, a success shows the bitmap with
        // all corners rounded by 20.
        // A result is applied only if the view still expects this url.
        imageView.setTag(R.id.cover, url)
        OkHttpUtils.get().url(url).build().execute(object : BitmapCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                Log.e("", "onError: ${e?.message}")
                if (imageView.getTag(R.id.cover) != url) return
                imageView.setImageResource(R.mipmap.mine_wait_appraise)
            }

            override fun onResponse(bitmap: Bitmap?, id: Int) {
                if (imageView.getTag(R.id.cover) != url) return
                // A null bitmap clears the image instead of showing the placeholder.
                imageView.setImageBitmap(bitmap?.let { fillet(it, 20, CORNER_ALL) })
            }

        })

    }

    // Collects the URLs in the content that look like image links
    fun getImag(str :String):ArrayList<String>{
        val list = ArrayList<String>()
        // Matches a scheme made of the letters h to z, such as http or https, then everything up
        // to the next backslash or double quote, so an escaped quote in HTML content ends the
        // match.
        val pattern = Pattern.compile("[h-z]+://[^\\\\\"]*")
        val matcher = pattern.matcher(str)
        while (matcher.find()) {
            var imgUrl = matcher.group()
            imgUrl += "\n"
            if (imgUrl.contains("jpeg")||imgUrl.contains("jpg")||imgUrl.contains("png")||imgUrl.contains("img")) {
                list.add(imgUrl)
            }
        }
        return list
    }
    override fun getItemCount() = mList.size
}
