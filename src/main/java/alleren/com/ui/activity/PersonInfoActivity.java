/*
 * Shows the signed-in user's profile and lets them change their avatar, nickname and invite code,
 * and rebind their WeChat account. Profile values are read from PreferenceUtil in onResume, so the
 * screen refreshes each time it comes back to the front. Nickname and invite code are edited in
 * PersonInfoEditActivity, with the field's code passed as the request code. The avatar goes from
 * camera or gallery to a cropper, then compression, then upload. updateInfo sends one field to the
 * server through UserTask and, on success, writes the new value back to preferences and the views.
 */
package alleren.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.belrovio.logger.Logger;
import com.belrovio.util.DateUtil;
import com.belrovio.util.ExtraUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.mob.MobSDK;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.HttpResultBean;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.task.UserTask;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;
import alleren.com.util.ConstantsUtil;

/**
 * 个人资料
 */
public class PersonInfoActivity extends com.belrovio.ui.activity.BaseActivity implements View.OnClickListener {
    private ImageView iv_head;
    /**
     * Built once, lazily, in getPopupWindow together with bottomView, and reused for every later
     * avatar tap.
     */
    private PopupWindow photoWindow;
    private View bottomView;
    private TextView tv01, tv02, tvNick, tvInvite, tvPhone,tvVip;
    /**
     * Code of the field being edited: 1 for nickname, 11 for invite code, 3 for avatar.
     * jumpActivity uses it as the request code, which is how onActivityResult tells the nickname
     * and invite-code results apart.
     */
    private int updateType;
    /**
     * Target URI for the camera photo. A gallery pick replaces it with the picked image's URI
     * before cropping starts.
     */
    private Uri outputFileUri;
    /**
     * Decrypted invite code. When it is empty no code is bound yet, and that is the only case in
     * which the invite row opens the editor.
     */
    private String shareCode;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initView() {
        iv_head = (ImageView) findViewById(R.id.iv_head);
        tvNick = (TextView) findViewById(R.id.tv_nick);
        tvInvite = (TextView) findViewById(R.id.tv_invite);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvVip = (TextView) findView(R.id.tvVip);
        iv_head.setOnClickListener(this);
        findViewById(R.id.rl_nick).setOnClickListener(this);
        findViewById(R.id.rl_invite).setOnClickListener(this);
        findViewById(R.id.rlWX).setOnClickListener(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setData() {
        backClick();
        setCenterTitle(getString(R.string.person_info));
        rightClick().setVisibility(View.GONE);
    }

    /**
     * Re-reads every displayed value from preferences, so edits saved by updateInfo also show
     * after returning from other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        tvNick.setText(PreferenceUtil.getString("userNick"));
        // The assignment inside the condition stores the decrypted value in shareCode even when it
        // is empty, so the rl_invite check always sees the current state.
        if (!TextUtils.isEmpty(shareCode = SafeUtil.decryptData(PreferenceUtil.getString("user_data1")))) {
            tvInvite.setText(shareCode);
        }
        String userLevel = PreferenceUtil.getString("user_level");
        String vipString = PreferenceUtil.getString("user_data2");
        // A stored VIP level is shown with its expiry date from user_data5, formatted as
        // yyyy-MM-dd. Without one, the user_level value decides between the teacher label and the
        // ordinary-user label.
        if (!TextUtils.isEmpty(vipString)) {
            vipString = SafeUtil.decryptData(vipString);
            tvVip.setText(vipString+"("+ DateUtil.getUserDate(DateUtil.getCommonDate(PreferenceUtil.getString("user_data5")),"yyyy-MM-dd") + "到期)");
        }else{
            if("老师".equals(userLevel)){
                tvVip.setText("招生老师");
            }else {
                tvVip.setText("普通用户");
            }
        }

        tvPhone.setText(CommonUtil.getEntryString(PreferenceUtil.getString("userPhone"), 1));
        CommonUtil.loadUserImage(iv_head, PreferenceUtil.getString("userImage"), R.mipmap.user_head_person);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head: // 用户头像
                updateType = 3;
                // Must run before tv01 and tv02 are used, because it assigns them from the popup's
                // view.
                getPopupWindow();
                tv01.setText("拍照");
                tv02.setText("相册");
                tv01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the camera permission is already granted, the camera opens at once.
                        // Otherwise an explanation dialog appears, and agreeing requests the
                        // permission with code 3, which permissionSuccess maps back to openCamera.
                        if (checkPermissions(new String[]{Manifest.permission.CAMERA})) {
                            openCamera();
                            photoWindow.dismiss();
                        } else {
                            CommonDialog.getDialog(activity, "权限获取提示", "示例学堂将访问您的相机、相册用于个人资料完善，是否同意获取相机权限？", "取消", "同意",
                                    new OnButtonClick() {
                                        @Override
                                        public void button02ClickListener() {
                                            requestPermission(new String[]{Manifest.permission.CAMERA}, 3);
                                            photoWindow.dismiss();
                                        }
                                        @Override
                                        public void button01ClickListener() {
                                        }
                                    });
                        }
                    }
                });
                tv02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gallery needs both storage permissions and uses request code 1,
                        // which permissionSuccess maps to openPhoto.
                        if (checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE})) {
                            openPhoto();
                            photoWindow.dismiss();
                        } else {
                            CommonDialog.getDialog(activity, "权限获取提示", "示例学堂将访问您的相册用于个人资料完善，是否同意获取相册权限？", "取消", "同意",
                                    new OnButtonClick() {
                                        @Override
                                        public void button02ClickListener() {
                                            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                                            photoWindow.dismiss();
                                        }
                                        @Override
                                        public void button01ClickListener() {
                                        }
                                    });
                        }
                    }
                });
                break;
            case R.id.rl_nick: // 用户昵称
                updateType = 1;
                jumpActivity(PreferenceUtil.getString("userNick"), "用户昵称");
                break;
            case R.id.rl_invite: // 邀请码
                // Only an unbound code can be set. Once updateInfo stores a code, shareCode is
                // non-empty and the row just shows a toast.
                if (TextUtils.isEmpty(shareCode)) {
                    updateType = 11;
                    jumpActivity(shareCode, "邀请码");
                }else{
                    ToastUtil.show("邀请码已经绑定，不能进行修改！");
                }

                break;
            case R.id.rlWX: // 微信
                // The policy grant is submitted before the dialog, so it is recorded before any
                // WeChat authorization can start.
                MobSDK.submitPolicyGrantResult(true);
                // Only the second button ("更换") starts loginWX; cancelling does nothing.
                CommonDialog.getDialog(activity, "温馨提示", "重新绑定微信号将替换掉原有登录的微信号,确认要替换吗？", "取消", "更换", new OnButtonClick() {
                    @Override
                    public void button01ClickListener() {

                    }

                    @Override
                    public void button02ClickListener() {
                        loginWX();
                    }
                });
                break;
        }
    }

    /**
     * 微信授权并绑定
     */
    private void loginWX() {
        // The toast is shown first because authorization switches to the WeChat app and the result
        // arrives later in the listener.
        ToastUtil.show("正在调起微信，请稍候...");
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (platform == null) return;
        // Dropping an existing valid authorization forces a fresh one, so the user can pick a
        // different account to bind.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int i, HashMap<String, Object> hashMap) {
                PlatformDb db = plat.getDb();// 获取数平台数据DB
                if (db != null) {
                    // The unionid read from the platform's local data is the value sent to the
                    // server as the user_wx field.
                    String unionid = db.get("unionid");
                    ToastUtil.show("正在提交，请稍候...");
                    UserTask.getInstance().updateUserInfo(PreferenceUtil.getString("userId"), "user_wx", unionid, "", 0, new CommonCallBack() {
                        @Override
                        public void success(String... data) {
                            ToastUtil.show(data[0]);
                        }

                        @Override
                        public void fail(int code, String errMsg) {
                            ToastUtil.show(errMsg);
                        }
                    });
                    updateInfo(2, unionid, "user_wx");
                } else {
                    ToastUtil.show("微信登录出错，请稍候重试");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.show("微信登录出错，请稍候重试");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.show("微信登录已取消");
            }
        });
        platform.SSOSetting(true);  //设置false表示使用SSO授权方式
        // Starts the authorization. Success, error or cancel is reported only through the listener
        // set above.
        platform.showUser(null);
    }

    @Override
    protected void permissionSuccess(int requestCode) {
        switch (requestCode) {
            case 1: // 从相册
                openPhoto();
                break;
            case 3: // 从拍照
                openCamera();
                break;
        }
    }

    public void openCamera() {
        // A fixed name, so each capture overwrites the previous photo in the external cache
        // directory.
        String fileName = "pickImageResult.jpeg";
        File externalsa = getExternalCacheDir();
        if (externalsa != null) {
            // From API 24 the camera app gets a content URI through the FileProvider authority.
            // Below 24 the next step replaces it with a plain file URI. If the cache directory is
            // null, outputFileUri keeps its previous value.
            outputFileUri = FileProvider.getUriForFile(activity, "alleren.com.fileprovider", new File(externalsa.getPath(), fileName));
        }
        if (externalsa != null && Build.VERSION.SDK_INT < 24) {
            outputFileUri = Uri.fromFile(new File(externalsa.getPath(), fileName));
        }
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        // Starts only if some app can handle the capture intent; otherwise the tap has no effect.
        // Camera and gallery share IMAGE_SELECT_RESULT_CODE, so onActivityResult handles both in
        // one branch.
        if (getImageByCamera.resolveActivity(this.getPackageManager()) != null) {
            startActivityForResult(getImageByCamera, ConstantsUtil.IMAGE_SELECT_RESULT_CODE);
        }
    }

    public void openPhoto() {
        Intent getImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (getImage.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(getImage, ConstantsUtil.IMAGE_SELECT_RESULT_CODE);
        }
    }

    /**
     * Creates the popup on the first call only. The text views are looked up again on each call,
     * and tv00 always just closes the popup.
     */
    private void getPopupWindow() {
        if (null == bottomView) {
            bottomView = View.inflate(activity, R.layout.popup_sex, null);
            photoWindow = CommonDialog.getPopupWindow(bottomView, R.style.bottomPopup, Gravity.BOTTOM);
        }
        if (!photoWindow.isShowing()) {
            photoWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        TextView tv00 = bottomView.findViewById(R.id.tv00);
        tv01 = bottomView.findViewById(R.id.tv01);
        tv02 = bottomView.findViewById(R.id.tv02);
        tv00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoWindow.dismiss();
            }
        });
    }

    /**
     * title carries the current value to prefill the editor, and info is the screen title. The
     * caller must set updateType first, because it becomes the request code.
     */
    private void jumpActivity(String title, String info) {
        Intent intent = new Intent(activity, PersonInfoEditActivity.class);
        intent.putExtra(ConstantsUtil.INFO, title);
        intent.putExtra("title", info);
        startActivityForResult(intent, updateType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only confirmed results are handled; a cancelled camera, gallery, cropper or editor
        // changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11: // 邀请码
                    // The invite code is saved in the server field "data1". Type 11 makes
                    // updateInfo store it encrypted and lock the row.
                    updateInfo(11, data.getStringExtra(ConstantsUtil.INFO), "data1");
                    break;
                case 1: // 昵称
                    updateInfo(1, data.getStringExtra(ConstantsUtil.INFO), "user_nick");
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: // 裁剪图片
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    // The cropped image is resolved to a local path and previewed right away,
                    // before the upload finishes.
                    String savePath = ExtraUtil.getLocalPath(activity, result.getUri());
                    CommonUtil.loadUserImage(iv_head, savePath, R.mipmap.user_head_person);
                    if (!TextUtils.isEmpty(savePath)) {
                        File imgFile = new File(savePath);
                        // Compression runs on the io scheduler and the result comes back on the
                        // main thread, where uploadImageFile shows the dialog and starts the
                        // request.
                        new Compressor(activity).compressToFileAsFlowable(imgFile)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<File>() {
                                    @Override
                                    public void accept(File file) {
                                        uploadImageFile(file);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        ToastUtil.show("图片压缩失败");
                                    }
                                });
                    }
                    break;
                case ConstantsUtil.IMAGE_SELECT_RESULT_CODE:// 打开图库或者拍照
                    // A gallery pick returns its URI in data. A camera capture with EXTRA_OUTPUT
                    // returns none, so the URI set in openCamera is cropped instead.
                    if (data != null && data.getData() != null) {
                        outputFileUri = data.getData();
                    }
                    // The crop is fixed to a 1:1 oval with rotation disabled. Its result comes
                    // back under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity(outputFileUri)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setCropShape(CropImageView.CropShape.OVAL)
                            .setAspectRatio(1, 1)
                            .setActivityTitle("裁剪图片")
                            .setAllowRotation(false)
                            .start(this);

                    break;
            }
        }
    }

    private void uploadImageFile(File file) {
        loadDialog.show();
        // Multipart upload under the part name "file". The file name comes from the current time
        // in milliseconds, e.g. 1700000000000.png.
        OkHttpUtils.post()
                .addFile("file", System.currentTimeMillis() + ".png", file)
                .url(ApiKit.getInstance().appUpload())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadDialog.dismiss();
                        ToastUtil.show(R.string.summit_fail);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadDialog.dismiss();
                        HttpResultBean bean = JsonUtil.fromJson(response, HttpResultBean.class);
                        // Only stateCode 200 counts as success. Any other reply, or one that
                        // cannot be parsed, just closes the dialog without a message.
                        if (bean != null && bean.getStateCode() == 200) {
                            // bean.getData() is taken as a relative name and appended to a fixed
                            // base URL; the full URL is then saved as user_image.
                            String imageUrl = "http://www.school-sample.example/images/classes/res/mix/" + bean.getData();
                            CommonUtil.loadUserImage(iv_head, imageUrl, R.mipmap.user_head_person);
                            updateInfo(3, imageUrl, "user_image");
                        }
                    }
                });
    }

    /**
     * type decides which local preference and view change after the server accepts the update.
     * Type 2 from loginWX has no case, so it only shows the server's message.
     */
    private void updateInfo(int type, String result, String updateField) {
        loadDialog.show();
        UserTask.getInstance().updateUserInfo(PreferenceUtil.getString("userId"), updateField, result, "", 0, new CommonCallBack() {
            @Override
            public void success(String... data) {
                Logger.getDefaultLogger().e(data[0]);
                loadDialog.dismiss();
                ToastUtil.show(data[0]);
                switch (type) {
                    case 11:// 邀请人
                        // Stored encrypted so that onResume's decryptData reads it back. Setting
                        // shareCode here blocks later edits without waiting for onResume.
                        PreferenceUtil.putString("user_data1", SafeUtil.encryptData(result));
                        tvInvite.setText(result);
                        shareCode = result;
                        break;
                    case 1:// 昵称
                        PreferenceUtil.putString("userNick", result);
                        tvNick.setText(result);
                        break;
                    case 3:// 更改头像
                        CommonUtil.loadUserImage(iv_head, result, R.mipmap.user_head_person);
                        PreferenceUtil.putString("userImage", result);
                        break;
                }

            }

            @Override
            public void fail(int code, String errMsg) {
                loadDialog.dismiss();
                ToastUtil.show(errMsg);
            }
        });
    }
}
