/*
 * Lists the receive records for one red-packet task through BaseListMapActivity. getMap builds the
 * request from the stored user ID and the task ID in the "bundle" extra, getPath gives the
 * endpoint, and parseNetData turns the response into list rows. The same response can also carry a
 * summary object, which fills the header added by addHeadView with the sender, avatar, greeting
 * and amount.
 */
package alleren.com.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import alleren.com.R;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.TaskPacketRecordBean;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

public class TaskPacketRecordActivity extends BaseListMapActivity<TaskPacketRecordBean> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_packet_record;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void getData() {
        // The back view is wired in getData rather than setData; setData is left empty.
        findView(R.id.vLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void addHeadView() {
        View header = View.inflate(activity, R.layout.rp_details_list_header, null);
        // Added as a list header, so it scrolls with the records. parseNetData later finds its
        // views with findView.
        listView.addHeaderView(header);
    }

    @Override
    protected CommonAdapter<TaskPacketRecordBean> getAdapter() {
        return new CommonAdapter<TaskPacketRecordBean>(activity, list, R.layout.rp_details_list_item) {
            @Override
            public void convert(ViewHolder holder, TaskPacketRecordBean bean, int position) {
                holder.setCircleImage(R.id.iv_item_avatar_icon, bean.getReceiveData2());
                holder.setText(R.id.tv_money_to_user, bean.getReceiveData3());
                holder.setText(R.id.tv_time, bean.getReceiveTime());
                // The amount is shown as a plain number followed by "元" (yuan).
                holder.setText(R.id.tv_item_money_amount, bean.getReceiveData1() + "元");
            }
        };
    }

    @Override
    protected void getMap(Map<String, String> map) {
        map.put("data1", PreferenceUtil.getString("userId"));
        // The caller must pass a "bundle" extra that contains "taskId".
        map.put("data2", getIntent().getBundleExtra("bundle").getString("taskId"));
        // "type" is sent only when the bundle's type is 1, so for every other value the server
        // gets no type parameter at all.
        if (getIntent().getBundleExtra("bundle").getInt("type") == 1)
            map.put("type", String.valueOf(1));
    }

    @Override
    protected String getPath() {
        return ApiKit.getInstance().packetRecord();
    }

    @Override
    protected List<TaskPacketRecordBean> parseNetData(String result) {
        HttpResultBean httpBean = JsonUtil.fromJson(result, HttpResultBean.class);
        // Only state code 200 produces rows; for any other code the server message is shown and
        // null is returned.
        if (httpBean.getStateCode() == 200) {
            // On success, the message field holds a JSON summary object, not display text. When it
            // is present, it fills the header: for an amount of 10 the header shows "￥10" and
            // "1个红包共10元，已经领取成功".
            if (!TextUtils.isEmpty(httpBean.getMessage())) {
                TaskPacketRecordBean bean = JsonUtil.fromJson(httpBean.getMessage(), TaskPacketRecordBean.class);
                if (bean != null) {
                    ((TextView) findView(R.id.tv_money_sender)).setText(bean.getReceiveData3());
                    CommonUtil.loadUserImage((ImageView) findView(R.id.iv_avatar), bean.getReceiveData2(), R.mipmap.rp_avatar);
                    ((TextView) findView(R.id.tv_greeting)).setText(getIntent().getBundleExtra("bundle").getString("red_packet_lucky_tip"));
                    ((TextView) findView(R.id.tv_money_amount)).setText("￥" + bean.getReceiveData1());
                    ((TextView) findView(R.id.tv_money_status)).setText("1个红包共" + bean.getReceiveData1() + "元，已经领取成功");
                }
            }
            TypeToken<List<TaskPacketRecordBean>> type = new TypeToken<List<TaskPacketRecordBean>>() {
            };
            // The row list is read from the data field as a JSON array, whether or not a summary
            // was present.
            return JsonUtil.fromJson(httpBean.getData(), type);
        } else {
            ToastUtil.show(httpBean.getMessage());
            return null;
        }
    }

    @Override
    protected List<TaskPacketRecordBean> getLocalList() {
        return null;
    }

    @Override
    protected int getLoadType() {
        return 1;
    }
}
