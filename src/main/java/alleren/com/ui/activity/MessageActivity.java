/*
 * Shows a two-entry message menu. The first entry always opens PersonMessageListActivity with type
 * 0; the second opens it with type 1 only for a logged-in user and sends anyone else to login.
 * Each time the screen resumes, the preview line is refreshed from the stored message title and
 * time.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.util.DateUtil;
import com.belrovio.util.PreferenceUtil;

import alleren.com.R;
import alleren.com.task.UserTask;

public class MessageActivity extends BaseActivity implements View.OnClickListener{
    private TextView tv_message_content,tv_message_time;
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        findViewById(R.id.rl_message01).setOnClickListener(this);
        findViewById(R.id.rl_message02).setOnClickListener(this);
        tv_message_content=(TextView)findViewById(R.id.tv_message_content);
        tv_message_time=(TextView)findViewById(R.id.tv_message_time);

    }

    @Override
    protected void getData() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshed in onResume rather than setData, so a title stored while another screen was on
        // top shows on return. Only the title is checked; without it, fixed placeholder text and
        // the label "今天" are shown, and otherwise the stored time string is formatted by
        // DateUtil.getTimeInterval.
        if (!TextUtils.isEmpty(PreferenceUtil.getString("message_title"))) {
            tv_message_content.setText(PreferenceUtil.getString("message_title"));
            tv_message_time.setText(DateUtil.getTimeInterval(PreferenceUtil.getString("message_time")));
        }else {
            tv_message_content.setText("最新的信息资讯");
            tv_message_time.setText("今天");
        }
    }
    @Override
    protected void setData() {
        backClick();
        setCenterTitle("消息");
        rightClick().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_message01:
                jumpMessageListActivity(0);
                break;
            case R.id.rl_message02:
                if (UserTask.getInstance().isLogin()){
                    jumpMessageListActivity(1);
                }else {
                    UserTask.getInstance().jumpLoginActivity(activity);
                }
                break;
        }
    }
    /**
     * The type, 0 or 1, is the only extra the list screen receives.
     */
    private void jumpMessageListActivity(int type){
        Intent intent=new Intent(activity,PersonMessageListActivity.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }
}
