/*
 * Fills a vertical banner's rows from SettlementBean items: getView inflates a fresh row, and
 * setItem copies the three strings into the row's three text views.
 */
package alleren.com.ui.fragment.talent.banner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import alleren.com.R;
import alleren.com.ui.fragment.talent.banner.base.BaseBannerAdapter;
import alleren.com.ui.fragment.talent.banner.base.VerticalBannerView;
import alleren.com.ui.fragment.talent.bean.SettlementBean;

public class SettlementBannerAdapter extends BaseBannerAdapter<SettlementBean> {
    public SettlementBannerAdapter(List<SettlementBean> datas) {
        super(datas);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.settlement_itme, null);
    }

    @Override
    public void setItem(View view, SettlementBean data) {
        TextView a, b, c;
        a = view.findViewById(R.id.a);
        b = view.findViewById(R.id.b);
        c = view.findViewById(R.id.c);
        // An empty string leaves the view's existing text in place, whether it came from the
        // layout or an earlier setItem on the same view, instead of clearing it.
        if (!data.getA().isEmpty())
            a.setText(data.getA());
        if (!data.getB().isEmpty())
            b.setText(data.getB());
        if (!data.getC().isEmpty())
            c.setText(data.getC());

    }
}
