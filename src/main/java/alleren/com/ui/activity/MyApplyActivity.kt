/*
 * Shows the enrolment list for the user held by UserTask, fetched as one page from the myApply
 * path and parsed into MessageDTO rows. Tapping a row opens a detail dialog; its comment button
 * opens an evaluation screen, and a RESULT_OK from that screen reloads the list from page one.
 */
package alleren.com.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belrovio.adapter.CommonAdapter
import com.belrovio.adapter.ViewHolder
import com.belrovio.util.ToastUtil
import com.belrovio.util.glide.GlideUtil
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import alleren.com.R
import alleren.com.bean.MyApplyBean
import alleren.com.task.UserTask
import alleren.com.util.ApiKit

class MyApplyActivity:BaseListMapActivity<MyApplyBean.MessageDTO>() {
    override fun getLayoutId(): Int=R.layout.activity_common_list
    override fun setData() {
        backClick()
        setCenterTitle("我的报名")
        rightButton().visibility=View.GONE
        // Load-more, its automatic trigger and the footer are all switched off, so the list is
        // never extended from the bottom.
        xRefreshView.setEnableLoadmore(false)
        xRefreshView.setAutoLoadMore(false)
        xRefreshView.setOverScrollBottomShow(false)
        xRefreshView.setBottomHeight(0f)
    }

    override fun getLoadType()= 1

    override fun getAdapter(): CommonAdapter<MyApplyBean.MessageDTO> = object :CommonAdapter<MyApplyBean.MessageDTO>(activity,list,R.layout.mine_apply_item){
        override fun convert(helper: ViewHolder?, item: MyApplyBean.MessageDTO?, position: Int) {
            // Fields come from list[position], not the item argument, so both must point at the
            // same row.
            GlideUtil.loadRoundImage(helper?.getView<ImageView>(R.id.head), list[position].user_img, R.mipmap.user_head_default)
            helper?.getView<TextView>(R.id.subject_name)?.text=list[position].subject_name
            helper?.getView<TextView>(R.id.vice_subject_name)?.text=list[position].subject_name+"-在线报名"
            // A null isVip gives the ordinary label; otherwise only toInt() == 1 gives the VIP
            // label, so 0 or 2 both show the ordinary one.
            helper?.getView<TextView>(R.id.classtype)?.text=if(list[position].isVip!=null&&list[position].isVip.toInt()==1) "VIP班" else "普通班"
            helper?.getView<View>(R.id.root)?.setOnClickListener {
                PreView(list[position])
            }
            helper?.getView<TextView>(R.id.comment)?.setOnClickListener {
                // Sends this row's card_id and subject name, an empty subjectId, money "0" and
                // type 4, under request code 100.
                val intent= Intent(activity, TestLibraryCardEvaluateActivity::class.java)
                intent.putExtra("card_id",list[position].card_id)
                intent.putExtra("subjectId","")
                intent.putExtra("subject_name_key",list[position].subject_name)
                intent.putExtra("money","0")
                intent.putExtra("type",4)
                startActivityForResult(intent, 100)
            }
        }

    }

    override fun getPath(): String = ApiKit.getInstance().myApply()

    override fun getData() {

    }

    /**
     * When isIsOk is false a toast is shown and null, not an empty list, is returned.
     */
    override fun parseNetData(result: String?): MutableList<MyApplyBean.MessageDTO>? {
        val bean = MyApplyBean.objectFromData(result)
        return if (bean.isIsOk) {
            bean.message
        } else {
            ToastUtil.show("暂无报名信息！！")
            null
        }
    }


    override fun getMap(map: MutableMap<String, String>) {
        // userId is filled from UserTask's useroPhone value.
        map.put("userId", UserTask.getInstance().useroPhone)
    }

    override fun getLocalList(): MutableList<MyApplyBean.MessageDTO>? {
        return null
    }

    /**
     * The dialog dims the background, and its close and next buttons only dismiss it. Views are
     * filled after show(), with the same isVip rule as the list rows.
     */
    fun PreView(index: MyApplyBean.MessageDTO){
        val layer: Layer = AnyLayer.dialog(activity)
            .contentView(R.layout.info_preview)
            .backgroundDimDefault()
            .onClickToDismiss(R.id.close)
            .onClickToDismiss(R.id.next)
        layer.show()
        layer.getView<TextView>(R.id.userName)?.text=index.user_name
        layer.getView<TextView>(R.id.userSex)?.text=index.user_sex
        layer.getView<TextView>(R.id.userNation)?.text=index.user_ehnic
        layer.getView<TextView>(R.id.cardIdNum)?.text=index.card_id
        layer.getView<TextView>(R.id.userEducation)?.text=index.education_level
        layer.getView<TextView>(R.id.userPhone)?.text=index.user_phone
        layer.getView<TextView>(R.id.applySubject)?.text=index.subject_name
        layer.getView<TextView>(R.id.examType)?.text=index.exam_type
        layer.getView<TextView>(R.id.examArea)?.text=index.exam_site
        layer.getView<TextView>(R.id.classtype)?.text=if(index.isVip!=null&&index.isVip.toInt()==1) "VIP班" else "普通班"
        GlideUtil.loadRoundImage(layer.getView(R.id.head), index.user_img, R.mipmap.user_head_default)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked: any RESULT_OK resets pageNow to 1 and calls
        // getMoreData, which fetches the list again from its first page.
        if (resultCode== Activity.RESULT_OK){
            pageNow=1
            getMoreData()
        }
    }
}
