/*
 * Lets the user drill down a three-level region hierarchy (province, city, district) in a single
 * list and returns the chosen names to the caller. The "type" extra sets how deep the pick goes.
 * Each tap above that depth loads the tapped row's children, first from the local LitePal table by
 * parent id and otherwise from the server. initList stores each level in its own cached list and
 * copies it into commonList, which the adapter shows. currentLevel records which level is on
 * screen and drives both tap handling and back navigation; a tap at the target level sends the
 * names back through setResult.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

import alleren.com.R;
import alleren.com.bean.ChinaArea;
import alleren.com.util.ApiKit;

public class SelectChinaAreaActivity extends BaseActivity{
    private ListView listView;

    /**
     * Target depth of the pick, taken from the "type" extra: 1 stops at provinces, 2 at cities, 3
     * at districts.
     */
    private int level = 1;
    /**
     * Level currently on screen; initList sets it, and a back step or a failed load lowers it.
     */
    private int currentLevel;

    /**
     * Seeded from the "userProvince" extra so the adapter can mark the caller's current province,
     * then overwritten when a province is tapped.
     */
    private String selectedProvince;
    private String selectCityName;
    private String selectAreaName;

    private TextView areaNameTextView;

    /**
     * Per-level caches: back navigation refills commonList from them without reloading, and tap
     * positions index into them.
     */
    private List<ChinaArea> provinceList = new ArrayList<>();
    private List<ChinaArea> cityList = new ArrayList<>();
    private List<ChinaArea> areaList = new ArrayList<>();

    /**
     * Backing list of the adapter; it holds a copy of whichever level is showing.
     */
    private List<ChinaArea> commonList = new ArrayList<>();
    private CommonAdapter<ChinaArea> adapter;
    
    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.listView);

        View headView = LayoutInflater.from(activity).inflate(R.layout.area_title_layout, null);
        areaNameTextView = (TextView) headView.findViewById(R.id.areaName);
        // The header row at list position 0 shows the chosen path, which shifts every item
        // position by one.
        listView.addHeaderView(headView);
    }

    @Override
    protected void getData() {
        Intent intent = getIntent();
        String parentId = intent.getStringExtra("parentId");
        level = intent.getIntExtra("type",1);
        selectedProvince = intent.getStringExtra("userProvince");

        adapter = new CommonAdapter<ChinaArea>(activity, commonList, R.layout.item_list_city) {
            @Override
            public void convert(ViewHolder holder, ChinaArea chinaArea, int position) {
                holder.setText(R.id.tv_left,chinaArea.getAreaName());
                // The right-hand label is hidden at the final level, where a tap finishes instead
                // of drilling further down.
                if (currentLevel == level) {
                    holder.getView(R.id.tv_right).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.tv_right).setVisibility(View.VISIBLE);
                }
                // Any row whose name equals selectedProvince is labelled as the selected area;
                // every other row gets empty text.
                if (chinaArea.getAreaName().equals(selectedProvince)) {
                    holder.setText(R.id.tv_right,"已选地区");
                }else {
                    holder.setText(R.id.tv_right,"");
                }
            }
        };
        listView.setAdapter(adapter);
        // Starts at level 1 with the children of the parentId extra.
        getAreaList(parentId,1);
    }

    /*获取区域列表，本地没有时从网络加载*/
    private void getAreaList(final String parentId, final int level) {
        // This local list shadows the provinceList field and holds the children of parentId at
        // whichever level is asked for.
        final List<ChinaArea> provinceList = DataSupport.where("parentid = ?", parentId).find(ChinaArea.class);
        // A request is made only when nothing is stored locally; the parent id is posted as the
        // raw request body.
        if (ListUtils.isEmpty(provinceList)) {
            loadDialog.show();
            OkHttpUtils
                    .postString()
                    .url(ApiKit.getInstance().areaList())
                    .content(parentId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            loadDialog.dismiss();
                            // Undoes the increment made by the tap handler, for example from 3
                            // back to 2, because no new list arrived; on the first load it becomes
                            // 0.
                            currentLevel = level - 1;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            loadDialog.dismiss();
                            // The response is parsed as a JSON array of ChinaArea and shown at the
                            // level that getAreaList was called with.
                            List<ChinaArea> arealist = JsonUtil.fromJson(response, new TypeToken<ArrayList<ChinaArea>>() {
                            });
                            initList(arealist,level);
                        }
                    });
        } else {
            initList(provinceList,level);
        }
    }

    /**
     * The level argument chooses which cache to fill and sets currentLevel; a level outside 1 to 3
     * only updates commonList.
     */
    private void initList(List<ChinaArea> arealist, int level) {
        if (level == 1) {
            this.provinceList.clear();
            this.provinceList.addAll(arealist);
            currentLevel = 1;
        }else if (level == 2) {
            cityList.clear();
            cityList.addAll(arealist);
            currentLevel = 2;
        }else if (level == 3) {
            areaList.clear();
            areaList.addAll(arealist);
            currentLevel = 3;
        }

        // commonList is always replaced, so an empty result shows no rows at the new depth.
        commonList.clear();
        if (!ListUtils.isEmpty(arealist)) {

            commonList.addAll(arealist);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setData() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backUpdate();
            }
        });
        rightButton().setVisibility(View.GONE);
        setCenterTitle("选择地区");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so taps on it are ignored, and row n maps to index n -
                // 1 in the level's list.
                if (position == 0) {
                    return;
                }
                ChinaArea area = null;
                // Every level other than 1 or 2 falls through to areaList.
                if (currentLevel == 1 && provinceList.size() > 0) {
                    area = provinceList.get(position - 1);
                    areaNameTextView.setText("中国" + " - " + area.getAreaName());

                    selectedProvince = area.getAreaName();
                }else if (currentLevel == 2 && cityList.size() > 0) {
                    area = cityList.get(position - 1);
                    // The header shows the path built from the stored province and the tapped
                    // city.
                    areaNameTextView.setText("中国" + " - " + selectedProvince + " - " + area.getAreaName());

                    selectCityName = area.getAreaName();
                }else if (areaList.size() > 0) {
                    area = areaList.get(position - 1);

                    selectAreaName = area.getAreaName();
                }

                // At the target depth all three names go back to the caller; with type 1, a tap
                // sets only the province.
                if (currentLevel == level) {
                    Intent intent = new Intent();
                    intent.putExtra("userProvince",selectedProvince);
                    intent.putExtra("userCity",selectCityName);
                    intent.putExtra("userArea",selectAreaName);
                    setResult(RESULT_OK, intent);
                    finish();
                }else if (currentLevel < level && area != null) {
                    // currentLevel is raised before loading, so initList and onError both see the
                    // new level; a tap on a province at level 1 loads its cities at level 2.
                    currentLevel ++;
                    getAreaList(area.getAreaId(), currentLevel);

                }
            }
        });
    }

    /**
     * Goes up one level and reuses the cached list of that level; at level 1 or 0 it closes the
     * screen without setting a result.
     */
    private void backUpdate() {
        if (currentLevel == 2) {
            -- currentLevel;
            commonList.clear();
            commonList.addAll(provinceList);
            adapter.notifyDataSetChanged();
        } else if (currentLevel == 3) {
            -- currentLevel;
            commonList.clear();
            commonList.addAll(cityList);
            adapter.notifyDataSetChanged();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same path as the toolbar back button, and returning true
        // stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backUpdate();
            return true;
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId(Bundle bundle) {
        return R.layout.activity_unrefresh_list;
    }
}
