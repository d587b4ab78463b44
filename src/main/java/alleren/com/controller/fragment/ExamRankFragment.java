/*
 * Ranked list of exam results for the current subject, fetched and shown through BaseListFragment.
 * getPath and setParams define the request: the subject id from ExamUtil and a fixed "1".
 * parseNetData turns the reply into TestRecordBean items, and getAdapter both sets up the page
 * header and returns the row binder. Each row shows a masked data2 value, the score, the total
 * time and a rank marker: image badges for the first three rows and a number for the rest.
 */
package alleren.com.controller.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.logger.Logger;
import com.belrovio.ui.fragment.BaseListFragment;
import com.belrovio.util.DateUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.RandomUtils;
import com.belrovio.util.SafeUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import alleren.com.bean.RetStringResult;
import alleren.com.bean.TestRecordBean;
import alleren.com.util.ExamUtil;
import alleren.modelquestion.R;

public class ExamRankFragment extends BaseListFragment<TestRecordBean> {
    @Override
    protected int setContentView() {
        return R.layout.activity_common_list;
    }

    @Override
    protected List<TestRecordBean> parseNetData(String netData) {
        if (TextUtils.isEmpty(netData)) {
            return null;
        }
        RetStringResult response = JsonUtil.fromJson(netData, RetStringResult.class);
        if (response == null) {
            return null;
        }
        if (!response.isOk()) {
            return null;
        }
        String data = SafeUtil.decryptData(response.getData());
        Logger.getDefaultLogger().e(data);
        if (!TextUtils.isEmpty(data)) {
            // A plain text replace renames the key so that Gson fills the bean's totalTime. It
            // renames every occurrence of that text, values included.
            data=data.replace("total_time","totalTime");
        }
        return JsonUtil.fromJson(data, new TypeToken<ArrayList<TestRecordBean>>() {
        });
    }

    @Override
    protected List<TestRecordBean> getLocalList() {
        return null;
    }

    @Override
    protected String getPath() {
        return ExamUtil.getInstance().examRank();
    }

    @Override
    protected void setParams() {
        map.put("key1", String.valueOf(ExamUtil.getInstance().getSubjectId()));
        map.put("key2","1");
    }

    @Override
    protected int getLoadType() {
        return 1;
    }

    @Override
    protected CommonAdapter<TestRecordBean> getAdapter() {
        // This header wiring runs whenever the adapter is requested: the back button closes the
        // activity and the right button is hidden.
        findView(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        TextView tv = findView(R.id.title);
        tv.setText("模拟考试—排行榜");
        findView(R.id.btn_right).setVisibility(View.GONE);

        return new CommonAdapter<TestRecordBean>(activity, list, R.layout.item_rank_result) {
            @Override
            public void convert(ViewHolder holder, TestRecordBean item, int position) {
                String  data2 = item.getData2();
                String dataValue;
                if(!TextUtils.isEmpty(data2)){
                    // Keeps the first three characters and everything from index 7 on, replacing
                    // indexes 3 to 6 with stars; for example, "abcdefghijk" becomes "abc****hijk".
                    dataValue= data2.substring(0,3)+"****"+ data2.substring(7);
                }else {
                    // Without data2, a fixed prefix plus four random digits is shown, so this text
                    // can differ each time the row is bound.
                    dataValue="186****"+ RandomUtils.getRandomNumbers(4);
                }
                holder.setText(R.id.tv_nick,dataValue);
                holder.setText(R.id.tv_score, item.getData4()+"分");
                // The formatted value is expected as three colon-separated parts, shown as hours,
                // minutes and seconds. An empty result leaves tv_time unset.
                String totalTime = DateUtil.getMS(item.getTotalTime());
                if (!TextUtils.isEmpty(totalTime)) {
                    String[] split = totalTime.split(":");
                    String timeString = split[0] + "时" + split[1] + "分" + split[2] + "秒";
                    holder.setText(R.id.tv_time, timeString);
                }
                TextView tvNumber = (TextView) holder.getView(R.id.tv_number);
                ImageView ivNumber = (ImageView) holder.getView(R.id.iv_number);
                 // Rank follows list position, so the order the server returns decides the
                 // ranking. Positions 0, 1 and 2 show image badges; later positions show the
                 // position plus one, so position 3 shows "4". Each branch sets the visibility of
                 // both views, so a row never shows a badge and a number together.
                 if(position==0){
                    ivNumber.setVisibility(View.VISIBLE);
                    ivNumber.setImageResource(R.mipmap.num_one);
                    tvNumber.setVisibility(View.GONE);
                } else if(position==1){
                    ivNumber.setVisibility(View.VISIBLE);
                    ivNumber.setImageResource(R.mipmap.num_two);
                    tvNumber.setVisibility(View.GONE);
                } else if(position==2){
                    ivNumber.setVisibility(View.VISIBLE);
                    ivNumber.setImageResource(R.mipmap.num_three);
                    tvNumber.setVisibility(View.GONE);
                } else {
                    tvNumber.setVisibility(View.VISIBLE);
                    ivNumber.setVisibility(View.GONE);
                    tvNumber.setText(position+1+"");
                }
            }
        };
    }


}
