/*
 * Shows the current user's sign-up records by filling in the hooks of BaseListMapActivity: the
 * request path, a userId parameter, a parser that turns the response text into ListDTO rows, and a
 * row adapter. Each row shows school, major and type, plus a comment button whose label and action
 * depend on the record's commentId. Tapping the button on a record with no comment opens
 * AppraiseActivity. When that screen returns RESULT_OK, pageNow is reset to 1 and getMoreData is
 * called again, so the labels show the new comment state.
 */
package alleren.com.ui.education

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.belrovio.adapter.CommonAdapter
import com.belrovio.adapter.ViewHolder
import com.belrovio.util.ToastUtil

import alleren.com.R
import alleren.com.task.UserTask
import alleren.com.ui.activity.BaseListMapActivity
import alleren.com.ui.education.data.Mydata
import alleren.com.ui.education.data.Mydata.DataDTO.ListDTO
import alleren.com.util.ApiKit

/**
 * 我的报名
 */
class MyEducationActivity : BaseListMapActivity<ListDTO>() {
    protected override fun getData() {}
    protected override fun getLayoutId(): Int {
        return R.layout.activity_common_list
    }

    /**
     * Turns off pull-up loading and hides the bottom area, so after the first load the rows change
     * only through the reload in onActivityResult or what the base class itself triggers.
     */
    protected override fun setData() {
        backClick()
        setCenterTitle("我的报名")
        rightButton().setVisibility(View.GONE)
        xRefreshView.setEnableLoadmore(false) //是否开启上拉加载功能
        xRefreshView.setAutoLoadMore(false)
        xRefreshView.setOverScrollBottomShow(false)
        xRefreshView.setBottomHeight(0f)
    }

    override fun getAdapter(): CommonAdapter<ListDTO> {
            return object : CommonAdapter<ListDTO>(this.activity, list, R.layout.mine_apply_item) {
                override fun convert(
                    holder: ViewHolder?,
                    item: ListDTO?,
                    position: Int
                ) {
                    // Rows read the activity's list by position and ignore the item argument, so
                    // what is shown follows that list's order.
                    val list = this@MyEducationActivity.list
                    // The title joins schoolName and type with a hyphen, so school "A" with type
                    // "B" shows "A-B"; type is also shown on its own in classtype.
                    holder?.getView<TextView?>(R.id.subject_name)
                        ?.setText(list.get(position).schoolName + "-" + list.get(position).type)
                    holder?.getView<TextView?>(R.id.vice_subject_name)
                        ?.setText(list.get(position).majorName)
                    holder?.getView<TextView?>(R.id.classtype)
                        ?.setText(list.get(position).type)
                    if (holder != null) {
                        holder.getView<TextView?>(R.id.bg)
                            ?.setBackgroundResource(R.mipmap.baomingbg)
                    }
                    holder?.getView<TextView?>(R.id.bg)?.setText("学历提升")
                    // Null and empty commentId both count as not yet commented and show "评价"; only
                    // a non-empty id shows "已评价".
                    holder?.getView<TextView?>(R.id.comment)?.setText(
                        if ((list.get(position).commentId != null && !list.get(
                                position
                            ).commentId!!.isEmpty())
                        ) "已评价" else "评价"
                    )
                    holder?.getView<TextView?>(R.id.comment)
                        ?.setOnClickListener {
                                // This is the same check as the label, so only rows labelled "评价"
                                // open AppraiseActivity; the others only show a toast.
                                if (list.get(position).commentId == null || list.get(position).commentId!!
                                        .isEmpty()
                                ) {
                                    val activity = this@MyEducationActivity.activity
                                    val intent = Intent(activity, AppraiseActivity::class.java)
                                    // The record id is sent as a string under "payRecordOrderId",
                                    // and schoolName under "subjectName".
                                    intent.putExtra(
                                        "payRecordOrderId",
                                        list.get(position).id.toString()
                                    )
                                    intent.putExtra(
                                        "subjectName",
                                        list.get(position).schoolName
                                    )
                                    // Request code 1 is passed, but onActivityResult looks only at
                                    // resultCode.
                                    this@MyEducationActivity.startActivityForResult(intent, 1)
                                } else {
                                    ToastUtil.show("已评价")
                                }
                        }
                }
            }
        }

    override fun getMap(map: MutableMap<String?, String?>) {
        // The userId from the UserTask singleton is the only parameter this screen adds to the
        // request.
        map.put("userId", UserTask.getInstance().userId)
    }

    /**
     * On isOk this returns data.data.list, even when it is empty, with no toast; otherwise it
     * shows a toast and returns null.
     */
    public override fun parseNetData(result: String): List<ListDTO>? {
        val data = Mydata.objectFromData(result)
        if (data.isOk) {
            return data.data.list
        } else {
            ToastUtil.show("暂无报名信息！！")
            return null
        }


    }


    override fun getPath(): String {
        return ApiKit.getInstance().educationSignUp()
    }

    override fun getLoadType(): Int {
        return 1
    }

    /**
     * No local list is supplied, so rows come only from parseNetData.
     */
    override fun getLocalList(): MutableList<ListDTO>? {
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Any RESULT_OK resets to the first page before reloading, so the returned rows
            // replace the state that was shown before.
            pageNow = 1
            getMoreData()
        }
    }
}
