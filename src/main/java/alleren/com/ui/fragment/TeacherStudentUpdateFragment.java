/*
 * Lets a user edit one field of an application record (exam type, phone number, subject or head
 * photo) and posts the change to the server. The record comes as a parcelable in the host
 * activity's intent. A spinner picks the field and stores it in type, which chooses the editor
 * that is shown and steers both validation and the request built in updateInfo. Subject changes
 * arrive through a broadcast receiver registered in lazyLoad and released in onDestroy. A photo
 * passes through permission checks, a camera or gallery pick, cropping, compression and upload,
 * and the returned image address is then submitted like any other field.
 */
package alleren.com.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.AccountValidatorUtil;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.ExtraUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.google.android.cameraview.TakePhotoActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.wildma.idcardcamera.camera.CameraActivity;
import com.wildma.idcardcamera.utils.PermissionUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.ApplyBean;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.RetStringResult;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.task.IntentTask;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.ConstantsUtil;
import alleren.com.util.LogUtils;

public class TeacherStudentUpdateFragment extends BaseFragment {


    /**
     * Spinner position of the field being edited: 0 is the placeholder row, 1 exam type, 2 phone,
     * 3 subject, 4 head photo. The same number is read by the submit check and sent to the server
     * as int1, so it must match the editor currently shown.
     */
    private int type;
    private View llUpdate;
    private EditText etContent;
    private TextView tvTip;
    private TextView tv_select;
    private TextView tv_content;
    private RadioGroup radioGroup;
    /**
     * Local path of the latest captured or cropped image, set just before compression starts.
     */
    private String headPath;
    /**
     * URI of the picked or captured image that is handed to the cropper.
     */
    private Uri outputFileUri;
    /**
     * Holds "camera" or "photo". Gallery and camera share one request code, so onActivityResult
     * reads this to know how to turn the result into a URI.
     */
    private String fileType;
    /**
     * Source chosen in the popup: 2 means gallery and any other value means camera. It is saved
     * before permissions are requested so the permission callback can resume the same choice.
     */
    private int mediaType;

    @Override
    protected int setContentView() {
        // Reads the record from a bundle stored under "bundle" in the host activity's intent,
        // under the parcelable key "lookBean". applyBean is set here, and every later handler
        // dereferences it.
        Bundle bundle = activity.getIntent().getBundleExtra("bundle");
        applyBean = bundle.getParcelable("lookBean");
        Logger.getDefaultLogger().e(JsonUtil.toJson(applyBean));
        return R.layout.fragment_teacher_update;
    }

    /**
     * Copies the subject from a broadcast onto the in-memory record. A missing subjectId extra
     * keeps the current id, but the name is replaced by whatever the extra holds. The label is
     * refreshed, so a later submit sends the new subject.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            applyBean.setSubject_id(intent.getIntExtra("subjectId", applyBean.getSubject_id()));
            applyBean.setSubject_name(intent.getStringExtra("subject_name_key"));
            tv_content.setText(applyBean.getSubject_name());
        }
    };
    private ApplyBean applyBean;

    @Override
    protected void lazyLoad() {
        // Paired with the unregister call in onDestroy; the action string comes from resources.
        BroadcastUtil.registerDataChangeReceiver(activity, receiver, activity.getString(R.string.action_update_teacher_fragment));
        Spinner spinner = (Spinner) findView(R.id.spinner);
        spinner.setDropDownVerticalOffset(0);
        llUpdate = findView(R.id.ll_update);
        etContent = (EditText) findView(R.id.et_content);
        tvTip = (TextView) findView(R.id.tv_tip);
        tv_select = (TextView) findView(R.id.tv_select);
        tv_content = (TextView) findView(R.id.tv_content);
        radioGroup = (RadioGroup) findView(R.id.rg_type);
        // Each radio choice writes its fixed label into tv_content. That text is what the type-1
        // submit check compares and what updateInfo encrypts and sends.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_chu_xun:
                        tv_content.setText("初训");
                        break;
                    case R.id.rb_fu_xun:
                        tv_content.setText("复训");
                        break;
                    case R.id.rb_huan_zheng:
                        tv_content.setText("换证");
                        break;
                    default:
                        break;
                }
            }
        });

        // Row order must match the position checks below and the type codes sent to the server.
        // Index 0 is a placeholder whose selection hides the edit panel.
        List<String> list = new ArrayList<>();
        list.add("----");
        list.add("取证类型");
        list.add("手机号码");
        list.add("考试科目");
        list.add("修改头像");


        spinner.setAdapter(new CommonAdapter<String>(activity, list, R.layout.item_list_checkedtextview) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_item, s);
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stored before branching so the submit button and updateInfo see the same choice.
                type = position;
                if (position == 1) {
                    llUpdate.setVisibility(View.VISIBLE);
                    etContent.setVisibility(View.GONE);
                    tvTip.setText("修改考试类型");
                    // Seeds tv_content with the record's current exam type while the label stays
                    // hidden. The radio group overwrites it only when the checked button changes.
                    tv_content.setText(applyBean != null ? applyBean.getExam_type() : "");
                    tv_select.setVisibility(View.GONE);
                    tv_content.setVisibility(View.GONE);
                    radioGroup.setVisibility(View.VISIBLE);

                } else if (position == 2) {
                    llUpdate.setVisibility(View.VISIBLE);
                    etContent.setText(applyBean != null ? applyBean.getUser_phone() : "");
                    tvTip.setText("修改手机号码");
                    tv_select.setVisibility(View.GONE);

                    etContent.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                    radioGroup.setVisibility(View.GONE);


                } else if (position == 3) {
                    llUpdate.setVisibility(View.VISIBLE);
                    Logger.getDefaultLogger().e(applyBean.getSubject_name());
                    tv_content.setText(applyBean != null ? applyBean.getSubject_name() : "");
                    tvTip.setText("修改科目:");
                    etContent.setVisibility(View.GONE);
                    radioGroup.setVisibility(View.GONE);
                    tv_select.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.VISIBLE);
                    // Opens a web page for choosing a subject. In this class the subject id and
                    // name change only through the broadcast receiver.
                    tv_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentTask.getInstance().jumpUserWebActivity(activity,
                                    "http://www.exam-portal.example/wx/institution/apply/subjectView",
                                    "选择科目", false, true, true);
                        }
                    });
                } else if (position == 4) {

                    // Leaves the edit panel as it was and opens the photo-source popup. The upload
                    // that follows submits through updateInfo while type is 4.
                    getPopupWindow();

                } else {
                    llUpdate.setVisibility(View.GONE);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Only types 1 and 2 are validated; positions 0, 3 and 4 submit directly. For type 1, if
        // no radio button was touched, tv_content still holds the server's exam type. Unless that
        // equals one of the three labels, the submit is refused with a toast.
        findView(R.id.tv_summit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    String s1 = tv_content.getText().toString();
                    if ("初训".equals(s1) || "复训".equals(s1) || "换证".equals(s1)) {
                        updateInfo();
                    } else {
                        ToastUtil.show("取证类型错误，不允许修改");
                    }
                } else if (type == 2) {
                    if (AccountValidatorUtil.isMobile(etContent.getText().toString().trim())) {
                        updateInfo();
                    } else {
                        ToastUtil.show("手机号码格式错误，不允许修改");
                    }
                } else {
                    updateInfo();
                }

            }
        });
    }

    private void updateInfo() {
        // Record id, type code and current subject id always go in plain text. Only the edited
        // value is encrypted.
        Map<String, String> map = new HashMap<>();
        map.put("key1", "" + applyBean.getId());
        map.put("int1", "" + type);
        map.put("int2", "" + applyBean.getSubject_id());

        // For type 2 the value comes from the phone field, and for every other type from
        // tv_content. With type 4, tv_content holds the uploaded image address and key3 tags the
        // request as a head image.
        if (type != 2) {
            map.put("key2", SafeUtil.rsaEncrypt(tv_content.getText().toString()));
            if (type == 4) {
                map.put("key3", "user_img");
            }
        } else {
            map.put("key2", SafeUtil.rsaEncrypt(etContent.getText().toString()));
        }

        // On success the server's message is toasted, the host activity is finished and the
        // student-list action is broadcast. finish only schedules the close, so activity still
        // works as the broadcast context. A transport error shows the generic failure toast and
        // keeps the screen open.
        OkHttpUtils.post().url(ApiKit.getInstance().teacherUpdate())
                .params(map).build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(R.string.summit_fail);
            }

            @Override
            public void onResponse(RetStringResult response, int id) {

                LogUtils.e("我是广播准备发送的地方");
                ToastUtil.show(response.getMessage());

                activity.finish();
                BroadcastUtil.sendDataChangeBroadcast(activity, new Intent("update_student_list"));
            }
        });
    }

    private PopupWindow photoWindow;
    private View bottomView;

    /**
     * The popup and its listeners are built once on first use and then reused. Each call only
     * shows the popup if it is not already visible.
     */
    private void getPopupWindow() {
        if (bottomView == null) {

            bottomView = View.inflate(activity, R.layout.popup_sex, null);
            TextView tv_yellow = bottomView.findViewById(R.id.tv01);
            TextView tv_red = bottomView.findViewById(R.id.tv02);
            tv_yellow.setText("拍照");
            tv_red.setText("相册");

            photoWindow = CommonDialog.getPopupWindow(bottomView, R.style.bottomPopup, Gravity.BOTTOM);
            tv_yellow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When checkPermissions returns true, the request goes ahead at once.
                    // Otherwise an explanation dialog appears first; only its second button
                    // continues, and the first does nothing.
                    if (checkPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"})) {
                        requestPermission(1);
                    } else {

                        CommonDialog.getDialog(activity, "权限获取提示", "明学在线将访问您的相机、相册用于身份证照片拍摄、头像拍摄等其他报名资料获取，是否同意获取相机权限？", "取消", "同意", new OnButtonClick() {
                            @Override
                            public void button01ClickListener() {

                            }

                            @Override
                            public void button02ClickListener() {
                                requestPermission(1);
                            }
                        });
                    }


                }
            });

            // Gallery choice: the same permission flow as the camera button, but with media type
            // 2.
            tv_red.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"})) {

                        requestPermission(2);
                    } else {

                        CommonDialog.getDialog(activity, "权限获取提示", "明学在线将访问您的相机、相册用于身份证照片拍摄、头像拍摄等其他报名资料获取，是否同意获取相机权限？", "取消", "同意", new OnButtonClick() {
                            @Override
                            public void button01ClickListener() {

                            }

                            @Override
                            public void button02ClickListener() {
                                requestPermission(2);
                            }
                        });
                    }
                }
            });

            bottomView.findViewById(R.id.tv00).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoWindow.dismiss();
                }
            });
        }
        if (!photoWindow.isShowing()) photoWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Records the choice first because the picker may open later from onRequestPermissionsResult.
     * If checkPermissionFirst (called with request code 19) returns true, the picker opens now;
     * otherwise the permission callback continues the flow. The popup is dismissed in both cases.
     */
    private void requestPermission(int _mediaType) {
        mediaType = _mediaType;
        if (PermissionUtils.checkPermissionFirst(activity, 19,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"})) {
            if (mediaType == 2) {
                openPhoto();
            } else {
                openCamera();
            }
        }
        photoWindow.dismiss();
    }


    /**
     * Starts false, so the manual-settings toast cannot appear during the first permission
     * callback. It is set true at the end of each callback and cleared once the toast shows, which
     * limits it to one per callback.
     */
    private boolean isToast;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is not checked, so any permission result that reaches this fragment
        // resumes the pending pick. Example: CAMERA denied, no rationale to show and isToast true
        // gives one manual-settings toast, then the generic toast, and the host activity finishes.
        // An empty result array leaves hasSuccess true and opens the picker.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasSuccess = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                hasSuccess = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]) && isToast) {
                    Toast.makeText(activity, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    isToast = false;
                }
            }
        }
        isToast = true;
        if (hasSuccess) {
            if (mediaType == 2) {
                openPhoto();
            } else {
                openCamera();
            }
        } else {
            ToastUtil.show("请允许所需权限");
            activity.finish();
        }
    }

    /**
     * Starts the system image picker only if some app can handle ACTION_PICK. If none can, nothing
     * opens and no message is shown.
     */
    public void openPhoto() {
        fileType = "photo";
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startActivityForResult(intent, ConstantsUtil.IMAGE_SELECT_RESULT_CODE);
        }

    }

    /**
     * Uses the same request code as openPhoto; fileType tells the two apart when the result
     * returns.
     */
    public void openCamera() {
        fileType = "camera";
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        startActivityForResult(intent, ConstantsUtil.IMAGE_SELECT_RESULT_CODE);

    }

    /**
     * Results other than RESULT_OK are ignored. The normal photo path takes two rounds. The pick
     * or capture arrives under IMAGE_SELECT_RESULT_CODE and starts the cropper. The crop result
     * then becomes a local path that goes to setImagePath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Takes a path from CameraActivity's result and uploads it without cropping.
                case 17:
                    setImagePath(CameraActivity.getImagePath(data));
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    setImagePath(ExtraUtil.getLocalPath(activity, result.getUri()));
                    break;
                // Only reports success to the host activity and closes it.
                case 200:
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    break;
                case ConstantsUtil.IMAGE_SELECT_RESULT_CODE:
                    if (data != null) {
                        // The camera screen returns a file path extra rather than a URI, so a URI
                        // is built here.
                        if ("camera".equals(fileType)) {
                            File file = new File(data.getStringExtra("filePath"));
                            if (file.exists()) {
                                Logger.getDefaultLogger().e("文件路径：" + file.getPath());
                                if (Build.VERSION.SDK_INT < 24) {
                                    outputFileUri = Uri.fromFile(file);
                                } else {
                                    outputFileUri = FileProvider.getUriForFile(activity, "alleren.com.ruancoder.fileprovider", file);
                                }
                            }
                        } else {
                            outputFileUri = data.getData();
                        }
                        // The cropper is started on the host activity, with guidelines shown and
                        // rotation allowed. Its result comes back under
                        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                        CropImage.activity(outputFileUri)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setActivityTitle("裁剪图片")
                                .setAllowRotation(true)
                                .start(activity);
                    }
                    break;
            }
        }
    }

    /**
     * Null or empty paths are ignored. Compression runs on the IO scheduler and both callbacks run
     * on the main thread, so the toasts and the tv_content update happen on the UI thread.
     */
    private void setImagePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            headPath = path;
            final File file = new File(headPath);
            new Compressor(activity).compressToFileAsFlowable(file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        // Runs after compression succeeds. The upload name comes from the record's
                        // card id; for example, card id 42 gives head42.jpg.
                        @Override
                        public void accept(File compressedFile) {
                            // uploads the original file, not the compressed one
                            OkHttpUtils.post().addFile("file", "head" + applyBean.getCard_id() + ".jpg", file)
                                    .url(ApiKit.getInstance().appUpload())
                                    .build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtil.show(R.string.summit_fail);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // State code 200 means the upload was stored. The returned
                                    // data is appended to a fixed image base address, written into
                                    // tv_content and submitted through updateInfo. A null parse
                                    // result or any other code shows the failure toast instead.
                                    HttpResultBean result = JsonUtil.fromJson(response, HttpResultBean.class);
                                    if (result != null && result.getStateCode() == 200) {
                                        tv_content.setText("http://www.exam-portal.example/images/classes/res/mix/"
                                                + result.getData());
                                        updateInfo();
                                    } else {
                                        ToastUtil.show(R.string.summit_fail);

                                    }
                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Compression failure is logged, and the user is asked to capture and
                            // crop again; nothing is uploaded.
                            Logger.getDefaultLogger().e(throwable.toString());
                            ToastUtil.show("图片压缩失败,请重拍裁剪");
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // Releases the receiver registered in lazyLoad.
        super.onDestroy();
        BroadcastUtil.unregisterReceiver(activity, receiver);
    }
}
