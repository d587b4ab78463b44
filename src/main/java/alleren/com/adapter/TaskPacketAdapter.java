/*
 * Backs a ViewPager with one inflated card per list entry, built from the TaskBeanNew in that
 * entry's columns: a title chosen by task type and a received-count line from a format string.
 * instantiateItem creates the cards and destroyItem removes them, and getItemPosition makes the
 * pager rebuild all of them whenever the data set changes. A tap passes the task's id and type in
 * a Bundle to the receive screen.
 */
package alleren.com.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belrovio.util.IntentUtil;

import java.util.List;

import alleren.com.R;
import alleren.com.bean.ColumnsOrAttrsBean;
import alleren.com.bean.TaskBeanNew;
import alleren.com.ui.activity.TaskReceiveActivity;

/**
 * One card per red-packet task; a tap opens the task in TaskReceiveActivity.
 */
public class TaskPacketAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<ColumnsOrAttrsBean<TaskBeanNew>> list;

    public TaskPacketAdapter(Activity activity, List<ColumnsOrAttrsBean<TaskBeanNew>> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so a cleared list drops the old cards.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // task is final so the click listener below can capture it; each card keeps the task it
        // was built with until the pager rebuilds it.
        final TaskBeanNew task = list.get(position).getColumns();
        View view = LayoutInflater.from(activity).inflate(R.layout.item_task_packet, container, false);
        ((TextView) view.findViewById(R.id.tv_task_title)).setText(title(task.getTask_type()));
        ((TextView) view.findViewById(R.id.tv_task_count)).setText(
                activity.getString(R.string.task_receive_count, task.getReceiveCount()));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // task_id goes in as a String and task_type as an int, so the reader must use
                // getString and getInt to match.
                bundle.putString("task_id", task.getTask_id());
                bundle.putInt("task_type", task.getTask_type());
                IntentUtil.getInstance().jumpActivity(activity, TaskReceiveActivity.class, false, bundle);
            }
        });
        // The page must be added to the container here and returned, because isViewFromObject
        // matches pages by identity with this returned object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** The same names TaskReceiveActivity gives the task types. */
    private static String title(int taskType) {
        // For example, type 3 gives the questionnaire title, and any type outside 2 to 5 falls
        // back to the plain "任务".
        switch (taskType) {
            case 2:
                return "任务-浏览网页";
            case 3:
                return "任务-问卷调查";
            case 4:
                return "任务-问题作答";
            case 5:
                return "任务-分享网页";
            default:
                return "任务";
        }
    }
}
