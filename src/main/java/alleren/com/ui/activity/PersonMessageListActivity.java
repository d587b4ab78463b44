/*
 * Shows either system messages or the user's own messages, chosen by the intent's "type" extra.
 * That value sets the title, the row layout, the request parameters and whether rows can be
 * tapped. Responses carry an encrypted data field, which parseNetData decrypts before parsing it
 * into the shared list. Tapping a system message opens its URL in a web view.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.logger.Logger;
import com.belrovio.ui.activity.WebActivity;
import com.belrovio.util.DateUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import alleren.com.R;
import alleren.com.bean.AppPush;
import alleren.com.bean.HttpResultBean;
import alleren.com.util.ApiKit;

/**
 * 消息列表
 */

public class PersonMessageListActivity extends BaseListMapActivity<AppPush> {

    /**
     * 0 means system messages and any other value means the user's messages. It defaults to 0 when
     * the extra is missing.
     */
    private int type ;

    @Override
    protected int getLayoutId() {
         // type is read here because setData, getAdapter and getMap all branch on it, so this call
         // must happen before any of them.
         type  = getIntent().getIntExtra("type",0);
        return R.layout.activity_common_list;
    }

    @Override
    protected void setData() {
        backClick();

        if(type==0) {
            setCenterTitle("系统消息");
            // Only system messages get a click handler; rows in the other mode do nothing when
            // tapped.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    AppPush bean = list.get(position);
                    Intent toWebview = new Intent(activity,WebActivity.class);
                    toWebview.putExtra("webPath", bean.getUrl());
                    toWebview.putExtra("title", bean.getTitle());
                    startActivity(toWebview);
                }
            });
        }
        else{
            setCenterTitle("我的消息");
        }
        rightButton().setVisibility(View.GONE);
    }

    @Override
    protected CommonAdapter<AppPush> getAdapter() {
        if(type==0) {
            return new CommonAdapter<AppPush>(activity, list, R.layout.item_message_item) {
                @Override
                public void convert(ViewHolder holder, AppPush item, int position) {
                    // The time is normalised to "yyyy-MM-dd HH:mm:ss", so the fixed offsets below
                    // can slice out its parts: 11–13 is the hour, 11–16 is HH:mm, and 5–10 is
                    // MM-dd.
                    String time = DateUtil.getUserDate(DateUtil.getCommonDate(item.getGmtModified()), "yyyy-MM-dd HH:mm:ss");
                    holder.setText(R.id.tv_title, item.getTitle());
                    int hour = Integer.parseInt(time.substring(11, 13));
                    //当前时分
                    String hourMin = time.substring(11, 16);
                    // MM-dd becomes "MM月dd日", since its one dash is replaced with 月 and 日 is
                    // appended.
                    String Month = time.substring(5, 10).replace("-", "月") + "日";
                    // The hour picks the label: 0–3 gives 深夜, 4–11 早上, 12–17 下午 and 18–23 晚上. For
                    // example, 15:30 shows as "下午15:30".
                    if (hour < 4) {
                        holder.setText(R.id.tv_time, Month + " 深夜" + hourMin);
                    } else if (hour < 12) {
                        holder.setText(R.id.tv_time, Month + " 早上" + hourMin);
                    } else if (hour < 18) {
                        holder.setText(R.id.tv_time, Month + " 下午" + hourMin);
                    } else {
                        holder.setText(R.id.tv_time, Month + " 晚上" + hourMin);
                    }

                    holder.setText(R.id.tv_content, item.getContent());
                    holder.setText(R.id.tv_date, Month);

                    // data1 is loaded as the cover image URL.
                    holder.setImageByUrl(R.id.iv_cover, item.getData1());
                }
            };
        }
        // Personal messages use a simpler row. gmtCreate goes to new Date, which reads it as
        // milliseconds since the epoch.
        return new CommonAdapter<AppPush>(activity, list, R.layout.item_list_message) {
            @Override
            public void convert(ViewHolder holder, AppPush item, int position) {
                holder.setText(R.id.tvTitle, item.getTitle());
                holder.setText(R.id.tvContent, item.getContent());
                holder.setText(R.id.tvTime, DateUtil.getUserDate(new Date(item.getGmtCreate()), "yyyy-MM-dd HH:mm:ss"));
            }
        };
    }

    @Override
    protected String getPath() {
        return ApiKit.getInstance().appMessage();
    }

    @Override
    protected List<AppPush> parseNetData(String netData) {
        HttpResultBean resultBean = JsonUtil.fromJson(netData, HttpResultBean.class);
        if (resultBean == null) {
            ToastUtil.show(R.string.tip_parse_error);
            return null;
        }
        // An empty data field is treated like an error even when the code is 200, and the server
        // message is shown as a toast. The decrypted text is logged at error level before parsing.
        if (!TextUtils.isEmpty(resultBean.getData()) && resultBean.getStateCode() == 200) {
            TypeToken<ArrayList<AppPush>> token = new TypeToken<ArrayList<AppPush>>() {
            };
            String decryptedData = SafeUtil.decryptData(resultBean.getData());
            Logger.getDefaultLogger().e(decryptedData);
            return JsonUtil.fromJson(decryptedData, token);
        } else {
            ToastUtil.show(resultBean.getMessage());
        }
        return null;
    }

    @Override
    protected void getMap(Map<String, String> map) {
        // System messages are requested without a user id; type is always sent, as a decimal
        // string.
        if(type!=0){
            map.put("data1",PreferenceUtil.getString("userId"));
        }
        map.put("type", type+"");
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLoadType() {
        return 1;
    }

    @Override
    protected List<AppPush> getLocalList() {
        return null;
    }
}
