package alleren.com.ui.fragment.talent.banner.base;

import android.view.View;

import java.util.List;

/**
 * Supplies the item views of a VerticalBannerView and fills them with the data, one item at a time.
 */
public abstract class BaseBannerAdapter<T> {
    private final List<T> datas;

    public BaseBannerAdapter(List<T> datas) {
        this.datas = datas;
    }

    /**
     * A new, empty item view; the banner asks for two and reuses them.
     */
    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T data);

    int getCount() {
        return datas.size();
    }

    void setItemAt(View view, int position) {
        setItem(view, datas.get(position));
    }
}
