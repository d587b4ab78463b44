/*
 * Shows a list of subjects, each with its name, a two-column grid of child courses fed by a nested
 * SubjectChildAdapter, and a "more" button that opens SubjectActivity with the full child list.
 * Tapping a child course builds a bundle for VideoFragmentActivity. Unless needFace is 0, it first
 * routes the tap through VideoFragment.Certification. Whole-row taps go to the listener set
 * through setOnItemClickListener. setData replaces the contents and redraws every row.
 */
package alleren.com.ui.fragment.coursevideo.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrovio.util.IntentUtil
import com.belrovio.util.ToastUtil
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import java.io.Serializable
import alleren.com.databinding.SubjectListItemBinding
import alleren.com.ui.fragment.coursevideo.VideoFragment
import alleren.com.ui.fragment.coursevideo.activity.SubjectActivity
import alleren.com.ui.fragment.coursevideo.activity.VideoFragmentActivity
import alleren.com.ui.fragment.coursevideo.bean.SubjectBean

class SubjectAdapter : RecyclerView.Adapter<SubjectAdapter.ViewHolder>() {

    /**
     * Backing list for all rows. setData and remove change it in place, and getMList returns this
     * same instance, so edits made through it reach the screen only after a notify call.
     */
    private val mList: ArrayList<SubjectBean.DataDTO> = ArrayList()

    class ViewHolder(val binding: SubjectListItemBinding) : RecyclerView.ViewHolder(binding.getRoot())

    fun getMList(): ArrayList<SubjectBean.DataDTO> {
        return mList
    }

    /**
     * Row-level listener that receives the SubjectBean.DataDTO and its position. Until
     * setOnItemClickListener runs it is null, and row taps do nothing.
     */
    private var onItemClick: ((Any, Int) -> Unit)? = null

    fun setOnItemClickListener(action: (Any, Int) -> Unit) {
        this.onItemClick = action
    }

    fun setData(app: List<SubjectBean.DataDTO>) {
        this.mList.clear()
        this.mList.addAll(app)
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        // An index outside 0 until size throws here. The full rebind that follows refreshes the
        // positions captured in every click lambda.
        mList.removeAt(position)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: LayoutInflater = LayoutInflater.from(parent.getContext())
        return ViewHolder(
            SubjectListItemBinding.inflate(
                view, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: SubjectBean.DataDTO = mList[position]
        val parseInt: Int = data.data4.toInt()
        // A new child adapter is built on each bind, with data4 as its item cap. With 10 children,
        // data4 "4" shows 4 courses, which is two rows of the 2-column grid, and "-1" shows all
        // 10.
        val adapter: SubjectChildAdapter = SubjectChildAdapter(parseInt)
        holder.binding.apply {
            name.text = data.subject_name
            list.layoutManager = GridLayoutManager(root.getContext(), 2)
            list.adapter = adapter
            adapter.setData(data.subject_child)
            more.setOnClickListener {
                // Each click handler here returns early when MineCouresAdapter.isFastDoubleClick()
                // is true.
                if (MineCouresAdapter.isFastDoubleClick()) return@setOnClickListener
                val intent: Intent=
                    Intent(root.getContext(), SubjectActivity::class.java).also {
                        it.putExtra("name", data.subject_name)
                        it.putExtra("list", data.subject_child as Serializable)
                        root.getContext().startActivity(it)
                    }
            }
            adapter.setOnItemClickListener { any: Any, i: Int ->
                if (MineCouresAdapter.isFastDoubleClick()) return@setOnItemClickListener
                val child: SubjectBean.DataDTO.SubjectChildDTO = any as SubjectBean.DataDTO.SubjectChildDTO
                val needFace: Int? = child.needFace
                val s: String = child.pId.toString()
                val name = child.name
                // Puts courseId (pId as text), title and needFace into the bundle, adding needFace
                // only when it is non-null, then opens VideoFragmentActivity from the row's
                // context cast to Activity.
                val jumpToVideo = jumpToVideo@{
                    val mBundle: Bundle = Bundle().also {
                        it.putString("courseId", s)
                        if (needFace != null) it.putInt("needFace", needFace)
                        it.putString("title", name)
                    }
                    IntentUtil.getInstance().jumpActivity(
                        root.getContext() as Activity,
                        VideoFragmentActivity::class.java, false, mBundle)
                }

                // Courses that need face verification open only after certification succeeds
                if (needFace == null || needFace != 0) {
                    VideoFragment.Certification(root.getContext() as Activity, object : StringCallback() {
                        override fun onError(call: Call?, e: java.lang.Exception?, id: Int) { ToastUtil.show("连接失败") }
                        override fun onResponse(response: String?, id: Int) {
                            // Only a response with id 1 opens the video. Any other id does
                            // nothing, and a connection error only shows a toast.
                            if (id == 1) jumpToVideo()
                        }
                    })
                }else {
                    jumpToVideo()
                }

            }
            holder.itemView.setOnClickListener {
                if (MineCouresAdapter.isFastDoubleClick()) return@setOnClickListener
                // Reports the row's DataDTO and its bind-time position.
                this@SubjectAdapter.onItemClick?.invoke(data, position)
            }
        }
    }

    override fun getItemCount(): Int = mList.size

}
