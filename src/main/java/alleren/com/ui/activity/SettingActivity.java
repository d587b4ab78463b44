/*
 * Entry screen for password settings, with a payment-password row and a login-password row that
 * open SetOrResetPayPassActivity with type 0 and type 1. Users whose stored loginType is "wx" only
 * see a toast. Everyone else goes through setPass, which sends logged-out users to the login
 * screen instead.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.util.FileSizeUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.ToastUtil;

import alleren.com.R;
import alleren.com.task.UserTask;

public class SettingActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected void initView() {
        findView(R.id.rl_pass_setting).setOnClickListener(this);
        findView(R.id.rl_pass_login).setOnClickListener(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setData() {
        setCenterTitle("设置密码");
        backClick();
        rightClick().setVisibility(View.GONE);
        // Works out the size of Glide's photo cache directory, but the result is not used here.
        FileSizeUtil.getAutoFileOrFilesSize(Glide.getPhotoCacheDir(this).getPath());

    }

    @Override
    protected int getLayoutId(Bundle bundle) {
        return R.layout.activity_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_pass_setting:
                // Calling equals on the literal means a missing loginType simply compares false.
                if ("wx".equals(PreferenceUtil.getString("loginType"))) {
                    ToastUtil.show("只有手机登录用户才能修改密码");
                }else {
                    setPass(0);
                }
                break;
            case R.id.rl_pass_login:
                if ("wx".equals(PreferenceUtil.getString("loginType"))) {
                    ToastUtil.show("只有手机登录用户才能修改密码");
                }else {
                    setPass(1);
                }
                break;
        }
    }

    /**
     * 设置密码
     */
    private void setPass(int i) {
        // Login is checked at tap time, so a session that ended after the screen opened still
        // leads to the login screen.
        if (UserTask.getInstance().isLogin()) {
            Intent passIntent = new Intent(activity, SetOrResetPayPassActivity.class);
            passIntent.putExtra("type",i);
            startActivity(passIntent);
        }else {
            UserTask.getInstance().jumpLoginActivity(activity);
        }
    }
}
