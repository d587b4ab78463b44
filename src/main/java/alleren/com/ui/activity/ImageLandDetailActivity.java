/*
 * Image pager with the same behaviour as the other detail screen and the same layout. It splits a
 * ';'-separated URL extra into zoomable pages, opens at the given index and shares the URL of the
 * page currently showing.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belrovio.adapter.CommonViewPagerAdapter;
import com.belrovio.ui.view.HackyViewPager;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import alleren.com.R;
import alleren.com.util.CommonUtil;
import alleren.com.util.ConstantsUtil;
import alleren.com.util.ShareUtil;

public class ImageLandDetailActivity extends com.belrovio.ui.activity.BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private HackyViewPager viewPager;
    /**
     * Stays null when the URL extra is empty. The share click reads it at the current position.
     */
    private String[] paths;
    private LayoutInflater inflater;
    private List<View> views = new ArrayList<>();
    private Intent intent;
    private int position = 0;//当前的position

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        // The stored intent supplies the path and position read in getData.
        intent = getIntent();
        return R.layout.activity_image_detail;
    }

    @Override
    protected void initView() {
        viewPager = (HackyViewPager) findView(R.id.viewPager);
        findView(R.id.iv_share).setOnClickListener(this);
        findView(R.id.iv_down).setOnClickListener(this);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    protected void getData() {
        String path = intent.getStringExtra(ConstantsUtil.HEAD_IMAGE_PATH);
        if(!TextUtils.isEmpty(path)){
            //添加头像图片路径
            paths = path.split(";");
            position = intent.getIntExtra("position",0);
            //添加头像
            for (String photoUrl : paths) {
                //获取图片
                View photoView = inflater.inflate(R.layout.item_viewpager_photoview, null);
                PhotoView photo = photoView.findViewById(R.id.image);
                CommonUtil.loadImage(photo, photoUrl,R.mipmap.loading_image);
                // Pages are added in URL order, so page index n shows paths[n].
                views.add(photo);
            }
        }
    }

    @Override
    protected void setData() {
        CommonViewPagerAdapter mAdapter = new CommonViewPagerAdapter(activity,views);
        viewPager.setAdapter(mAdapter);
        //设置当前选中哪个头像
        viewPager.setCurrentItem(position);
        //预加载头像
        if(null != paths){
            viewPager.setOffscreenPageLimit(paths.length);
        }
        viewPager.addOnPageChangeListener(this);
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_share){
            // The URL at the current index, as last set by onPageSelected, is passed to the share
            // helper.
            ShareUtil.showShare(null,null,null,null,null, paths[position]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
