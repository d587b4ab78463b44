/*
 * Lists the user's purchased question-search cards. The base list activity fetches from cardList
 * with the user id and phone as parameters. parseNetData turns a 200 response into the list, and
 * the adapter renders each card with its review status. Tapping the review button on an unreviewed
 * card opens the evaluation screen for a result. An OK result resets paging and reloads, so the
 * new review status appears.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.view.View;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.logger.Logger;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alleren.com.R;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.QuestionSearchBuy;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

public class PersonLibraryCardListActivity extends BaseListMapActivity<QuestionSearchBuy> {

    @Override
    protected void setData() {
        backClick();
        setCenterTitle("我的试题卡");
        rightButton().setVisibility(View.GONE);
    }

    @Override
    protected CommonAdapter<QuestionSearchBuy> getAdapter() {
        // The divider is removed here, when the base class asks for the adapter.
        listView.setDividerHeight(0);
        return new CommonAdapter<QuestionSearchBuy>(activity, list, R.layout.item_list_test_library_card) {
            @Override
            public void convert(ViewHolder holder, QuestionSearchBuy item, int position) {
                // Logs every bound card as JSON at error level, once per row bind.
                Logger.getDefaultLogger().e("试题卡：" + JsonUtil.toJson(item));
                holder.setText(R.id.tvSubject, item.getSearchChanceData1());
                //1 已评价，2 审核中，其他 好评返现
                String commentType =  item.getSearchChanceData7();
                if ("1".equals(commentType)) {
                    holder.setText(R.id.tvComment, "已评价");
                } else if ("2".equals(commentType)) {
                    holder.setText(R.id.tvComment, "审核中");
                } else {
                    holder.setText(R.id.tvComment, "好评返现");
                }
                // The listener is replaced on every bind, so a recycled row always acts on the
                // card it currently shows.
                holder.getView(R.id.tvComment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(commentType)) {
                            ToastUtil.show("已经评价");
                        } else if ("2".equals(commentType)) {
                            ToastUtil.show("审核中，请等待返现");
                        } else {
                            // Passes the card id, subject id, subject name, money and a fixed type
                            // of 5 to the evaluation screen. The request code 100 is not checked
                            // when the result comes back.
                            Intent intent = new Intent(activity, TestLibraryCardEvaluateActivity.class);
                            intent.putExtra("card_id", item.getSearchChanceId());
                            intent.putExtra("subjectId", item.getSearchChanceData10());
                            intent.putExtra("subject_name_key", item.getSearchChanceData1());
                            intent.putExtra("money", item.getSearchChanceMoney());
                            intent.putExtra("type", 5);
                            startActivityForResult(intent, 100);
                        }
                    }
                });
                // Shows only the first ten characters of each timestamp. A string shorter than ten
                // characters throws StringIndexOutOfBoundsException.
                holder.setText(R.id.tvBuyTime, "购买时间：" + item.getSearchChanceTime().substring(0, 10));
                holder.setText(R.id.tvValidDate, "到期时间：" + item.getSearchChanceData8().substring(0, 10));
                // Shows the total search count and the used count side by side; the remaining
                // count is not computed.
                holder.setText(R.id.tvRemainNum, "试题搜索：共" + item.getSearchChanceCount() + "次" + " 已使用" + item.getSearchChanceUsedCount() + "次");
            }
        };
    }

    @Override
    protected String getPath() {
        return ApiKit.getInstance().cardList();
    }

    @Override
    protected List<QuestionSearchBuy> parseNetData(String netData) {
        HttpResultBean resultBean = JsonUtil.fromJson(netData, HttpResultBean.class);
        if (resultBean == null) {
            ToastUtil.show(R.string.tip_parse_error);
            return null;
        }
        if (resultBean.getStateCode() == 200) {
            TypeToken<ArrayList<QuestionSearchBuy>> token = new TypeToken<ArrayList<QuestionSearchBuy>>() {
            };
            // Same pattern as the other lists: a toast and null on a parse failure or a non-200
            // code, otherwise entry 1 of data parsed as a card list.
            return JsonUtil.fromJson(CommonUtil.getEntryString(resultBean.getData(), 1), token);
        } else {
            ToastUtil.show(resultBean.getMessage());
        }
        return null;
    }

    @Override
    protected void getMap(Map<String, String> map) {
        map.put("data1", PreferenceUtil.getString("userId"));
        // The phone value is read from preferences under "userPhoneRsa" and sent unchanged as
        // data5.
        map.put("data5", PreferenceUtil.getString("userPhoneRsa"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 评价完成后刷新列表
        if (resultCode == RESULT_OK) {
            pageNow = 1;
            getMoreData();
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLoadType() {
        return 1;
    }

    @Override
    protected List<QuestionSearchBuy> getLocalList() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }
}
