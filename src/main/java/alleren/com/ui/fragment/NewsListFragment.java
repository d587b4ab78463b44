/*
 * Shows a paged news list from the newsList endpoint and renders each item's title, cover, view
 * count and posting time. setParams supplies the page number with fixed data3 and formatType
 * values, and parseNetData maps the JSON reply to AppNews items. Tapping an item opens its detail
 * URL through IntentTask.jumpUserWebActivity, with the item's own title.
 */
package alleren.com.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.ui.fragment.BaseListFragment;
import com.belrovio.util.DateUtil;
import com.belrovio.util.JsonUtil;

import java.util.List;

import alleren.com.R;
import alleren.com.bean.AppNews;
import alleren.com.bean.NewListResult;
import alleren.com.task.IntentTask;
import alleren.com.util.ApiKit;

public class NewsListFragment extends BaseListFragment<AppNews> {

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
        // Only pageNum changes between requests; the other two values are fixed.
        map.put("pageNum", "" + getPageNow());
        map.put("data3", "证通天下");
        map.put("formatType", "json");
    }

    @Override
    protected CommonAdapter<AppNews> getAdapter() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the fragment's list for both the detail id and the title passed
                // to the web page.
                IntentTask.getInstance().jumpUserWebActivity(activity, ApiKit.getInstance().newsDetail(list.get(position).getId()), list.get(position).getTitle(), false, false, true);
            }
        });
        return new CommonAdapter<AppNews>(activity, list, R.layout.item_news) {
            @Override
            public void convert(ViewHolder holder, AppNews news, int position) {
                holder.setText(R.id.tv_title, news.getTitle());
                holder.setImageByUrl(R.id.iv_cover, news.getCover());
                holder.setText(R.id.tvCount, news.getBrowseNum() + " 次");
                // After reformatting to "yyyy-MM-dd HH:mm:ss", characters 11–13 give the hour,
                // 11–16 give HH:mm, and 5–10 give MM-dd, which becomes MM月dd日.
                String time = DateUtil.getUserDate(DateUtil.getCommonDate(news.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
                int h = Integer.parseInt(time.substring(11, 13));
                String hour = time.substring(11, 16);
                String day = time.substring(5, 10).replace("-", "月") + "日";
                // The hour picks one of four labels: 0–3, 4–11, 12–17 or 18–23. Hour 04 is the
                // first to get 早上, and 12 the first to get 下午.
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
        return R.layout.common_refresh_list;
    }

    @Override
    protected int getLoadType() {
        return 1;
    }


}
