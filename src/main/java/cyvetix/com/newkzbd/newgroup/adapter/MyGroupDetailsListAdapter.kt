/*
 * Binds a list of Apply records to group-apply item rows. Each row shows the name with sex, card
 * number, subject, phone and class type, and loads the head image and both card images through
 * GlideUtil. addData replaces the whole list and redraws every row. During binding, the class type
 * text picks a colour pair through setColor, which builds a GradientDrawable with the radii from
 * getCornerRadii. Tapping either card image opens the image screen for that card's URL through
 * IntentTask.
 */
package cyvetix.com.newkzbd.newgroup.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrovio.util.glide.GlideUtil
import alleren.com.R
import alleren.com.databinding.GroupApplyInfoItemBinding
import alleren.com.task.IntentTask
import alleren.com.ui.groupApply.data.Apply

class MyGroupDetailsListAdapter : RecyclerView.Adapter<MyGroupDetailsListAdapter.ViewHolder>() {
    val mList = arrayListOf<Apply>()

    /**
     * bgColor and textColor are parallel arrays: setColor uses the same index in both to get a
     * row's background and text colour, so the two arrays must stay the same length.
     * onBindViewHolder only passes 0, 1 or 2.
     */
    val bgColor: Array<String> = arrayOf("#C5E2FF","#FFCC92","#342300","#C5CFFF")
    val textColor :Array<String> =  arrayOf("#1B8DFF","#FF6600","#FFE14E","#4262FE")
    class ViewHolder(val binding: GroupApplyInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Replaces the list rather than appending to it, so an empty list clears the view.
     */
    fun addData(list: List<Apply>){
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GroupApplyInfoItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        with(holder.binding){
            userName.text = item.userName +" "+item.userSex
            cardIdNum.text = item.cardId
            subjectName.text = item.subjectName
            userPhone.text = item.userPhone
            classtype.text = item.classType
            if (item.classType != null) {
                // Index 0 is used for any class type that contains neither "vip" nor "svip". For
                // example, "normal" gets a #C5E2FF background with #1B8DFF text, and "svip1" gets
                // index 2.
                var index = 0
                // "svip" also contains "vip", so it has to be checked first
                if (item.classType?.contains("svip") == true){
                    index = 2
                }else if(item.classType?.contains("vip") ==true){
                    index = 1
                }
                setColor(classtype,index)
            } else {
                // Holders are recycled, so a row reused from an item with a class type would
                // otherwise keep its old coloured drawable.
                classtype.background = null
            }
            GlideUtil.loadRoundImage(head,item.userHead,R.mipmap.bg2)
            GlideUtil.loadRoundImage(cardPositive,item.cardPositive,R.mipmap.bg2)
            GlideUtil.loadRoundImage(cardNegative,item.cardNegative,R.mipmap.bg2)
            // The listeners are set again on every bind, so a recycled holder opens the current
            // item's image. The cast expects the row's context to be an Activity.
            cardNegative.setOnClickListener {
                IntentTask.getInstance()
                    .jumpImageActivity(root.context as Activity,item.cardNegative,0)
            }
            cardPositive.setOnClickListener{
                IntentTask.getInstance()
                    .jumpImageActivity(root.context as Activity,item.cardPositive,0)
            }
        }
    }

    /**
     * position must be a valid index into both colour arrays. The call below gives radius 5 to the
     * top-left and bottom-right corners and 0 to the other two.
     */
    fun setColor(view: TextView,position:Int){
        val linearLayout = GradientDrawable()
        linearLayout.setColor(Color.parseColor(bgColor[position]))
        linearLayout.cornerRadii = getCornerRadii(5f, 0f, 0f, 5f)
        view.background = linearLayout
        view.setTextColor(Color.parseColor(textColor[position]))
    }
    override fun getItemCount(): Int = mList.size

    /**
     * 根据区域的位置（左上右上右下左下），按照顺时针方向排序
     *
     * @param leftTop     左上圆角半径
     * @param rightTop    右上圆角半径
     * @param leftBottom  左下圆角半径
     * @param rightBottom 右下圆角半径
     * @return 半径值数组
     */
    fun getCornerRadii(
        leftTop: Float,
        rightTop: Float,
        leftBottom: Float,
        rightBottom: Float
    ): FloatArray {
        // GradientDrawable reads x and y radii for each corner, clockwise from top-left, so each
        // radius appears twice and rightBottom comes before leftBottom even though the parameters
        // are in a different order. For (5,0,0,5) the array is [5,5,0,0,5,5,0,0].
        return floatArrayOf(
            leftTop,
            leftTop,
            rightTop,
            rightTop,
            rightBottom,
            rightBottom,
            leftBottom,
            leftBottom
        )
    }

}
