/*
 * Lists the user's courses with name, total hours, learner count and studied hours. Row clicks go
 * to the listener. The exam button appears only when both the pass flag and the exam flag are 1.
 * Tapping it, after a debounce, posts a request for the course's test questions with type "0". On
 * success it opens WebActivity with the question JSON and the course details; otherwise it shows
 * the server's message.
 */
package alleren.com.ui.fragment.coursevideo.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import alleren.com.R;
import alleren.com.task.UserTask;
import alleren.com.ui.fragment.coursevideo.activity.WebActivity;
import alleren.com.ui.fragment.coursevideo.bean.MineCourseBean;
import alleren.com.util.ApiKit;

public class MineCouresAdapter extends BaseAdapter {
    List<MineCourseBean.ListBean> listBeans;
    Context mContext;
    OnItemClickListener onItemClickListener;
    /**
     * A separate static table from CouresAdapter's, shared by all instances of this adapter.
     */
    private static Map<String, Long> records = new HashMap<>();

    public MineCouresAdapter(List<MineCourseBean.ListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.mContext = context;
    }


    //            刷新数据
    public void addData(List<MineCourseBean.ListBean> list) {

        // Replaces the list rather than appending, despite the name.
        listBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return listBeans.get(i);
    }


    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Inflating against the parent with false applies the row's layout parameters without
        // adding it to the parent.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.minecourse_item, viewGroup, false);
        final CouresHolder holder = new CouresHolder(inflate);

        holder.name.setText(listBeans.get(i).getName());

        holder.total.setText("总学时：" + listBeans.get(i).getTotalPeriod());

        holder.playcount.setText("学习人数：" + listBeans.get(i).getAddNum());

        // The cast truncates, so 2.9 studied hours shows as "已学习：2学时".
        holder.chours.setText("已学习：" + (int) listBeans.get(i).getStudyPeriod() + "学时");

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemSelected(listBeans.get(i), i);
                }
            }
        });

        inflate.setBackgroundResource(R.drawable.selector);
        if (listBeans.get(i).getIsPass() == 1 && listBeans.get(i).getIsCourseExam() == 1) {
            holder.exam.setVisibility(View.VISIBLE);
        }
        else {
            // Hidden whenever either flag is not 1.
            holder.exam.setVisibility(View.GONE);
        }
        //考试
        holder.exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All rows share this call site, so a tap on any row's exam button within 500 ms
                // of another is dropped.
                if (isFastDoubleClick()) {
                    return;
                }
                // The id is read once at click time and reused for the extra below.
                final String cid = String.valueOf(listBeans.get(i).getCourseId());
                OkHttpUtils.post().url(ApiKit.getInstance().getTestQuestions()).
                        addParams("userId", UserTask.getInstance().getUserId()).
                        addParams("courseId", String.valueOf(listBeans.get(i).getCourseId())).
                        addParams("type", "0").build().
                        execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Log.e("TAG", "考试：" + e.toString());
                                        ToastUtil.show("网络异常，请重试！");
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);

                                            if (jsonObject.getBoolean("isOk")) {
                                                Intent intent = new Intent(mContext, WebActivity.class);
                                                intent.putExtra("userid", UserTask.getInstance().getUserId());
                                                intent.putExtra("name", listBeans.get(i).getName());
                                                intent.putExtra("isExamCatch", listBeans.get(i).getIsExamCatch());
                                                intent.putExtra("cid", cid);
                                                intent.putExtra("type", "0");
                                                // The question array is passed as a string. If
                                                // "data" is missing, getJSONArray throws, the catch
                                                // below runs and no screen opens.
                                                intent.putExtra("list", jsonObject.getJSONArray("data").toString());
                                                mContext.startActivity(intent);
                                            } else {
                                                // Shows the server's own message when the request is
                                                // refused.
                                                ToastUtil.show(jsonObject.getString("msg"));
                                            }
                                        } catch (JSONException e) {
                                            // A reply that cannot be parsed only prints the stack
                                            // trace, so the user sees nothing.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                        );
            }
        });


        return inflate;

    }

    /**
     * Same debounce as in CouresAdapter, keyed by calling file and line. The key here contains
     * this file's name, so its timers do not collide with CouresAdapter's.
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
        return 0 < delta && delta < 500;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemSelected(MineCourseBean.ListBean item, int i);

    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    public static class CouresHolder {
        TextView name;
        TextView total;
        TextView playcount;
        TextView chours;
        TextView exam;

        public CouresHolder(View inflate) {
            name = inflate.findViewById(R.id.name);
            total = inflate.findViewById(R.id.total);
            playcount = inflate.findViewById(R.id.playcount);
            chours = inflate.findViewById(R.id.chours);
            exam = inflate.findViewById(R.id.exam);

        }


    }
}
