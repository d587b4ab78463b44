/*
 * Collects a talent-library entry from a certificate photo, a head photo and form fields, then
 * submits it to the server. The user picks each photo from a bottom popup offering camera or
 * gallery, and the shared type field records which photo is being taken. onActivityResult routes
 * camera, gallery, crop and area-picker results back into the form. A certificate photo goes
 * through OperationCardTask, and its recognized text is sliced by keyword to prefill the number,
 * name, sex, subject and date. Submitting validates the form, uploads the compressed certificate
 * image, then the compressed head image, then posts the form, with each step adding to one shared
 * parameter map.
 */
package alleren.com.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belrovio.callback.JSONCallback;
import com.belrovio.interfaces.CommonBack;
import com.belrovio.util.AccountValidatorUtil;
import com.belrovio.util.ExtraUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.RandomUtils;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.google.android.cameraview.TakePhotoActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.wildma.idcardcamera.camera.CameraActivity;
import com.wildma.idcardcamera.utils.PermissionUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import alleren.com.OperationCardTask;
import alleren.com.R;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.RetStringResult;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

/**
 * 人才库入库
 */
public class TalentEnterOldFragment extends com.belrovio.ui.fragment.BaseFragment implements View.OnClickListener {

    private ImageView ivPre, ivHead;
    private EditText etNumber, etName, etSex, etSubject, etDate, etPhone, etDesc;
    private TextView tvProvince, tvCity;
    private PopupWindow photoWindow;
    /**
     * Source image Uri handed to the cropper; set from the camera file or from the gallery pick
     * just before cropping starts.
     */
    private Uri outputFileUri;
    /**
     * Content view of the photo popup; it stays null until the first getPopupWindow call, and that
     * check is how the popup is built only once.
     */
    private View bottomView;
    /**
     * Which photo is being captured: 1 for the certificate, 3 for the head photo. onClick sets it,
     * and openCamera and setImagePath read it to pick the capture screen and the target field.
     */
    private int type;
    /**
     * fileType is "camera" or "photo" and tells the shared 0x259 result which source it came from.
     * pId is the chosen province id, with "0" meaning none. cardPath and headPath must both be set
     * before submit is allowed.
     */
    private String cardPath, headPath, fileType, pId;
    private CommonFragmentActivity fragmentActivity;

    @Override
    protected int setContentView() {
        // The cast means this fragment can only be hosted by CommonFragmentActivity; its
        // loadDialog and finish are used throughout the upload chain.
        fragmentActivity = (CommonFragmentActivity) getActivity();
        return R.layout.fragment_talent_enter;
    }

    @Override
    protected void lazyLoad() {
        // Binds click handlers and form views; all later methods assume these fields are set here.
        findView(R.id.btnPre).setOnClickListener(this);
        findView(R.id.btnOk).setOnClickListener(this);
        findView(R.id.btnHead).setOnClickListener(this);

        tvProvince = (TextView) findView(R.id.tvProvince);
        tvCity = (TextView) findView(R.id.tvCity);

        tvProvince.setOnClickListener(this);
        tvCity.setOnClickListener(this);

        ivPre = (ImageView) findView(R.id.ivPre);
        ivHead = (ImageView) findView(R.id.ivHead);
        etNumber = (EditText) findView(R.id.etNumber);
        etName = (EditText) findView(R.id.etName);
        etSex = (EditText) findView(R.id.etSex);
        etSubject = (EditText) findView(R.id.etSubject);
        etDate = (EditText) findView(R.id.etDate);
        etPhone = (EditText) findView(R.id.etPhone);
        etDesc = (EditText) findView(R.id.etDesc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPre:
                // The popup is shown first and type is set right after. This still works because
                // type is only read later, once the user taps camera or gallery.
                getPopupWindow();
                type = 1;
                break;
            case R.id.btnHead:
                getPopupWindow();
                type = 3;
                break;
            case R.id.tvProvince:
                // Resets the province id to "0" so the city picker stays locked until a new
                // province result (code 101) arrives.
                pId = "0";
                Bundle bundlePro = new Bundle();
                bundlePro.putString("title", "选择省份");
                bundlePro.putString("fragmentName", "SelectAreaFragment");
                bundlePro.putString("pId", pId);
                bundlePro.putInt("code", 101);
                IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundlePro);
                break;
            case R.id.tvCity:
                // Cities are only offered under a real province id. A null or "0" pId means no
                // province has been picked yet.
                if (pId != null && !"0".equals(pId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "选择城市");
                    bundle.putString("fragmentName", "SelectAreaFragment");
                    bundle.putString("pId", pId);
                    bundle.putInt("code", 102);
                    IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundle);
                } else {
                    ToastUtil.show("请先选择省份");
                }
                break;
            case R.id.btnOk:

                String cardNumber = etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(cardNumber)) {
                    ToastUtil.show("证号不能为空！");
                    return;
                }

                // Only 16- or 19-character numbers pass; a 17- or 18-character entry is rejected
                // here.
                if (cardNumber.length() != 19 && cardNumber.length() != 16) {
                    ToastUtil.show("证号有非法字符或不一致");
                    return;
                }

                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("姓名不能为空");
                    return;
                }

                String sex = etSex.getText().toString().trim();
                if (TextUtils.isEmpty(sex)) {
                    ToastUtil.show("性别不能为空");
                    return;
                }

                String subject = etSubject.getText().toString().trim();
                if (TextUtils.isEmpty(subject)) {
                    ToastUtil.show("准操科目不能为空");
                    return;
                }

                String date = etDate.getText().toString().trim();
                if (TextUtils.isEmpty(date)) {
                    ToastUtil.show("初领日期不能为空");
                    return;
                }

                String province = tvProvince.getText().toString().trim();
                if (TextUtils.isEmpty(province)) {
                    ToastUtil.show("请选择省份");
                    return;
                }

                String city = tvCity.getText().toString().trim();
                if (TextUtils.isEmpty(city)) {
                    ToastUtil.show("请选择城市");
                    return;
                }

                if (TextUtils.isEmpty(cardPath)) {
                    ToastUtil.show("请选择证件图片");
                    return;
                }

                if (TextUtils.isEmpty(headPath)) {
                    ToastUtil.show("请上传头像");
                    return;
                }

                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("手机号码不能为空");
                    return;
                }

                if (!AccountValidatorUtil.isMobile(phone)) {
                    ToastUtil.show("手机号码格式不对");
                    return;
                }

                // Uppercasing before encryption makes, for example, a trailing "x" and "X" encrypt
                // the same way.
                String numberFinal = cardNumber.toUpperCase();
                String desc = etDesc.getText().toString().trim();

                // The map is final because the upload callbacks later add the two image URLs to
                // this same instance before it is posted.
                final Map<String, String> map = new HashMap<>();
                map.put("talentLibrary.cardNumber", SafeUtil.rsaEncrypt(numberFinal));
                map.put("talentLibrary.userName", name);
                map.put("talentLibrary.userSex", sex);
                map.put("talentLibrary.sName", subject);
                // Commas from recognition become dots, so "2015,06,01" is sent as "2015.06.01".
                map.put("talentLibrary.cardDate", date.replace(",", "."));
                map.put("talentLibrary.userProvince", province);
                map.put("talentLibrary.userCity", city);
                map.put("talentLibrary.userDesc", desc);
                map.put("talentLibrary.userPhone", SafeUtil.rsaEncrypt(phone));
                map.put("talentLibrary.userId", PreferenceUtil.getString("userPhoneRsa"));

                File file = new File(cardPath);
                // Compression runs on the io scheduler and the result is delivered on the main
                // thread, where uploadFile touches the dialog. The certificate image is uploaded
                // first under the cardImg key.
                new Compressor(activity).compressToFileAsFlowable(file).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        uploadFile(file, map, "talentLibrary.cardImg");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.show("图片压缩失败");
                    }
                });
                break;
        }
    }

    /**
     * One step of the upload chain. The key passed in says which image this is, and it decides
     * whether the next step is the head image or the final form post.
     */
    private void uploadFile(File file, final Map<String, String> map, final String type) {

        // Shown on every call. A second call, for the head image, shows it again after the first
        // stage dismissed it.
        fragmentActivity.loadDialog.show();
        // The upload file name is the encrypted card number plus the result of
        // RandomUtils.getRandomNumbers(3) plus ".jpg".
        OkHttpUtils.post().addFile("file", map.get("talentLibrary.cardNumber") + RandomUtils.getRandomNumbers(3) + ".jpg", file).url(ApiKit.getInstance().appUpload()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                fragmentActivity.loadDialog.dismiss();
                ToastUtil.show(R.string.summit_fail);
            }

            @Override
            public void onResponse(String s, int i) {

                HttpResultBean bean = JsonUtil.fromJson(s, HttpResultBean.class);
                // Only a parsed body with state code 200 counts as success; an unparsable body or
                // any other code ends the chain with a failure toast.
                if (bean != null && bean.getStateCode() == 200) {
                    // The returned data is appended to the fixed image base path, and the full URL
                    // is stored under the current key.
                    String img = "http://www.appserver.example/images/classes/res/mix/" + bean.getData();
                    map.put(type, img);
                    // The head image is the last upload, so its success goes straight to the form
                    // post with the dialog still showing.
                    if (type.equals("talentLibrary.userImage")) {
                        enterTalent(map);
                    } else {
                        // The dialog is dismissed here because the next uploadFile call shows it
                        // again once compression finishes. If compression fails, the chain stops
                        // with only a toast.
                        fragmentActivity.loadDialog.dismiss();
                        File file = new File(headPath);
                        new Compressor(activity).compressToFileAsFlowable(file).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) {
                                uploadFile(file, map, "talentLibrary.userImage");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                ToastUtil.show("图片压缩失败");
                            }
                        });
                    }
                } else {
                    fragmentActivity.loadDialog.dismiss();
                    ToastUtil.show(R.string.summit_fail);
                }
            }
        });
    }

    /**
     * Posts every collected field, including both image URLs, as form parameters. The dialog is
     * dismissed on every outcome.
     */
    private void enterTalent(Map<String, String> map) {
        ((PostFormBuilder) OkHttpUtils.post().url(ApiKit.getInstance().talentEnter())).params(map).build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.show(R.string.tip_submit_fail);
                fragmentActivity.loadDialog.dismiss();
            }

            @Override
            public void onResponse(RetStringResult retStringResult, int i) {
                fragmentActivity.loadDialog.dismiss();
                // The server message is shown whether or not the entry was accepted. Only an ok
                // result closes the host activity.
                if (retStringResult != null) {
                    ToastUtil.show(retStringResult.getMessage());
                    if (retStringResult.isOk()) {
                        fragmentActivity.finish();
                    }
                } else {
                    ToastUtil.show("提交失败，请核对输入的信息与证件是否一致");
                }
            }
        });
    }

    /**
     * Builds the camera/gallery popup once and reuses it. The same popup serves both the
     * certificate and the head buttons, and the current type field tells them apart.
     */
    private void getPopupWindow() {
        if (bottomView == null) {
            bottomView = View.inflate(activity, R.layout.popup_sex, null);

            TextView tv01 = (TextView) bottomView.findViewById(R.id.tv01);
            TextView tv02 = (TextView) bottomView.findViewById(R.id.tv02);
            tv01.setText("拍照");
            tv02.setText("相册");

            photoWindow = CommonDialog.getPopupWindow(bottomView, R.style.bottomPopup, Gravity.BOTTOM);

            tv01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When checkPermissions returns true, the request goes out directly. Otherwise
                    // an explanation dialog is shown first, and only "agree" triggers the request;
                    // "cancel" does nothing.
                    if (checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
                        requestPermission(1);
                    } else {
                        CommonDialog.getDialog(activity, "权限获取提示", "明远助手将访问您的相机、相册用于身份证照片拍摄、头像拍摄用于人才库资料获取，是否同意获取相机权限？", "取消", "同意", new OnButtonClick() {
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
                public void onClick(View view) {
                    if (checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
                        requestPermission(2);
                    } else {
                        CommonDialog.getDialog(activity, "权限获取提示", "明远助手将访问您的相机、相册用于身份证照片拍摄、头像拍摄用于人才库资料获取，是否同意获取相机权限？", "取消", "同意", new OnButtonClick() {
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

            // The third entry only closes the popup.
            bottomView.findViewById(R.id.tv00).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    photoWindow.dismiss();
                }
            });
        }
        // Guards against showing the same popup twice when a button is tapped while it is already
        // open.
        if (!photoWindow.isShowing())
            photoWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the gallery for 2 and the camera for any other value, but only when
     * checkPermissionFirst (request code 19) returns true. The popup is dismissed either way.
     */
    private void requestPermission(int type) {
        if (PermissionUtils.checkPermissionFirst(activity, 19, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
            if (type == 2) {
                openPhoto();
            } else {
                openCamera();
            }
        }
        photoWindow.dismiss();
    }

    public void openCamera() {
        // Recorded before launching so the shared 0x259 result can tell a camera file from a
        // gallery pick.
        fileType = "camera";
        // The certificate photo uses the ID-card camera screen; the head photo uses
        // TakePhotoActivity, whose result comes back under 0x259 with a "filePath" extra.
        if (type == 1) {
            CameraActivity.toCameraActivity(activity, 0x03);
        } else {
            startActivityForResult(new Intent(activity, TakePhotoActivity.class), 0x259);
        }
    }

    public void openPhoto() {
        fileType = "photo";

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picker is only started if some app can handle ACTION_PICK; otherwise the tap does
        // nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startActivityForResult(intent, 0x259);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataFinal) {

        // Cancelled or failed results are ignored entirely, so no field changes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 17:
                    // Certificate camera result: the path comes straight from the ID-card camera,
                    // with no cropping step.
                    String imagePath = CameraActivity.getImagePath(dataFinal);
                    setImagePath(imagePath);
                    break;
                case 0x259:
                    if (dataFinal != null) {
                        if ("camera".equals(fileType)) {
                            File file = new File(dataFinal.getStringExtra("filePath"));
                            if (file.exists()) {
                                if (Build.VERSION.SDK_INT < 24) {
                                    outputFileUri = Uri.fromFile(file);
                                } else {
                                    outputFileUri = FileProvider.getUriForFile(activity, "alleren.com.ruancoder.fileprovider", file);
                                }
                            }
                        } else {
                            outputFileUri = dataFinal.getData();
                        }
                        // Both camera and gallery images go through the rectangular cropper, whose
                        // result returns as CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                        CropImage.activity(outputFileUri).setGuidelines(CropImageView.Guidelines.ON).setCropShape(CropImageView.CropShape.RECTANGLE).setActivityTitle("裁剪图片").setAllowRotation(true).start(activity);
                    } else
                        ToastUtil.show("选取失败");
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult activityResult = CropImage.getActivityResult(dataFinal);
                    // The cropped image Uri is turned back into a local path, because setImagePath
                    // and the uploads work with file paths.
                    String path = ExtraUtil.getLocalPath(activity, activityResult.getUri());
                    setImagePath(path);
                    break;
                case 101:
                    // The province result also updates pId, which unlocks the city picker and
                    // fixes its parent id.
                    pId = dataFinal.getStringExtra("pId");
                    tvProvince.setText(dataFinal.getStringExtra("pName"));
                    break;
                case 102:
                    // A city result only sets the text; pId stays the province id.
                    tvCity.setText(dataFinal.getStringExtra("pName"));
                    break;

            }
        }
    }

    /**
     * Routes a captured path by type. A certificate image is previewed and sent to recognition to
     * prefill the form, and a head image is only stored and previewed.
     */
    private void setImagePath(String imagePath) {
        if (type == 1) {
            cardPath = imagePath;

            // Stays up until OperationCardTask calls success or fail.
            fragmentActivity.loadDialog.show();

            CommonUtil.loadImage(ivPre, cardPath, R.mipmap.opertion_card_bg);
            new OperationCardTask(new CommonBack() {
                @Override
                public void success(String... params) {
                    fragmentActivity.loadDialog.dismiss();
                    // 按证件上的关键字截取识别结果中的各字段
                    String s = params[0];
                    // Strips "s", the seal text, colons and parentheses, so the labels end up
                    // right next to their values before slicing.
                    s = s.replace("s", "").replace("证件专用章", "").replace(":", "").replace("(", "").replace(")", "");
                    // All the label characters must be present. Presence does not guarantee their
                    // order, though, so substring can still throw when an end label comes before
                    // its start label, and that case is caught below.
                    if (s.contains("姓") && s.contains("号") && s.contains("名") && s.contains("性")
                            && s.contains("别") && s.contains("作") && s.contains("目") && s.contains("初")
                            && s.contains("日期") && s.contains("有效")) {
                        try {
                        // Each field is the text between its label and the next label. For
                        // "证号AB12姓名X性别男", the number is "AB12", taken between the first "号" and
                        // the first "姓".
                        String number = s.substring(s.indexOf("号") + 1, s.indexOf("姓"));
                        if (!TextUtils.isEmpty(number)) {
                            number = number.trim().toUpperCase().replace(" ", "").replace(",", "");
                            etNumber.setText(TextUtils.concat(number).toString());
                        }

                        String name = s.substring(s.indexOf("名") + 1, s.indexOf("性"));
                        etName.setText(name);

                        String sex = s.substring(s.indexOf("别") + 1, s.indexOf("作"));
                        if (!TextUtils.isEmpty(sex)) {
                            // Sex is reduced to exactly "男" or "女". Anything else clears the
                            // field, so the submit check will ask for it.
                            if (sex.contains("男")) {
                                sex = "男";
                            } else if (sex.contains("女")) {
                                sex = "女";
                            } else {
                                sex = "";
                            }
                            etSex.setText(sex);
                        }

                        // Uses the last "目" and last "初" rather than the first, so an earlier
                        // occurrence of these characters does not shift the subject bounds.
                        String subject = s.substring(s.lastIndexOf("目") + 1, s.lastIndexOf("初"));
                        etSubject.setText(subject);

                        // Adds 2 to skip both characters of "日期"; the date runs up to "有效".
                        String time = s.substring(s.indexOf("日期") + 2, s.indexOf("有效"));
                        etDate.setText(time);
                        } catch (StringIndexOutOfBoundsException e) {
                            ToastUtil.show("照片不规则，无法识别");
                        }
                    } else {
                        ToastUtil.show("照片不规则，无法识别");
                    }
                }

                @Override
                public void fail(String s) {
                    // Recognition failure leaves the certificate path set and shows the task's own
                    // message, so the user can still fill the fields by hand.
                    fragmentActivity.loadDialog.dismiss();
                    ToastUtil.show(s);
                }
            }).execute(cardPath);

        } else {
            // Any type other than 1 is treated as the head photo.
            headPath = imagePath;
            CommonUtil.loadImage(ivHead, headPath, R.mipmap.card_body);
        }
    }
}
