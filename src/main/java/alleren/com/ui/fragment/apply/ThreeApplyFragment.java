/*
 * Shows the third apply step's layout and reports whether its checkbox is ticked.
 */
package alleren.com.ui.fragment.apply;

import android.widget.CheckBox;

import com.belrovio.ui.fragment.BaseFragment;

import alleren.com.R;

public class ThreeApplyFragment extends BaseFragment {

    private CheckBox checkBox;

    @Override
    protected int setContentView() {
        return R.layout.fragment_apply03;
    }

    @Override
    protected void lazyLoad() {
        checkBox = (CheckBox) findView(R.id.c_box);
    }

    /**
     * Valid only after lazyLoad has found the checkbox.
     */
    public boolean isCheck() {
        return checkBox.isChecked();
    }
}
