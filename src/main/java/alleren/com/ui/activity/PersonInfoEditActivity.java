/*
 * Edits one text value passed in ConstantsUtil.INFO, with the screen title in "title", and returns
 * the trimmed text under the same INFO key with RESULT_OK. When the title is the invite-code
 * label, the screen uses a phone keypad, shows a warning tip, and returns only a valid mobile
 * number after a confirmation dialog. Other titles return as soon as the right button is tapped.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrovio.util.AccountValidatorUtil;
import com.belrovio.util.ToastUtil;

import alleren.com.R;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.CommonUtil;
import alleren.com.util.ConstantsUtil;

/**
 * 用户信息编辑
 */

public class PersonInfoEditActivity extends com.belrovio.ui.activity.BaseActivity {

    private EditText etEdit;
    private String receiverData, receiverTitle;
    /**
     * Kept from getData and reused as the result intent, so the caller gets back the original
     * extras with INFO replaced by the edited text.
     */
    private Intent intent;
    private TextView tvTip;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_person_info_edit;
    }

    @Override
    protected void initView() {
        etEdit = (EditText) findViewById(R.id.et_edit);
        tvTip = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    protected void getData() {
        intent = getIntent();
        receiverData = intent.getStringExtra(ConstantsUtil.INFO);
        receiverTitle = intent.getStringExtra("title");
    }

    @Override
    protected void setData() {
        backClick();
        setCenterTitle(receiverTitle);
        etEdit.setText(receiverData);
        // The label must match exactly the title PersonInfoActivity passes for the invite code;
        // any other title gets the plain save behaviour.
        if (!TextUtils.isEmpty(receiverTitle) && receiverTitle.equals("邀请码")) {
            tvTip.setText("*提示：邀请码为邀请人在示例学堂平台注册的手机号，请认真核对要绑定的邀请码，一旦填写成功后将不允许进行修改！");
            tvTip.setVisibility(View.VISIBLE);
            etEdit.setInputType(InputType.TYPE_CLASS_PHONE);
            findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.hideInputSoft(activity, etEdit);
                    // Only text that AccountValidatorUtil accepts as a mobile number reaches the
                    // confirmation dialog; anything else shows the phone-format error and stays on
                    // the screen.
                    if (AccountValidatorUtil.isMobile(etEdit.getText().toString().trim())) {
                        CommonDialog.getDialog(activity, "信息确认：", "您填写的邀请码是：" + etEdit.getText().toString().trim() + "  确认后将无法修改，是否确认？", "取消", "确定", new OnButtonClick() {
                            @Override
                            public void button01ClickListener() {

                            }

                            @Override
                            public void button02ClickListener() {
                               finishActivity();
                            }
                        });
                    }else{
                        ToastUtil.show(R.string.error_phone);
                    }
                }
            });
        } else {
            findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            });
        }
    }

    /**
     * Leaving by back instead sets no RESULT_OK, so the caller ignores it and no update is sent.
     */
    private void finishActivity(){
        CommonUtil.hideInputSoft(activity, etEdit);
        intent.putExtra(ConstantsUtil.INFO, etEdit.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

}
