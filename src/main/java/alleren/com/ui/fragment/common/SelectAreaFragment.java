/*
 * Shows a list of areas under a parent id and returns the picked one to the caller. The parent id
 * comes from the host activity's intent bundle. lazyLoad builds the adapter and then requests the
 * child areas, parsing a successful reply into the list that backs the adapter. Tapping a row
 * returns that area's id and name and finishes the activity.
 */
package alleren.com.ui.fragment.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.callback.JSONCallback;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.ChinaArea;
import alleren.com.bean.RetStringResult;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.util.ApiKit;

public class SelectAreaFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private List<ChinaArea> list = new ArrayList<>();
    private CommonAdapter<ChinaArea> adapter;
    /**
     * Host activity, cast in setContentView so its loadDialog can cover the network request.
     */
    private CommonFragmentActivity fragmentActivity;
    private String pId;

    @Override
    protected int setContentView() {
        fragmentActivity = (CommonFragmentActivity) getActivity();
        return R.layout.unrefresh_list;
    }

    @Override
    protected void lazyLoad() {
        // Requires the launching intent to carry a bundle under "bundle"; without it
        // getBundleExtra returns null and this call throws.
        pId = activity.getIntent().getBundleExtra("bundle").getString("pId");
        ListView listView = (ListView) findView(R.id.listView);
        listView.setAdapter(adapter = new CommonAdapter<ChinaArea>(activity, list,
                R.layout.item_list_city) {
            @Override
            public void convert(ViewHolder holder, ChinaArea data, int position) {

                holder.setText(R.id.tv_left, data.getAreaName());
                // Each row shows only the area name; the right-hand text view is hidden.
                holder.getView(R.id.tv_right).setVisibility(View.GONE);
            }
        });
        listView.setOnItemClickListener(this);
        // Runs after the adapter is assigned, since the response handler calls
        // notifyDataSetChanged on it.
        initData();
    }

    private void initData() {
        // Shown before the request; every branch of the callback dismisses it.
        fragmentActivity.loadDialog.show();
        OkHttpUtils.post()
                .url(ApiKit.getInstance().getCities())
                .addParams("pId", pId)
                .build()
                .execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        fragmentActivity.loadDialog.dismiss();
                        ToastUtil.show(R.string.tip_submit_fail);
                    }

                    @Override
                    public void onResponse(RetStringResult response, int id) {
                        fragmentActivity.loadDialog.dismiss();
                        if (response != null) {
                            if (response.isOk()) {
                                TypeToken<ArrayList<ChinaArea>> type = new TypeToken<ArrayList<ChinaArea>>() {
                                };
                                // On success the message field holds a JSON array of areas rather
                                // than text for the user, and it is parsed here.
                                List<ChinaArea> arr = JsonUtil.fromJson(response.getMessage(), type);
                                // When the parsed array is empty, the list stays unchanged and no
                                // message is shown.
                                if (!ListUtils.isEmpty(arr)) {
                                    list.addAll(arr);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // On a failed status the message is the server's error text, shown
                                // as is.
                                ToastUtil.show(response.getMessage());
                            }
                        } else {
                            ToastUtil.show(R.string.tip_submit_fail);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChinaArea area = list.get(position);
        Intent intent = new Intent();
        // The caller reads the chosen area back under the keys pId and pName.
        intent.putExtra("pId", area.getAreaId());
        intent.putExtra("pName", area.getAreaName());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
