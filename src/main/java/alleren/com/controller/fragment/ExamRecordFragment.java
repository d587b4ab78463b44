/*
 * Lists one user's exam records of one library type, loaded through BaseListFragment.
 * setContentView first reads the arguments and the pass threshold. setParams sends the encrypted
 * user phone, the current subject id and the type, and parseNetData decrypts and parses the reply.
 * Each row shows a date, the score, the duration and a verdict judged against the threshold.
 */
package alleren.com.controller.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.logger.Logger;
import com.belrovio.ui.fragment.BaseListFragment;
import com.belrovio.util.DateUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.SafeUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import alleren.com.bean.RetStringResult;
import alleren.com.bean.TestRecordBean;
import alleren.com.util.ExamUtil;
import alleren.modelquestion.R;

public class ExamRecordFragment extends BaseListFragment<TestRecordBean> {
    private String rType;
    private int score;
    private String userPhone;
    @Override
    protected int setContentView() {
        // Arguments must be set before this runs, as ExamRecordListActivity does. The threshold
        // comes from data13 for type "1" and from data14 otherwise. It must parse as an int, or
        // Integer.parseInt throws NumberFormatException.
        Bundle bundle = getArguments();
        rType = bundle.getString("library_type", "1");
        if("1".equals(rType)){
            score = Integer.parseInt(ExamUtil.getInstance().getCurrentSubject(1).getData13());
        }else {
            score = Integer.parseInt(ExamUtil.getInstance().getCurrentSubject(1).getData14());
        }
        // A missing or null user_phone yields "-1", which is then encrypted and sent like a real
        // value.
        userPhone=bundle.getString("user_phone","-1");
        return R.layout.common_refresh_list;
    }

    @Override
    protected List<TestRecordBean> parseNetData(String netData) {
        if (TextUtils.isEmpty(netData)) {
            return null;
        }
        RetStringResult response = JsonUtil.fromJson(netData, RetStringResult.class);
        Logger.getDefaultLogger().e(netData);
        if (response == null) {
            return null;
        }
        if (!response.isOk()) {
            return null;
        }
        String data = SafeUtil.decryptData(response.getData());
        if (!TextUtils.isEmpty(data)) {
            // Renames both snake-case keys in the raw text so that Gson fills testTime and
            // totalTime.
            data=data.replace("test_time","testTime").replace("total_time","totalTime");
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
        return ExamUtil.getInstance().examRecord();
    }

    @Override
    protected void setParams() {
        map.put("key1", SafeUtil.rsaEncrypt(userPhone));
        map.put("key2", String.valueOf(ExamUtil.getInstance().getSubjectId()));
        map.put("key3", rType);
    }

    @Override
    protected int getLoadType() {
        return 1;
    }

    @Override
    protected CommonAdapter<TestRecordBean> getAdapter() {
        return new CommonAdapter<TestRecordBean>(activity, list, R.layout.item_list_record) {
            @Override
            public void convert(ViewHolder holder, TestRecordBean item, int position) {
                // Shows characters 5 to 9 of the test time; for text laid out as "yyyy-MM-dd
                // HH:mm", that is the "MM-dd" part.
                holder.setText(R.id.tvDate,item.getTestTime().substring(5,10));
                holder.setText(R.id.tvScore, item.getScore()+"分");
                String totalTime = DateUtil.getMS(item.getTotalTime());
                if (!TextUtils.isEmpty(totalTime)) {
                    String[] split = totalTime.split(":");
                    String timeString = split[0] + "时" + split[1] + "分" + split[2] + "秒";
                    holder.setText(R.id.tvTime, timeString);
                }
                TextView tvResult = (TextView) holder.getView(R.id.tvResult);
                // A score of 95 or more reads "优秀", a score at or above the threshold reads "加油",
                // and anything lower reads "不及格". For example, with a threshold of 60, a score of
                // 80 gives "加油". If the threshold is above 95, a score of 96 still gives "优秀".
                if(item.getScore() >=95){
                    tvResult.setText("优秀");
                }else if(item.getScore() >=score){
                   tvResult.setText("加油");
                }else {
                    tvResult.setText("不及格");
                }

            }
        };
    }
}
