/*
 * Shows chapters as groups and their courses as children. Groups show the chapter name. Children
 * show the course name, the converted video time and a status. setPos marks the course being
 * studied, and setIsPass marks a course as passed. Both redraw the list, and child clicks go to
 * the listener with the bean and the child index.
 */
package alleren.com.ui.fragment.coursevideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.util.DateUtil;

import java.util.ArrayList;

import alleren.com.R;
import alleren.com.ui.fragment.coursevideo.bean.AllCourse;
import alleren.com.ui.fragment.coursevideo.bean.ChapterBean;

public class CourseExpandAdapter extends BaseExpandableListAdapter {
    ArrayList<ChapterBean> ChapterBeans;
    Context context;
    /**
     * The course id shown as currently studying. It defaults to 0.
     */
    int pos;
    /**
     * The course id to mark as passed on the next draw. It defaults to 0.
     */
    int isPass=0;
    OnChildItemClickListener onChildItemClickListener;

    public CourseExpandAdapter(ArrayList<ChapterBean> ChapterBeans, Context context) {
        this.ChapterBeans = ChapterBeans;
        this.context = context;
    }

    /**
     * Replaces the chapters rather than appending, despite the name.
     */
    public void addData(ArrayList<ChapterBean> ChapterBeans) {
        this.ChapterBeans = ChapterBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return ChapterBeans.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return ChapterBeans.get(i).getChildCount();
    }

    @Override
    public Object getGroup(int i) {
        return ChapterBeans.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return ChapterBeans.get(i).getChild(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids are only the index within the group, so the same id repeats across groups.
        return i1;
    }


    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public void setIsPass(int IsPass) {
        this.isPass = IsPass;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.chapter_item, null);
        TextView title = inflate.findViewById(R.id.title);
        title.setText(((ChapterBean) getGroup(i)).getFd().getName());
        return inflate;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.sub_item, null);
        TextView title = inflate.findViewById(R.id.title);
        TextView timer = inflate.findViewById(R.id.timer);
        ImageView ispass = inflate.findViewById(R.id.ispass);
        TextView isok = inflate.findViewById(R.id.isok);

        final AllCourse.DataBean dataBean = (AllCourse.DataBean) getChild(i, i1);

        //标记己通过的课程
        if (dataBean.getId()==isPass){
            // The flag is written into the bean and never reset. After setIsPass(7) and then
            // setIsPass(9), both course 7 and course 9 show as completed.
            dataBean.setIsPass(1);
        }


        // The current course is checked first, so it shows "正在学习中" even if it has passed.
        if (dataBean.getId() == pos) {
            isok.setText("正在学习中");
            ispass.setImageResource(R.drawable.ic_conduct);
        } else if (dataBean.getIsPass() == 1) {
            isok.setText("已完成学习");
            ispass.setImageResource(R.drawable.ic_seen);
        } else {
            isok.setText("未完成学习");
            ispass.setImageResource(R.drawable.ic_no_seen);
        }
        title.setText(dataBean.getName());
        timer.setText(DateUtil.timeConversion(dataBean.getVideoTime()));
        inflate.setBackgroundResource(R.drawable.selector);

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onChildItemClickListener!=null){
                    // Only the child index is passed, so the listener cannot tell the group from
                    // it.
                    onChildItemClickListener.OnChildItemClick(dataBean,i1);
                }
            }
        });


        return inflate;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    public interface OnChildItemClickListener{
        void OnChildItemClick(AllCourse.DataBean dataBean,int i);
    }
}
