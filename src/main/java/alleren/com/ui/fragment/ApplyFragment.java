/*
 * Uses the activity_common_web layout as its content; lazyLoad is empty, so this class binds and
 * loads nothing.
 */
package alleren.com.ui.fragment;

import alleren.com.R;

public class ApplyFragment extends com.belrovio.ui.fragment.BaseFragment {

    public ApplyFragment() {
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void lazyLoad() {

    }

}
