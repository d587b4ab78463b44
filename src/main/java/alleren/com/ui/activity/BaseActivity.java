/*
 * Bridges the inherited getLayoutId(Bundle) to a no-argument getLayoutId(), so subclasses choose
 * their layout without seeing saved state.
 */
package alleren.com.ui.activity;

import android.os.Bundle;

/**
 * 本应用Activity的基类：与com.belrovio的BaseActivity相同，
 * 但getLayoutId()不带参数（返回0时不设置布局，由子类在initView()中加载ViewBinding）
 */
public abstract class BaseActivity extends com.belrovio.ui.activity.BaseActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return getLayoutId();
    }

    protected abstract int getLayoutId();
}
