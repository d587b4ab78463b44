/*
 * Shows the signed-in user's account records as a list. The base list activity calls getMap for
 * the request parameters, getPath for the endpoint and parseNetData for the response, and the rows
 * land in the shared list that getAdapter binds. Amounts arrive in hundredths and are divided by
 * 100 for display. Tapping a row opens the detail screen with that record.
 */
package alleren.com.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alleren.com.R;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.IntegralRecord;
import alleren.com.task.IntentTask;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

/**
 * 账单明细
 */

public class PersonIntegralRecordActivity extends BaseListMapActivity<IntegralRecord> implements AdapterView.OnItemClickListener {
    @Override
    protected CommonAdapter<IntegralRecord> getAdapter() {
        // The adapter binds over the inherited list field, so whatever parseNetData returns is
        // what these rows show.
        return new CommonAdapter<IntegralRecord>(activity, list, R.layout.item_list_packetrecord) {
            @Override
            public void convert(ViewHolder holder, IntegralRecord item, int position) {
                holder.setText(R.id.tv_time, item.getTime());

                // Integral is in hundredths. 1250 shows as "+12.5元", and -300 shows as "-3.0元"
                // with its own minus sign. Zero gets no prefix and shows "0.0元".
                if (item.getIntegral() > 0) {
                    holder.setText(R.id.tv_item_money_amount, "+" + (item.getIntegral() / 100.0) + "元");
                } else {
                    holder.setText(R.id.tv_item_money_amount, (item.getIntegral() / 100.0) + "元");
                }
                // When data3 is empty, the row falls back to the record's current balance, also in
                // hundredths.
                if (!TextUtils.isEmpty(item.getData3())) {
                    // 科学计数法形式的金额，如 1.5E3
                    if (item.getData3().contains("E")) {
                        // "1.5E3" splits into "1.5" and "3", giving 1.5 × 10^3 = 1500, shown as
                        // "15.0元". Only an uppercase E takes this branch. Any split that is not
                        // exactly two parts leaves tv_best_icon unset for this row.
                        String[] split = item.getData3().split("E");
                        if (split.length == 2) {
                            // Integer.parseInt throws NumberFormatException if the exponent is not
                            // a whole number, such as "1E2.5".
                            double min = Double.parseDouble(split[0]) * Math.pow(10.0, Integer.parseInt(split[1]));
                            holder.setText(R.id.tv_best_icon, min / 100 + "元");
                        }
                    } else {
                        // A plain string such as "2500" or "2500.0" shows as "25.0元". It must parse as
                        // a number.
                        holder.setText(R.id.tv_best_icon, Double.parseDouble(item.getData3()) / 100.0 + "元");
                    }

                } else {
                    // 钱包余额
                    holder.setText(R.id.tv_best_icon, (item.getCurrentIntegral() / 100.0) + "元");
                }

                // 收支说明
                holder.setText(R.id.tv_money_to_user, item.getIntegralSummary());
            }
        };
    }

    @Override
    protected void getMap(Map<String, String> map) {
        // The user id saved in preferences goes out as data1, so this list is scoped to that user.
        map.put("data1", PreferenceUtil.getString("userId"));
    }

    @Override
    protected String getPath() {
        return ApiKit.getInstance().integralRecord();
    }

    @Override
    protected List<IntegralRecord> parseNetData(String netData) {
        // Returns null after showing a toast when the JSON cannot be parsed or the state code is
        // not 200. Otherwise it returns the list parsed from entry 1 of the data field.
        HttpResultBean resultBean = JsonUtil.fromJson(netData, HttpResultBean.class);
        if (resultBean == null) {
            ToastUtil.show(R.string.tip_parse_error);
            return null;
        }
        if (resultBean.getStateCode() == 200) {
            TypeToken<ArrayList<IntegralRecord>> token = new TypeToken<ArrayList<IntegralRecord>>() {
            };
            return JsonUtil.fromJson(CommonUtil.getEntryString(resultBean.getData(), 1), token);
        } else {
            ToastUtil.show(resultBean.getMessage());
        }
        return null;
    }

    @Override
    protected void setData() {
        backClick();
        rightButton().setVisibility(View.GONE);
        setCenterTitle("账单明细");
        findView(R.id.content_line).setVisibility(View.VISIBLE);
        // The activity is its own item listener; see onItemClick.
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into list, so the record handed on is the one
        // that row is bound to.
        IntentTask.getInstance().jumpActivity(activity, PersonIntegralRecordDetailActivity.class, list.get(position));
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLoadType() {
        return 1;
    }

    @Override
    protected List<IntegralRecord> getLocalList() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_packet_record;
    }

}
