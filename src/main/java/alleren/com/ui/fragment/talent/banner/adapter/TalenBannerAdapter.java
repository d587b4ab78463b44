/*
 * Feeds the vertical banner with talent entries, each row showing the user's head image cropped to
 * a circle and a single line of text. getView inflates a new row, and setItem binds one entry into
 * it.
 */
package alleren.com.ui.fragment.talent.banner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrovio.util.glide.GlideCircleTransform;

import java.util.List;

import alleren.com.R;
import alleren.com.bean.ListBeanVo;
import alleren.com.ui.fragment.talent.banner.base.BaseBannerAdapter;
import alleren.com.ui.fragment.talent.banner.base.VerticalBannerView;

public class TalenBannerAdapter extends BaseBannerAdapter<ListBeanVo> {
    List<ListBeanVo> datas;

    public TalenBannerAdapter(List<ListBeanVo> datas) {
        super(datas);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.talenbanner_itme, null);
    }

    @Override
    public void setItem(View view, ListBeanVo data) {
        TextView user_name;
        user_name = view.findViewById(R.id.user_name);
        ImageView user_head = (ImageView) view.findViewById(R.id.user_head);
        // The default head image appears while the image loads and also when loading fails, so a
        // missing or broken URL still leaves an avatar.
        Glide.with(view.getContext()).load(data.getUser_image()).placeholder(R.mipmap.user_head_default).error(R.mipmap.user_head_default).bitmapTransform(new GlideCircleTransform(view.getContext())).into(user_head);
        // The subject name, user name and a fixed suffix are joined with no separator between
        // them.
        user_name.setText(data.getS_name() + data.getUser_name() + "入驻成功");

    }
}
