/*
 * Runs one page of a multi-step application form: the applicant picks a subject, exam type, exam
 * centre and price tier, fills in personal details, and supplies four photos. The ID-card front,
 * ID-card back, portrait and old-certificate images come from the camera or gallery. They are
 * cropped, compressed and uploaded. The ID front is also run through OCR to fill the name, sex,
 * nation, ID number, birth date and address. The selected subject in CountcostSubject drives which
 * sections are visible and, through Countcost, the price shown. The owning flow calls isnull to
 * validate and package the form, and may then call sendBundle, which reuses the values isnull
 * captured.
 */
package alleren.com.ui.fragment.apply;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belrovio.logger.Logger;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.DialogUtil;
import com.belrovio.util.ExtraUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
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
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.ApplySubject;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.OcrResult;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.task.OcrTask;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.BaseActivity;
import alleren.com.ui.fragment.apply.util.UpApplyUtils;
import alleren.com.ui.newzttx.activity.ApplyActivity;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;
import alleren.com.util.ConstantsUtil;

/**
 * One object serves as the click listener for the form views, the selection listener for the three
 * subject spinners, and the change listener for the VIP/common price radio group.
 */
public class OneApplyFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {
    private TextView applySubject, examType, userSex, userNation, userEducation;
    private EditText username;
    private EditText userPhone, cardIdNum;
    private ApplyActivity homeActivity;
    private ImageView cardPositive, cardNegative, userHead, old_certificate;
    private PopupWindow photoWindow;
    private View bottomView;
    //类型，用来判断是哪一张的照片
    private int type;
    /**
     * Image source handed to the cropper. It is a file or content Uri for camera shots, and the
     * gallery's own Uri for picked images.
     */
    private Uri outputFileUri;
    /**
     * Set to "camera" or "photo" just before launching a picker, so onActivityResult knows how to
     * read the returned Intent.
     */
    private String fileType;
    private Spinner spinner1, spinner2, spinner3;
    AlertDialog.Builder builder;
    private TextView tvConfirm, tvPrice;
    private Dialog SubjectDiglog;
    private EditText company;
    private EditText et_duty;

    private String[] userEducationitem, examTypeitme, nationitme;
    private String[] sexitme;
    private List<ApplySubject> sub1, sub2, sub3;
    private String[] subitme1, subitme2, subitme3;
    /**
     * The currently selected subject. It is first filled by iniData from the subject id in the
     * arguments, then replaced whenever the third-level spinner changes. Countcost, isnull and
     * sendBundle all read it.
     */
    private ApplySubject CountcostSubject;
    private LinearLayout ll_exam_center, ll_type_level, ll_old_certificate;
    String subject;//报考科目
    String user_phone;//联系方式
    String user_name;//姓名
    String user_sex;//性别
    String user_nation;//民族
    String user_education;//文化程度
    String exam_type;//考证类型
    String exam_site;//考试地点
    String user_company;//所在企业或单位 名称
    String exam_level;//资格等级
    String card_id;//身份证号
    String user_duty;//所获职称
    /**
     * Price text for the chosen exam type and tier, produced by Countcost. It holds either an
     * amount taken from the subject's price string or the "暂无报价" marker that isnull rejects.
     */
    String Price;
    String address;
    String isvip;//是否VIP
    String birth;

    private TextView examArea;
    /**
     * Display values offered by showExamAreaDialog; the chosen one is sent as exam_site.
     */
    private String[] examAreas = {"郑州市考试中心", "非郑州考试中心"};
    private RadioGroup radioGroup;
    private RadioButton rb_vip, rbCommon;
    private Map<String, String> InfoMap;
    /**
     * Mirrors the radio group. True selects the second (VIP) number of each price pair in
     * Countcost.
     */
    private boolean isVip = false;

    //照片path
    private String cardUpPath = "";
    /**
     * Each photo path is empty until an image is chosen. It is then replaced by the uploaded URL
     * on success, or reset to empty if compression or upload fails, so isnull blocks submission
     * after a failed upload.
     */
    private String cardDownPath = "";
    private String headPath = "";
    private String certificatePath = "";
    /**
     * Last selected index of each subject spinner, restored when the dialog is rebuilt. -1 in
     * positions1 means level one has never been chosen; the other two default to 0.
     */
    int positions1 = -1, positions2, positions3;

    @Override
    protected int setContentView() {
        return R.layout.apply_new;
    }

    @Override
    protected void lazyLoad() {
        // The cast requires this fragment to be hosted by ApplyActivity, whose loadDialog is used
        // for every network call here.
        homeActivity = (ApplyActivity) getActivity();
        userEducationitem = activity.getResources().getStringArray(R.array.userEducation_item);
        examTypeitme = activity.getResources().getStringArray(R.array.examType_itme);
        nationitme = activity.getResources().getStringArray(R.array.nation_itme);
        sexitme = activity.getResources().getStringArray(R.array.sex_itme);

        examType = (TextView) findView(R.id.examType);
        examArea = (TextView) findView(R.id.examArea);
        examArea.setOnClickListener(this);
        examType.setOnClickListener(this);
        applySubject = (TextView) findView(R.id.applySubject);
        // The arguments must carry "name" (initial subject label) and "id" (subject id used by
        // iniData).
        applySubject.setText(getArguments().getString("name", ""));
        applySubject.setOnClickListener(this);
        cardPositive = (ImageView) findView(R.id.cardPositive);
        cardNegative = (ImageView) findView(R.id.cardNegative);
        userHead = (ImageView) findView(R.id.userHead);
        old_certificate = (ImageView) findView(R.id.old_certificate);
        userHead.setOnClickListener(this);
        old_certificate.setOnClickListener(this);
        cardPositive.setOnClickListener(this);
        cardNegative.setOnClickListener(this);
        username = (EditText) findView(R.id.userName);
        cardIdNum = (EditText) findView(R.id.cardIdNum);
        userPhone = (EditText) findView(R.id.userPhone);
        userEducation = (TextView) findView(R.id.userEducation);
        userEducation.setOnClickListener(this);
        //性别选择框
        userSex = (TextView) findView(R.id.userSex);
        userSex.setOnClickListener(this);
        //用户民族
        userNation = (TextView) findView(R.id.userNation);
        userNation.setOnClickListener(this);

        tvPrice = (TextView) findView(R.id.tvPrice);

        radioGroup = (RadioGroup) findView(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        rb_vip = (RadioButton) findView(R.id.rb_vip);
        rbCommon = (RadioButton) findView(R.id.rbCommon);
        ll_exam_center = (LinearLayout) findView(R.id.ll_exam_center);
        ll_type_level = (LinearLayout) findView(R.id.ll_type_level);
        ll_old_certificate = (LinearLayout) findView(R.id.ll_old_certificate);
        company = (EditText) findView(R.id.company);
        et_duty = (EditText) findView(R.id.et_duty);
        iniData();
    }

    private void iniData() {
        homeActivity.loadDialog.show();
        // Fetches the full record of the preselected subject. The response replaces
        // CountcostSubject, and Countcost then sets section visibility and the initial price.
        OkHttpUtils.post().url(ApiKit.getInstance().talentType()).addParams("applySubjectId", getArguments().getString("id")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("数据获取失败" + e.getMessage());
                homeActivity.loadDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                homeActivity.loadDialog.dismiss();
                if (response != null) {
                    CountcostSubject = ApplySubject.objectFromData(response);
                    Countcost();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every click handled here, including photo slots, pickers and the subject confirm button,
        // first requires a logged-in user, otherwise the login screen opens instead.
        if (!UserTask.getInstance().isLogin()) {
            UserTask.getInstance().jumpLoginActivity(activity);
            return;
        }
        switch (v.getId()) {
            case R.id.tvConfirm:                //选择科目
                // Copies the third-level subject name into the form. CountcostSubject was already
                // updated by onItemSelected when that spinner changed.
                String choice = spinner3.getSelectedItem().toString();
                applySubject.setText(choice);
                SubjectDiglog.dismiss();
                break;

            case R.id.cardPositive:            //身份证上传正面
                getPopupWindow();
                // Setting type after showing the popup still works, because the popup only acts
                // when tapped later. type then selects both the camera mode and which slot
                // setImagePath fills: 1 front, 2 back, 3 portrait, 4 certificate.
                type = 1;
                break;

            case R.id.cardNegative:            //身份证上传反面
                getPopupWindow();
                type = 2;
                break;
            case R.id.old_certificate:            //上传证件原件
                getPopupWindow();
                type = 4;
                break;
            case R.id.userHead:                //上传头像
                getPopupWindow();
                type = 3;
                break;

            case R.id.examArea:
                showExamAreaDialog();
                break;
            case R.id.examType:                //考证类型
                showExamTypeDialog();
                break;

            case R.id.userSex:
                showSexDialog();
                break;
            case R.id.userNation:            //用户民族
                showNationDialog();
                break;
            //用户学历
            case R.id.userEducation:
                showUserEdicationDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the photo-source popup once and reuses it on later calls. tv01 starts the camera
     * flow, tv02 the gallery flow and tv00 closes it.
     */
    private void getPopupWindow() {
        if (bottomView == null) {
            bottomView = View.inflate(activity, R.layout.popup_sex, null);
            TextView tv01 = bottomView.findViewById(R.id.tv01);
            TextView tv02 = bottomView.findViewById(R.id.tv02);
            tv01.setText("拍照");
            tv02.setText("相册");
            photoWindow = CommonDialog.getPopupWindow(bottomView, R.style.bottomPopup, Gravity.BOTTOM);
            tv01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If checkPermissions returns true the request goes ahead at once; otherwise
                    // an explanation dialog asks first. Only its agree button continues, and
                    // cancel does nothing.
                    if (checkPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}))

                        requestPermission(1);
                    else {
                        CommonDialog.getDialog(activity, "权限获取提示", "示例应用将访问您的相机、相册用于身份证照片拍摄、头像拍摄等其他报名资料获取，是否同意获取相机权限？", "取消", "同意", new OnButtonClick() {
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

            tv02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}))
                        requestPermission(2);
                    else {
                        CommonDialog.getDialog(activity, "权限获取提示", "示例应用将访问您的相机、相册用于身份证照片拍摄、头像拍摄等其他报名资料获取，是否同意获取相机权限？", "取消", "同意", new OnButtonClick() {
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

        // Guards against showing the same PopupWindow twice when a photo slot is tapped again
        // while it is open.
        if (!photoWindow.isShowing()) {
            photoWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * type1 is the popup choice (1 camera, 2 gallery) and is distinct from the slot field type.
     * Nothing is launched unless PermissionUtils.checkPermissionFirst returns true. The popup is
     * dismissed in every case.
     */
    private void requestPermission(int type1) {
        if (PermissionUtils.checkPermissionFirst(activity, 19,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA})) {
            if (type1 == 2) {
                openPhoto();
            } else {
                // Only the portrait slot uses TakePhotoActivity. The ID and certificate slots use
                // the ID-card CameraActivity, which receives type as its mode argument.
                if (type == 3) {
                    openCamera();
                } else {
                    CameraActivity.toCameraActivity(activity, type);

                }
            }
        }
        photoWindow.dismiss();
    }

    /**
     * The resulting file path comes back in the "filePath" extra of the IMAGE_SELECT_RESULT_CODE
     * result and is then cropped.
     */
    public void openCamera() {
        fileType = "camera";
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        startActivityForResult(intent, ConstantsUtil.IMAGE_SELECT_RESULT_CODE);
        Logger.getDefaultLogger().e("点击拍照：601");


    }

    public void openPhoto() {
        fileType = "photo";
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Verify that the intent will resolve to an activity
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startActivityForResult(intent, ConstantsUtil.IMAGE_SELECT_RESULT_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored entirely, leaving every slot unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 17:        //拍照
                    // Request code 17 is handled as the ID-card camera result; its image path goes
                    // straight to setImagePath without cropping.
                    setImagePath(CameraActivity.getImagePath(data));
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:    //剪切图片返回
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    setImagePath(ExtraUtil.getLocalPath(activity, result.getUri()));
                    break;
                // Request code 200 is treated as completion of a later step: the host activity
                // reports RESULT_OK and closes.
                case 200:
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    break;

                case ConstantsUtil.IMAGE_SELECT_RESULT_CODE:    //选择照片回调
                    if (data == null)
                        return;
                    if ("camera".equals(fileType)) {
                        File file = new File(data.getStringExtra("filePath"));
                        if (file.exists()) {
                            if (Build.VERSION.SDK_INT < 24) {
                                outputFileUri = Uri.fromFile(file);
                            } else {
                                outputFileUri = FileProvider.getUriForFile(activity, "alleren.com.files.fileprovider", file);

                            }
                        }
                    } else {
                        outputFileUri = data.getData();
                    }
                    // Both camera and gallery images go through a rectangular, rotatable crop. The
                    // crop result is then handled by the CROP_IMAGE_ACTIVITY_REQUEST_CODE case.
                    CropImage.activity(outputFileUri)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setActivityTitle("裁剪图片")
                            .setAllowRotation(true)
                            .start(activity);
                    break;
            }
        }
    }


    //上传照片
    private void setImagePath(String cardImagePath) {
        // An empty path, for example when the cropped Uri cannot be resolved to a local file,
        // leaves every slot untouched.
        if (!TextUtils.isEmpty(cardImagePath)) {
            if (type == 1) {            //调用OCR识别
                // The loading dialog stays up until OCR succeeds or fails, and both callbacks
                // below dismiss it.
                homeActivity.loadDialog.show();
                cardUpPath = cardImagePath;
                CommonUtil.loadImage(cardPositive, cardImagePath, R.mipmap.card_positive);
                OcrTask ocrTask = new OcrTask(new CommonCallBack() {
                    @Override
                    public void success(String... value) {
                        Logger.getDefaultLogger().e("身份识别信息：" + value[0]);
                        OcrResult result = JsonUtil.fromJson(value[0], OcrResult.class);
                        // Only the first result entry is used, and its message must be exactly
                        // "OK". Anything else shows a failure toast and leaves the form fields and
                        // cardUpPath as the local path.
                        if (!ListUtils.isEmpty(result.getResult_list())) {
                            if ("OK".equals(result.getResult_list().get(0).getMessage())) {
                                OcrResult.ResultListBean.DataBean bean = result.getResult_list().get(0).getData();
                                setCardInfo(bean);
                                // Compression runs after setCardInfo, so the upload file name
                                // includes the ID number that OCR just filled in.
                                compressorFile(cardUpPath, "up" + cardIdNum.getText() + ".jpg", new CommonCallBack() {
                                    @Override
                                    public void success(String... value) {
                                        cardUpPath = value[0];
                                    }

                                    @Override
                                    public void fail(int code, String errorMsg) {
                                        cardUpPath = "";
                                    }
                                });
                            } else {
                                ToastUtil.show("识别失败");
                            }
                        } else {
                            ToastUtil.show("识别失败");
                        }

                        homeActivity.loadDialog.dismiss();
                    }

                    @Override
                    public void fail(int code, String errorMsg) {
                        Logger.getDefaultLogger().e("身份证识别错误信息：" + errorMsg);
                        ToastUtil.show(errorMsg);
                        homeActivity.loadDialog.dismiss();
                    }
                });
                ocrTask.execute(cardImagePath);
            } else if (type == 2) {
                cardDownPath = cardImagePath;
                // The name is built from whatever the ID field holds right now. Uploading before
                // OCR or manual entry gives a name like "down.jpg".
                compressorFile(cardDownPath, "down" + cardIdNum.getText() + ".jpg", new CommonCallBack() {
                    @Override
                    public void success(String... value) {
                        cardDownPath = value[0];
                    }

                    @Override
                    public void fail(int code, String errorMsg) {
                        cardDownPath = "";
                    }
                });
                CommonUtil.loadImage(cardNegative, cardImagePath, R.mipmap.card_positive);

            } else if (type == 4) {

                certificatePath = cardImagePath;
                compressorFile(certificatePath, "certificate" + cardIdNum.getText() + ".jpg", new CommonCallBack() {
                    @Override
                    public void success(String... value) {
                        certificatePath = value[0];
                    }

                    @Override
                    public void fail(int code, String errorMsg) {
                        certificatePath = "";
                    }
                });
                CommonUtil.loadImage(old_certificate, cardImagePath, R.mipmap.card_body);

            } else {
                // Any type other than 1, 2 or 4 lands here, which in practice is 3, the portrait
                // slot.
                headPath = cardImagePath;
                compressorFile(headPath, "head" + cardIdNum.getText() + ".jpg", new CommonCallBack() {
                    @Override
                    public void success(String... value) {
                        headPath = value[0];
                    }

                    @Override
                    public void fail(int code, String errorMsg) {
                        headPath = "";
                    }
                });
                CommonUtil.loadImage(userHead, cardImagePath, R.mipmap.card_body);
            }
        }
    }

    public void setCardInfo(OcrResult.ResultListBean.DataBean bean) {
        username.setText(bean.getName());
        userSex.setText(bean.getSex());
        // Birth dates are stored with dashes, e.g. "1990/01/02" becomes "1990-01-02".
        birth=bean.getBirth().replace("/","-");
        // The OCR value gets "族" appended so it reads like the entries offered by
        // showNationDialog.
        userNation.setText(String.format("%s族", bean.getNation()));
        cardIdNum.setText(bean.getId());
        address = bean.getAddress();
    }


    /**
     * Copies every form value into fields and checks them in a fixed order. The first failing
     * check shows its toast and returns false. When all pass, it builds InfoMap through
     * UpApplyUtils. Any exception thrown along the way also yields false.
     */
    public boolean isnull(MainApplyFragment fragment) {
        try {
            subject = applySubject.getText().toString();//报考科目
            user_phone = userPhone.getText().toString();//手机号码
            user_name = username.getText().toString();//名字
            user_sex = userSex.getText().toString();//性别
            user_nation = userNation.getText().toString();//民族
            user_education = userEducation.getText().toString();//教育
            exam_type = examType.getText().toString();//考试类型
            exam_site = examArea.getText().toString();
            Log.e("TAG", "isnull: " + exam_site
            );
            user_company = company.getText().toString();
            // The qualification level is not taken from the form; it is always sent as "初级".
            exam_level = "初级";//资格等级
            card_id = cardIdNum.getText().toString();
            user_duty = et_duty.getText().toString();
            // isvip is "1" or "0" when the tier radio group is shown (0 whenever the VIP button is
            // hidden), and "-2" when the whole group is hidden.
            if (radioGroup.getVisibility() == View.VISIBLE) {
                if (rb_vip.getVisibility() == View.VISIBLE) {
                    isvip = rb_vip.isChecked() ? "1" : "0";
                } else {
                    isvip = "0";
                }
            } else {
                isvip = "-2";
            }


            if (subject.isEmpty()) {
                ToastUtil.show("请选择报考科目");
                return false;
            } else if (exam_type.isEmpty()) {
                ToastUtil.show("请选择考证类型");
                return false;
            } else if (exam_site.isEmpty() && CountcostSubject.getNeedExamCenter() == 1) {
                ToastUtil.show("请选择报考中心");
                return false;
            } else if (cardUpPath.isEmpty()) {
                ToastUtil.show("请上传身份证正面照片");
                return false;
            } else if (cardDownPath.isEmpty()) {
                ToastUtil.show("请上传身份证反面照片");
                return false;
            } else if (headPath.isEmpty()) {
                ToastUtil.show("请上传头像");
                return false;
            } else if (user_name.isEmpty()) {
                ToastUtil.show("请填写姓名");
                return false;
            } else if (user_sex.isEmpty()) {
                ToastUtil.show("请选择性别");
                return false;
            } else if (user_nation.isEmpty()) {
                ToastUtil.show("请选择民族");
                return false;
            } else if (card_id.isEmpty()) {
                ToastUtil.show("请填写身份证号");
                return false;
            } else if (user_education.isEmpty()) {
                ToastUtil.show("请选择最高学历");
                return false;
            } else if (user_phone.isEmpty()) {
                ToastUtil.show("请填写手机号");
                return false;
            } else if ((exam_type.equals("复审") || exam_type.equals("换证")) && certificatePath.isEmpty()) {
                ToastUtil.show("请上传证件原件");
                return false;
            } else if (!isMobile(user_phone)) {
                ToastUtil.show("手机号格式错误");
                return false;
            } else if (!isIDCard(card_id)) {
                ToastUtil.show("身份证格式错误");
                return false;
            } else if (Price.equals("暂无报价")) {
                DialogUtil.getInstance().showDialogSure(activity, "提示", "当前选择考证类型暂未报价，请重新选择", "确定", false, null);
                return false;
            }
            UpApplyUtils.setMainApplyFragment(fragment);
            InfoMap = UpApplyUtils.UpApplyMap(homeActivity, CountcostSubject, user_phone, user_name, headPath, user_sex, birth, user_nation, user_education, exam_type, user_company, certificatePath, user_duty, exam_level, exam_site, isvip, card_id, cardUpPath,
                    cardDownPath, address, Price);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 验证身份证
     */
    public static boolean isIDCard(String idCard) {
        if (idCard != null) {
            // Accepts 15 digits, 18 digits, or 17 digits followed by a digit or X/x/Y/y. For
            // example, "11010519491231002X" passes, while a 16-digit number fails. There is no
            // checksum test.
            return idCard.matches("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x|Y|y)$)");
        }
        return false;
    }

    public boolean isMobile(String mobile) {
        // Requires 11 digits starting with 13 through 19. For example, "13812345678" matches;
        // "12812345678" and a 10-digit number do not.
        String telRegex = "^((16[0-9])|(17[0-9])|(14[0-9])|(19[0-9])|(13[0-9])|(15[0-9])|(18[0-9]))\\d{8}$";
        return Pattern.compile(telRegex).matcher(mobile).matches();
    }

    /**
     * Adds subject and applicant values to the shared UpApplyUtils map for the next step. The
     * user_* and card_id values are the ones captured by the last isnull call, so isnull must run
     * first.
     */
    public void sendBundle(FiveApplyFragment fragment) {
        Map<String, String> map = UpApplyUtils.getMap();
        map.put("parentId", String.valueOf(CountcostSubject.getP_id()));
        map.put("phone", user_phone);
        map.put("name", user_name);
        map.put("cardid", card_id);
        map.put("discount", String.valueOf(CountcostSubject.getDiscount()));
        map.put("discountType", String.valueOf(CountcostSubject.getDiscountType()));
        map.put("Apply_price", CountcostSubject.getApply_price());

        fragment.Syn(map);
    }

    /**
     * Compression runs on the IO scheduler and the result is delivered on the main thread, where
     * the upload starts. A compression error shows a toast and reports failure with code 0.
     */
    private void compressorFile(String path, String filename, CommonCallBack callBack) {
        Logger.getDefaultLogger().e(path + "|||" + filename);
        File file = new File(path);
        new Compressor(activity).compressToFileAsFlowable(file).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File result) {
                uploadFile(result, filename, callBack);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ToastUtil.show("图片压缩失败：" + throwable.getMessage());
                callBack.fail(0, "图片压缩失败");
            }
        });
    }

    /**
     * 上传压缩后的图片，成功后回调图片地址
     */
    private void uploadFile(File file, String file_name, CommonCallBack callBack) {
        ((BaseActivity) activity).loadDialog.show();
        // Sends the file as a multipart part named "file" under the given file name. The callback
        // reports success only for a stateCode of 200, passing a URL built from a fixed image
        // prefix plus the returned data.
        OkHttpUtils.post()
                .addFile("file", file_name, file)
                .url(ApiKit.getInstance().appUpload())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ((BaseActivity) activity).loadDialog.dismiss();
                ToastUtil.show(R.string.summit_fail);
                callBack.fail(i, "上传出错");
            }

            @Override
            public void onResponse(String s, int i) {
                ((BaseActivity) activity).loadDialog.dismiss();
                HttpResultBean httpResultBean = JsonUtil.fromJson(s, HttpResultBean.class);
                if (null != httpResultBean && httpResultBean.getStateCode() == 200) {
                    String url = "http://www.apply-portal.example/images/classes/res/mix/" + httpResultBean.getData();
                    callBack.success(url);

                } else {
                    callBack.fail(i, "上传出错");

                }
            }
        });
    }

    /**
     * Loads the child subjects of parent id and stores them by key: 0 for level one (list only), 1
     * for level two, 2 for level three. Keys 1 and 2 also refill their spinner.
     */
    private void getSubject(int id, int key) {
        homeActivity.loadDialog.show();
        OkHttpUtils.post().url("http://203.0.113.10/mixAdmin/talent/typeList").addParams("pId", String.valueOf(id)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.show("获取报考科目失败");
                homeActivity.loadDialog.dismiss();

            }

            @Override
            public void onResponse(String s, int i) {
                switch (key) {
                    case 0:
                        sub1 = ApplySubject.arrayApplySubjectFromData(s);
                        subitme1 = getSubItme(sub1);
                        break;
                    case 1:
                        sub2 = ApplySubject.arrayApplySubjectFromData(s);
                        subitme2 = getSubItme(sub2);
                        // A new adapter normally makes the spinner report its first item, so
                        // onItemSelected requests level three. That keeps the three levels
                        // chained.
                        spinner2.setAdapter(adapter(subitme2));

                        break;
                    case 2:
                        sub3 = ApplySubject.arrayApplySubjectFromData(s);
                        subitme3 = getSubItme(sub3);
                        spinner3.setAdapter(adapter(subitme3));
                        // The level-three response is the only branch that closes the loading
                        // dialog, ending the chain started by a level-one or level-two choice.
                        homeActivity.loadDialog.dismiss();
                        break;
                    default:
                        break;
                }

            }
        });

    }

    /**
     * Returns the subject names in list order, so spinner position i maps back to sub.get(i) in
     * onItemSelected.
     */
    private String[] getSubItme(List<ApplySubject> sub) {
        List<String> t = new ArrayList<>();
        for (ApplySubject subject : sub) {
            t.add(subject.getName());
        }

        return t.toArray(new String[t.size()]);
    }

    /**
     * Inflates a fresh view each time but reuses one builder. Each spinner gets the cached names
     * and its last position, so reopening shows the previous choice. subitme1 must already be
     * loaded, since level one has no null check.
     */
    public void showSubjectDiglog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(activity);
        }
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_apply, null);

        spinner1 = view.findViewById(R.id.tvSubject1);
        spinner2 = view.findViewById(R.id.tvSubject2);
        spinner3 = view.findViewById(R.id.tvSubject3);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(this);

        spinner1.setAdapter(adapter(subitme1));
        if (positions1 != -1)
            spinner1.setSelection(positions1, true);
        spinner1.setOnItemSelectedListener(this);
        if (subitme2 != null) {
            spinner2.setAdapter(adapter(subitme2));
            spinner2.setSelection(positions2, true);
        }
        spinner2.setOnItemSelectedListener(this);

        if (subitme3 != null) {
            spinner3.setAdapter(adapter(subitme3));
            spinner3.setSelection(positions3, true);
        }
        spinner3.setOnItemSelectedListener(this);

        builder.setView(view);
        builder.setTitle("报考科目");
        SubjectDiglog = builder.create();
        SubjectDiglog.show();

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each selection records its position. Levels one and two fetch the next level's children
        // by the chosen subject id. Level three makes that subject current and recalculates the
        // price.
        switch (parent.getId()) {
            case R.id.tvSubject1:
                positions1 = position;
                getSubject(sub1.get(position).getId(), 1);
                break;
            case R.id.tvSubject2:
                positions2 = position;
                getSubject(sub2.get(position).getId(), 2);
                break;
            case R.id.tvSubject3:
                positions3 = position;
                CountcostSubject = sub3.get(position);
                Countcost();
                break;
        }

    }

    /**
     * The subject's price string holds "&"-separated segments for 初训, 复审 and 换证 in that order.
     * Each segment is "common:vip". For example, "100:80&60:50" with 复审 and common selected gives
     * Price "60" and the label "费用60元". A missing segment gives "暂无报价".
     */
    private void Countcost() {
        try {
            String apply_price = CountcostSubject.getApply_price();
            String s[] = apply_price.split("&");
            // Subjects without re-examination hide the exam-type and certificate rows and force
            // the type to 初训.
            if (CountcostSubject.getNeedReexamine() == 0) {
                ll_type_level.setVisibility(View.GONE);
                examType.setText("初训");
                ll_old_certificate.setVisibility(View.GONE);
            } else {
                ll_type_level.setVisibility(View.VISIBLE);
            }

            // A string with no ":" has no VIP tier, so common is forced and VIP hidden. An empty
            // common part, as in ":80", forces VIP and hides common. Checking a button here fires
            // onCheckedChanged, which re-enters this method with the updated isVip.
            if (apply_price.contains(":")) {
                if (s[0].split(":")[0] != null && !s[0].split(":")[0].isEmpty()) {
                    rbCommon.setVisibility(View.VISIBLE);
                } else {
                    rb_vip.setChecked(true);
                    rbCommon.setVisibility(View.GONE);

                }
                rb_vip.setVisibility(View.VISIBLE);
            } else {
                rbCommon.setChecked(true);
                rb_vip.setVisibility(View.GONE);
            }

            // For renewal types, the VIP button is shown only when that type's segment contains a
            // ":".
            switch (examType.getText().toString()) {
                case "复审":
                    if (s.length < 2 || !s[1].contains(":")) {
                        rb_vip.setVisibility(View.GONE);
                    } else {
                        rb_vip.setVisibility(View.VISIBLE);
                    }
                    break;
                case "换证":
                    if (s.length < 3 || !s[2].contains(":")) {
                        rb_vip.setVisibility(View.GONE);
                    } else {
                        rb_vip.setVisibility(View.VISIBLE);
                    }
                    break;
            }

            if (CountcostSubject.getNeedExamCenter() == 0) {
                ll_exam_center.setVisibility(View.GONE);
            } else {
                ll_exam_center.setVisibility(View.VISIBLE);
            }
            switch (examType.getText().toString()) {
                case "初训":
                    if (s[0] != null) {
                        if (isVip) {
                            Price = (s[0].split(":"))[1];
                        } else
                            Price = (s[0].split(":"))[0];

                    }
                    break;
                case "复审":
                    if (s.length > 1)
                        if (isVip) {
                            Price = (s[1].split(":"))[1];
                        } else {
                            Price = (s[1].split(":"))[0];
                        }

                    else {
                        Price = "暂无报价";
                    }
                    break;
                case "换证":
                    if (s.length > 2)
                        if (isVip) {
                            Price = (s[2].split(":"))[1];
                        } else {
                            Price = (s[2].split(":"))[0];
                        }
                    else
                        Price = "暂无报价";
                    break;
                default:
                    // Any other exam-type text, including an empty one, ends up in the
                    // IllegalStateException handler below. That handler only logs, so Price and
                    // the label keep their previous values.
                    throw new IllegalStateException("Unexpected value: " + examType.getText().toString());
            }
            String priceText = Price.contains("暂无") ? Price : String.format("费用%s元", Price);
            tvPrice.setText(priceText);
        } catch (NullPointerException e) {
            ToastUtil.show("未选择报考科目");
        } catch (IllegalStateException e) {
            Log.e("TAG", "Countcost: " + e.getMessage());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Wraps names in the platform dropdown item layout, used for all three subject spinners.
     */
    private ArrayAdapter<String> adapter(String[] strings) {
        return new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, strings);
    }


    //学历选择框
    private void showUserEdicationDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setTitle("学历");
        builder1.setItems(userEducationitem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                userEducation.setText(userEducationitem[which]);
                dialog.dismiss();
            }
        });
        builder1.show();

    }

    private void showExamAreaDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setTitle("考试中心");
        builder1.setItems(examAreas, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                examArea.setText(examAreas[which]);
                dialog.dismiss();
            }
        });
        builder1.show();

    }

    //考证类型选择框
    private void showExamTypeDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setTitle("考证类型");
        builder1.setItems(examTypeitme, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The exam type can be chosen only after a subject is loaded. Otherwise the
                // subject dialog opens instead, provided the level-one names have arrived.
                if (CountcostSubject != null) {
                    examType.setText(examTypeitme[which]);
                    // Changing the type resets the tier to common. which is an index into
                    // examTypeitme, so the checks below depend on that array's order: only index 0
                    // keeps VIP visible, and indexes 1 and 2 show the certificate upload.
                    rbCommon.setChecked(true);
                    if (which != 0) {
                        rb_vip.setVisibility(View.GONE);
                    } else {
                        rb_vip.setVisibility(View.VISIBLE);
                    }
                    if (which == 1 || which == 2) {
                        ll_old_certificate.setVisibility(View.VISIBLE);
                    } else {
                        ll_old_certificate.setVisibility(View.GONE);
                    }
                    Countcost();
                    dialog.dismiss();
                } else {
                    ToastUtil.show("请选择报考科目");
                    dialog.dismiss();
                    if (subitme1 != null) {
                        showSubjectDiglog();
                    }

                }
            }
        });
        builder1.show();

    }


    // 性别选择框
    private void showSexDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setTitle("性别");
        builder1.setItems(sexitme, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                userSex.setText(sexitme[which]);
                dialog.dismiss();
            }
        });
        builder1.show();

    }


    private void showNationDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setTitle("民族");
        builder1.setItems(nationitme, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                userNation.setText(nationitme[which]);
                dialog.dismiss();
            }
        });
        builder1.show();

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Recomputes the price on every tier change, including changes made programmatically from
        // Countcost.
        switch (checkedId) {
            case R.id.rb_vip:
                isVip = true;
                break;
            case R.id.rbCommon:
                isVip = false;
                break;
        }
        Countcost();
    }
}
