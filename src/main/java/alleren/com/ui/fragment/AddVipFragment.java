/*
 * Shows the fragment_add_vip layout; lazyLoad is empty, so no views are bound and no data is
 * loaded.
 */
package alleren.com.ui.fragment;

import alleren.com.R;

public class AddVipFragment extends com.belrovio.ui.fragment.BaseFragment {

    public AddVipFragment() {
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_add_vip;
    }

    @Override
    protected void lazyLoad() {

    }

}
