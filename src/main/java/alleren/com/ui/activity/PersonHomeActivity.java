/*
 * Hosts PersonCenterFragment full-screen and hands the back key to it. When a userId is stored,
 * ActivityUtil.checkDevice runs once as the view is set up.
 */
package alleren.com.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.util.PreferenceUtil;

import alleren.com.R;
import alleren.com.ui.fragment.PersonCenterFragment;
import alleren.com.util.ActivityUtil;

public class PersonHomeActivity extends BaseActivity {
    private PersonCenterFragment personFragment;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        // fullScreen is called before the layout id is returned.
        fullScreen();
        return R.layout.activity_fl;
    }

    @Override
    protected void initView() {
        // The fragment is kept in a field so onKeyDown reaches the same instance that was added.
        personFragment = new PersonCenterFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, personFragment).commit();
        if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
            ActivityUtil.getInstance().checkDevice(activity);
        }

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the fragment's finishPage decides what happens and the
        // default back handling never runs; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            personFragment.finishPage();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
