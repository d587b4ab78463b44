/*
 * Loads a course's chapter tree, shows it in an expandable list, and exposes the live instance
 * through a companion property. onViewCreated records the instance, attaches the lazily built
 * adapter, takes courseId from the arguments unless it is already set, and starts a load.
 * Pull-to-refresh repeats the load, and load-more is turned off. setData posts the course and user
 * ids, then rebuilds two-level groups from a flat list of nodes linked by pId and hands those
 * groups to the adapter.
 */
package alleren.com.ui.fragment.coursevideo.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.fragment.app.Fragment

import com.common.CommonRefreshLayout
import com.common.RefreshListenerAdapter
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call

import alleren.com.R
import alleren.com.app.CustomApplication
import alleren.com.task.UserTask
import alleren.com.ui.fragment.coursevideo.adapter.CourseExpandAdapter
import alleren.com.ui.fragment.coursevideo.bean.AllCourse
import alleren.com.ui.fragment.coursevideo.bean.ChapterBean
import alleren.com.util.ApiKit

class CourseFragment : Fragment() {
    var listView: ExpandableListView? = null
    var mRefreshLayout: CommonRefreshLayout? = null
    var courseId: String? = null
    /**
     * Replaced for each chapter inside setData; after the loop it holds the last chapter's
     * children.
     */
    var subsection: ArrayList<AllCourse.DataBean>? = null
    /**
     * Second-level nodes, meaning those whose pId equals the id of the first node in the response.
     */
    var chapter: ArrayList<AllCourse.DataBean> = ArrayList<AllCourse.DataBean>()
    var fgroups: ArrayList<ChapterBean> = ArrayList<ChapterBean>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.test_a_course, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores this instance for the companion's fragment getter. That getter throws until some
        // instance reaches onViewCreated, and again once that instance is destroyed.
        courseFragment = this
        listView = view.findViewById(R.id.list)
        mRefreshLayout = view.findViewById(R.id.ref)
        listView?.setAdapter(courseExpandAdapter)
        Log.e("TAG", "onViewCreated: " + arguments?.getString("courseId"))
        // Keeps a courseId assigned before the view was created; otherwise the "courseId" argument
        // is required, and `!!` throws without it.
        if (courseId == null) {
            courseId = arguments?.getString("courseId")!!
        }
        iniListener()
        setData()
    }

    override fun onDestroy() {
        // Clears the shared reference only if a newer instance has not already replaced it.
        if (courseFragment === this) {
            courseFragment = null
        }
        super.onDestroy()
    }

    fun iniListener() {
        mRefreshLayout?.setEnableLoadmore(false)
        mRefreshLayout?.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: CommonRefreshLayout?) {
                super.onRefresh(refreshLayout)
                setData()
            }
        })
    }


    fun setData() {
        val info: MutableMap<String, String> = HashMap()
        info["courseId"] = courseId!!
        info["userId"] = UserTask.getInstance().userId
        val post = OkHttpUtils.post().url(ApiKit.getInstance().course)
        post.params(info).build().execute(object : StringCallback() {

            override fun onError(call: Call, e: Exception, i: Int) {
                mRefreshLayout?.finishRefreshing()
            }

            override fun onResponse(s: String, i: Int) {
                mRefreshLayout?.finishRefreshing()
                val course = AllCourse.objectFromData(s)
                // The lists are emptied before rebuilding so that a refresh does not duplicate
                // groups.
                chapter.clear()
                subsection?.clear()
                fgroups.clear()
                var firstChild = 0
                var isFirst = 0
                // The first node in the response is treated as the root. Example: nodes (id 5, pId
                // 0), (7, 5), (9, 5) and (11, 7) give chapters 7 and 9, with 11 as the only child
                // of 7 and none for 9.
                for (c in course.data) {
                    if (isFirst == 0) {
                        firstChild = c.id
                        isFirst++
                    }
                    if (c.pId == firstChild) {
                        chapter.add(c)
                    }
                }
                for (d in chapter) {
                    val pId = d.id
                    // A new list is made for each chapter, so each ChapterBean receives a
                    // different list object.
                    subsection = ArrayList<AllCourse.DataBean>()
                    for (c in course.data) {
                        if (c.pId == pId) {
                            subsection!!.add(c)
                        }
                    }
                    fgroups.add(ChapterBean(d, subsection))
                }
                courseExpandAdapter.addData(fgroups)
            }
        })
    }

    /**
     * Built on first access in onViewCreated with an empty list and the application context, then
     * reused if this fragment's view is created again.
     */
    val courseExpandAdapter: CourseExpandAdapter by lazy {
        CourseExpandAdapter(
            ArrayList(),
            CustomApplication.context
        )
    }



    companion object {
        var courseFragment: CourseFragment? = null
        val fragment: CourseFragment
            get() = courseFragment!!
    }
}
