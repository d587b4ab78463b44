/*
 * Supplies the hooks a generic list fragment needs to show the current user's study records: the
 * request path, the request parameters, how to turn the response into beans, and how to bind each
 * row. The response is an envelope whose message field itself holds a JSON array of records, so it
 * is parsed in two passes. No local list is offered, so the base class gets null and relies on the
 * network result.
 */
package alleren.com.ui.fragment;

import android.text.TextUtils;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.ui.fragment.BaseListFragment;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import alleren.com.R;
import alleren.com.bean.RetStringResult;
import alleren.com.bean.UserStudyBean;
import alleren.com.util.ApiKit;
import alleren.com.util.ExamUtil;

public class UserStudyFragment extends BaseListFragment<UserStudyBean> {
    @Override
    protected List<UserStudyBean> parseNetData(String responseStr) {
        // Returns null when the body is empty, when the envelope comes back null, or when the
        // envelope is not ok; otherwise the message string is parsed again as an array of
        // UserStudyBean.
        if(!TextUtils.isEmpty(responseStr)){
            RetStringResult retStringResult = JsonUtil.fromJson(responseStr, RetStringResult.class);
            if(retStringResult != null && retStringResult.isOk()){
                TypeToken typeToken = new TypeToken<ArrayList<UserStudyBean>>(){};
                List<UserStudyBean> UserStudyBean = (List<UserStudyBean>) JsonUtil.fromJson(retStringResult.getMessage(), typeToken);
                return UserStudyBean;
            }
        }
        return null;
    }

    @Override
    protected String getPath() {
        return ApiKit.getInstance().studyList();
    }

    @Override
    protected void setParams() {
        // The user id comes from preferences and "num1" carries the current subject id from
        // ExamUtil, sent as text.
        map.put("userId", PreferenceUtil.getString("userId"));
        map.put("num1", String.valueOf(ExamUtil.getInstance().getSubjectId()));
    }

    @Override
    protected CommonAdapter<UserStudyBean> getAdapter() {
        CommonAdapter<UserStudyBean> adapter = new CommonAdapter<UserStudyBean>(
                activity, list, R.layout.item_list_packetrecord) {

            @Override
            public void convert(ViewHolder holder, UserStudyBean
                    bean, int position) {
                // Reuses the packet-record row layout: tv_time shows the entry time and
                // tv_best_icon shows the exit time.
                holder.setText(R.id.tv_time, bean.getEnter_time());
                holder.setText(R.id.tv_best_icon, bean.getOut_time());
            }
        };
        return adapter;
    }

    @Override
    protected int setContentView() {
        return R.layout.common_refresh_list;
    }

    @Override
    protected List<UserStudyBean> getLocalList() {
        return null;
    }

    @Override
    protected int getLoadType() {
        return 1;
    }

}
