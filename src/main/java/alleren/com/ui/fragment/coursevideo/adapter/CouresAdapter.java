/*
 * Lists courses with a rounded cover image, name, play count and watched percentage. A course is
 * marked as studied when its study time falls on the date given to allData. Row clicks are
 * debounced by isFastDoubleClick and then passed to the listener. When VideoFragment.state is 1
 * and the schedule is above 100, the click first shows the studied mark on that row.
 */
package alleren.com.ui.fragment.coursevideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.belrovio.util.DateUtil;
import com.belrovio.util.glide.GlideRoundTransform;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alleren.com.R;
import alleren.com.ui.fragment.coursevideo.VideoFragment;
import alleren.com.ui.fragment.coursevideo.bean.CouresBean;

public class CouresAdapter extends BaseAdapter {
    List<CouresBean.ListBean.ListBeans> listBeanXES;
    /**
     * Static, so every CouresAdapter in the process shares one table of last-click times.
     */
    private static Map<String, Long> records = new HashMap<>();
    OnItemClickListener onItemClickListener;
    Context mContext;
    /**
     * Set only through allData, so it stays null until allData is first called.
     */
    String date;
    /**
     * Overwritten on each getView, so it holds only the most recently bound row's value.
     */
    String schedule;

    public CouresAdapter(List<CouresBean.ListBean.ListBeans> listBeanXES, Context context) {
        this.listBeanXES = listBeanXES;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return listBeanXES.size();
    }

    @Override
    public Object getItem(int i) {
        return listBeanXES.get(i);
    }

    /**
     * Replaces the list and the reference date used by the studied check.
     */
    public void allData(List<CouresBean.ListBean.ListBeans> listBeanXES, String date) {

        this.listBeanXES = listBeanXES;

        this.date = date;

        notifyDataSetChanged();
    }

    //            追加数据
    public void addData(List<CouresBean.ListBean.ListBeans> list) {

        // Appends into the current list and keeps the date from the last allData call.
        listBeanXES.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.course_itme, null);
        final CouresHolder holder = new CouresHolder(inflate);
        // Two transforms round the bottom-left and top-left corners, applied after the CenterCrop
        // in the chain below.
        GlideRoundTransform t = new GlideRoundTransform(mContext, 10, 0, GlideRoundTransform.CornerType.BOTTOM_LEFT);
        GlideRoundTransform tt = new GlideRoundTransform(mContext, 10, 0, GlideRoundTransform.CornerType.TOP_LEFT);
        // DiskCacheStrategy.NONE keeps covers out of Glide's disk cache, so each cover may be
        // downloaded again.
        Glide.with(mContext).load(listBeanXES.get(i).getCover()).
                centerCrop().bitmapTransform(new CenterCrop(mContext), t, tt).
                diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);

        holder.mText.setText(listBeanXES.get(i).getName());
        holder.playcount.setText(String.valueOf(listBeanXES.get(i).getPlayNum()));
        // Always two decimals, for example 45.5 is shown as "已观看45.50%".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        // With no schedule, the timer keeps its layout text and the studied mark is never shown.
        if (listBeanXES.get(i).getSchedule() != null) {
            schedule = decimalFormat.format(listBeanXES.get(i).getSchedule());
            holder.timer.setText("已观看" + schedule + "%");
            if (listBeanXES.get(i).getStudyTime() != null) {
                if (DateUtil.isDay(listBeanXES.get(i).getStudyTime(), date)) {
                    //己学习的课程显示标记
                    holder.show.setVisibility(View.VISIBLE);
                }
            }


        }
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // A repeated tap is dropped before the mark is updated or the listener runs.
                    if (isFastDoubleClick()) {
                        return;
                    }
//                    刷新己学课程状态
                    if (VideoFragment.state == 1) {
                        if (listBeanXES.get(i).getStudyTime() != null && listBeanXES.get(i).getSchedule() != null) {
                            // The check is strictly greater than 100, so a schedule of exactly 100
                            // does not show the mark here.
                            if ((Double) listBeanXES.get(i).getSchedule() > 100) {
                                holder.show.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    onItemClickListener.onItemSelected(listBeanXES.get(i), i);

                }
            }
        });


        return inflate;
    }


    /**
     * The key is the file name and line of the calling frame. Every row's onClick shares one call
     * site, so all rows share one timer. For example, taps at 1000 ms and 1300 ms give a delta of
     * 300, which returns true. The first call has no record, so its delta is the whole current
     * time and it returns false. The time is stored even when true is returned, so steady rapid
     * tapping keeps being rejected. Past 1000 keys, the table is emptied.
     */
    public static boolean isFastDoubleClick() {
        if (records.size() > 1000) {
            records.clear();
        }
        StackTraceElement[] callStacks = new Throwable().getStackTrace();
        StackTraceElement callFunc = callStacks[1];
        String key = callFunc.getFileName() + callFunc.getLineNumber();
        Long lastTime = records.get(key);
        long time = System.currentTimeMillis();
        records.put(key, time);
        long delta = time - (lastTime == null ? 0 : lastTime);
        // A delta of 0, two calls in the same millisecond, counts as not fast.
        return 0 < delta && delta < 500;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * 创建接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the clicked bean and its list position.
         */
        void onItemSelected(CouresBean.ListBean.ListBeans item, int i);
    }

    public static class CouresHolder {
        TextView mText;
        ImageView imageView;
        TextView playcount;
        TextView timer;
        TextView show;

        public CouresHolder(View inflate) {
            mText = inflate.findViewById(R.id.text);
            playcount = inflate.findViewById(R.id.playcount);
            timer = inflate.findViewById(R.id.addtime);
            imageView = inflate.findViewById(R.id.preview);
            show = inflate.findViewById(R.id.isshow);
        }


    }
}
