/*
 * Blocking logout prompt. It cannot be closed by a touch outside or by any key, so the user must
 * pick quit or log in. Quit exits the app. Log in either opens the login screen when no user id is
 * stored or starts LoginService, and then closes this screen.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.belrovio.util.PreferenceUtil;

import alleren.com.R;
import alleren.com.service.LoginService;
import alleren.com.task.CommonTask;
import alleren.com.task.UserTask;

public class LogOutActivity extends com.belrovio.ui.activity.BaseActivity implements View.OnClickListener {


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        setFinishOnTouchOutside(false);//当前页点击空白处不关闭
        return R.layout.activity_logout;
    }

    @Override
    protected void initView() {
        findView(R.id.btnQuit).setOnClickListener(this);
        findView(R.id.btnLogin).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnQuit){  //退出
            CommonTask.getInstance().appExit(activity,true);
        }else if(v.getId() == R.id.btnLogin){ //登录
            //如果尚未登录，跳转到登录页面
            if (TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                UserTask.getInstance().jumpLoginActivity(activity);
                finish();
            } else {
                startService(new Intent(activity, LoginService.class));
                finish();
            }

        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽所有按键，页面只能通过按钮关闭
        return true;
    }
}
