/*
 * Shows a paged news list. setParams sends the current page number, with fixed data3 and
 * formatType values, to the newsList endpoint. parseNetData turns the JSON reply into AppNews
 * items, and the adapter renders each one. Tapping an item opens its detail URL in WebFileActivity
 * under the title "资讯".
 */
package alleren.com.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.ui.fragment.BaseListFragment;
import com.belrovio.util.DateUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;

import java.util.List;

import alleren.com.R;
import alleren.com.bean.AppNews;
import alleren.com.bean.NewListResult;
import alleren.com.ui.activity.WebFileActivity;
import alleren.com.util.ApiKit;

public class HomeNewsFragment extends BaseListFragment<AppNews> {

    @Override
    protected List<AppNews> parseNetData(String result) {
        return JsonUtil.fromJson(result, NewListResult.class).getList();
    }

    @Override
    protected String getPath() {
        return ApiKit.getInstance().newsList();
    }

    @Override
    protected void setParams() {
        // The page number comes from getPageNow, so each page request differs only in pageNum.
        map.put("pageNum", "" + getPageNow());
        map.put("data3", "证通天下");
        map.put("formatType", "json");
    }

    @Override
    protected CommonAdapter<AppNews> getAdapter() {
        // The click listener is attached while the adapter is built. position indexes the
        // fragment's list directly to find the item's id for newsDetail.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "资讯");
                bundle.putString("url", ApiKit.getInstance().newsDetail(list.get(position).getId()));
                IntentUtil.getInstance().jumpActivity(activity, WebFileActivity.class,false, bundle);
            }
        });
        return new CommonAdapter<AppNews>(activity, list, R.layout.item_news) {
            @Override
            public void convert(ViewHolder holder, AppNews news, int position) {
                holder.setText(R.id.tv_title, news.getTitle());
                holder.setImageByUrl(R.id.iv_cover, news.getCover());
                holder.setText(R.id.tvCount, news.getBrowseNum() + " 次");
                // The creation time is reformatted as "yyyy-MM-dd HH:mm:ss", so fixed offsets pick
                // its parts. Characters 11–13 are the hour, 11–16 are HH:mm, and 5–10 are MM-dd,
                // whose dash becomes 月 with 日 appended.
                String time = DateUtil.getUserDate(DateUtil.getCommonDate(news.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
                int h = Integer.parseInt(time.substring(11, 13));
                String hour = time.substring(11, 16);
                String day = time.substring(5, 10).replace("-", "月") + "日";
                // Hours 0–3, 4–11, 12–17 and 18–23 choose the four time-of-day labels. For
                // example, hour 03 takes the 深夜 branch, 11 takes 早上, 15 takes 下午, and 18 takes 晚上.
                if (h < 4) {
                    holder.setText(R.id.tv_date, day + " 深夜" + hour);
                } else if (h < 12) {
                    holder.setText(R.id.tv_date, day + " 早上" + hour);
                } else if (h < 18) {
                    holder.setText(R.id.tv_date, day + " 下午" + hour);
                } else {
                    holder.setText(R.id.tv_date, day + " 晚上" + hour);
                }
            }
        };
    }

    @Override
    protected List<AppNews> getLocalList() {
        return null;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_news;
    }

    @Override
    protected int getLoadType() {
        return 1;
    }


}
