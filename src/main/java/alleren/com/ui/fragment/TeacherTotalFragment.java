/*
 * Lets the user pick a start date and an end date and asks the server for a count over that range.
 * lazyLoad binds the views and sets both dates to today. onClick sends the two date rows to
 * showDate and the search button to a POST. That POST carries key1 from the activity's "bundle"
 * extra plus the two date texts. The result area, hidden at first, is revealed on any reply: state
 * "ok" shows the message as a count, any other state shows the message alone, and a failure shows
 * an error text.
 */
package alleren.com.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.util.DateUtil;
import com.belrovio.util.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.RetStringResult;
import alleren.com.util.ApiKit;

public class TeacherTotalFragment extends com.belrovio.ui.fragment.BaseFragment implements View.OnClickListener {
    private TextView tvState1;
    private TextView tvStart, tvEnd;
    private View llSearch;


    @Override
    protected void lazyLoad() {
        findView(R.id.rlStart).setOnClickListener(this);
        findView(R.id.rlEnd).setOnClickListener(this);
        findView(R.id.tvSearch).setOnClickListener(this);

        tvStart = (TextView) findView(R.id.tvStart);
        tvEnd = (TextView) findView(R.id.tvEnd);

        // Both dates start at today, in the same yyyy-MM-dd format that showDate writes, so a
        // search is valid without opening the picker.
        tvStart.setText(DateUtil.getUserDate(new Date(), "yyyy-MM-dd"));
        tvEnd.setText(DateUtil.getUserDate(new Date(), "yyyy-MM-dd"));

        llSearch = findView(R.id.llSearch);
        tvState1 = (TextView) findView(R.id.tvState1);
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.rlStart) {
            showDate(1);
        } else if (vId == R.id.rlEnd) {
            showDate(2);
        } else if (vId == R.id.tvSearch) {
            Map<String, String> map = new HashMap<>();
            Logger.getDefaultLogger().e(getClass().getSimpleName() + ":" + activity.getIntent().getBundleExtra("bundle").getString("userPhoneRsa"));
            // key1 is read from the host activity's bundle, as jumpTotalTeacher puts it there; if
            // that activity has no "bundle" extra, this throws.
            map.put("key1", activity.getIntent().getBundleExtra("bundle").getString("userPhoneRsa"));
            // The dates are sent exactly as they appear on screen.
            map.put("startTime", tvStart.getText().toString());
            map.put("endTime", tvEnd.getText().toString());
            Logger.getDefaultLogger().e(JsonUtil.toJson(map));
            OkHttpUtils.post().url(ApiKit.getInstance().teacherTotal())
                    .params(map)
                    .build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
                // On error the result area shows a failure message in place of any previous count.
                @Override
                public void onError(Call call, Exception e, int id) {
                    llSearch.setVisibility(View.VISIBLE);
                    tvState1.setText("查询失败");
                }

                @Override
                public void onResponse(RetStringResult ret, int id) {
                    // A null reply reveals the area but leaves its previous text in place.
                    llSearch.setVisibility(View.VISIBLE);
                    if (ret != null) {
                        if ("ok".equals(ret.getState())) {
                            tvState1.setText("报名成功  " + ret.getMessage() + " 人");
                        } else {
                            tvState1.setText(ret.getMessage());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_teacher_total;
    }

    /**
     * type 1 writes the chosen date to the start field; any other value writes it to the end
     * field.
     */
    private void showDate(final int type) {
        TimePickerBuilder builder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 1) {
                    tvStart.setText(DateUtil.getUserDate(date, "yyyy-MM-dd"));
                } else {
                    tvEnd.setText(DateUtil.getUserDate(date, "yyyy-MM-dd"));
                }
            }
        });
        // The picker uses the builder's default options, with only the select listener set.
        builder.build().show();
    }

}
