/*
 * Collects a talent-library entry in two steps: a certificate photo on the first page, then
 * personal, certificate and contact details on the second, with province and city chosen in a
 * separate area-selection screen. Photos come from the camera or the gallery and go through a crop
 * screen. OperationCardTask reads the certificate photo so its text can prefill number, name, sex,
 * subject, date and age. On submit the fields are checked in a fixed order. The certificate image
 * and then the head image are compressed and uploaded one after the other, and the whole form is
 * posted only after both uploads succeed. The type field, set when a photo slot is tapped, decides
 * which slot each returned image fills.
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
import com.belrovio.ui.fragment.BaseFragment;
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
import com.zhy.http.okhttp.callback.StringCallback;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Calendar;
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
 * Expects to be hosted by a CommonFragmentActivity, whose loadDialog is shown and dismissed around
 * each network step and around certificate parsing.
 */
public class TalentEnterFragment extends BaseFragment implements View.OnClickListener {
    private CommonFragmentActivity fragmentActivity;
    private TextView tvProvince, tvCity;
    private ImageView ivPre, ivHead;
    private EditText etName, etNumber, etSex, etDate, etSubject, etDesc, etPhone, etAge, etWork, etWorkYear, etXueLi;
    /**
     * Local file paths of the chosen certificate and head images. Both must be non-empty to
     * submit, and cardPath alone gates the Next button.
     */
    private String cardPath, headPath;
    /**
     * Holds "camera" or "photo", set by openCamera or openPhoto, so onActivityResult knows whether
     * a 0x259 result carries a filePath extra or a content URI.
     */
    private String fileType;
    /**
     * Built once by getPopupWindow and reused for both photo slots.
     */
    private PopupWindow photoWindow;

    /**
     * bottomView also marks whether the popup has been built. llPage1 and llPage2 are the two form
     * pages that Next switches between.
     */
    private View bottomView, llPage1, llPage2;

    /**
     * URI handed to the cropper, set again from each 0x259 result.
     */
    private Uri outputFileUri;
    /**
     * Id of the chosen province as returned by the area screen. While it is null or "0" the city
     * picker refuses to open.
     */
    private String pId;
    private int type;//1，证件照。3，头像

    @Override
    protected int setContentView() {
        // The cast throws ClassCastException under any other host activity, and every loadDialog
        // call below depends on it.
        fragmentActivity = (CommonFragmentActivity) getActivity();
        return R.layout.fragment_enter_talent;
    }

    /**
     * Binds views and click handlers. The fields set here stay null until this runs, and onClick
     * reads them.
     */
    @Override
    protected void lazyLoad() {
        findView(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        findView(R.id.btnNext).setOnClickListener(this);
        findView(R.id.btnSubmit).setOnClickListener(this);
        llPage1 = findView(R.id.llPage1);
        llPage2 = findView(R.id.llPage2);
        tvProvince = (TextView) findView(R.id.tvProvince);
        tvProvince.setOnClickListener(this);
        tvCity = (TextView) findView(R.id.tvCity);
        tvCity.setOnClickListener(this);
        ivPre = (ImageView) findView(R.id.ivPick);
        ivPre.setOnClickListener(this);
        ivHead = (ImageView) findView(R.id.ivPickHead);
        ivHead.setOnClickListener(this);

        etNumber = (EditText) findView(R.id.etNumber);
        etName = (EditText) findView(R.id.etName);
        etSex = (EditText) findView(R.id.etSex);
        etSubject = (EditText) findView(R.id.etProject);
        etDate = (EditText) findView(R.id.etDate);
        etPhone = (EditText) findView(R.id.etPhone);
        etDesc = (EditText) findView(R.id.etDesc);
        etAge = (EditText) findView(R.id.etAge);
        etXueLi = (EditText) findView(R.id.etXueLi);
        etWork = (EditText) findView(R.id.etWork);
        etWorkYear = (EditText) findView(R.id.etWorkYear);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The popup is shown before type is set, but type is only read once a picture comes
            // back, so it is in place by then.
            case R.id.ivPick:
                getPopupWindow();
                type = 1;
                break;
            case R.id.ivPickHead:
                getPopupWindow();
                type = 3;
                break;
            // Only the certificate photo is needed to leave page one. Its prefilled fields may
            // still be empty, because they are checked on submit.
            case R.id.btnNext:
                if (TextUtils.isEmpty(cardPath)) {
                    ToastUtil.show("请上传证件照");
                } else {
                    llPage1.setVisibility(View.GONE);
                    llPage2.setVisibility(View.VISIBLE);
                }
                break;
            // Checks stop at the first failure with a single toast, in this order: age, work
            // state, education, work years, number, name, sex, subject, date, province, city,
            // certificate image, head image, phone.
            case R.id.btnSubmit:
                final String age = etAge.getText().toString();
                if (TextUtils.isEmpty(age)) {
                    ToastUtil.show("请填写年龄");
                    return;
                }

                final String work = etWork.getText().toString();
                if (TextUtils.isEmpty(work)) {
                    ToastUtil.show("请填写就业状态");
                    return;
                }
                final String xueLi = etXueLi.getText().toString();
                if (TextUtils.isEmpty(xueLi)) {
                    ToastUtil.show("请填写学历(初中、高中、大专、本科)");
                    return;
                }
                final String workYear = etWorkYear.getText().toString();
                if (TextUtils.isEmpty(workYear)) {
                    ToastUtil.show("请填写工龄");
                    return;
                }
                final String number = etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.show("证号不能为空！");
                } else if (number.length() != 19 && number.length() != 16) {
                    ToastUtil.show("证号有非法字符或不一致");
                } else {
                    final String name = etName.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.show("姓名不能为空");
                    } else {
                        final String sex = etSex.getText().toString().trim();
                        if (TextUtils.isEmpty(sex)) {
                            ToastUtil.show("性别不能为空");
                        } else {
                            final String subject = etSubject.getText().toString().trim();
                            if (TextUtils.isEmpty(subject)) {
                                ToastUtil.show("准操科目不能为空");
                            } else {
                                final String date = etDate.getText().toString().trim();
                                if (TextUtils.isEmpty(date)) {
                                    ToastUtil.show("初领日期不能为空");
                                } else {
                                    final String province = tvProvince.getText().toString().trim();
                                    if (TextUtils.isEmpty(province)) {
                                        ToastUtil.show("请选择省份");
                                    } else {
                                        final String city = tvCity.getText().toString().trim();
                                        if (TextUtils.isEmpty(city)) {
                                            ToastUtil.show("请选择城市");
                                        } else {
                                            if (TextUtils.isEmpty(cardPath)) {
                                                ToastUtil.show("请选择证件图片");
                                            } else {
                                                if (TextUtils.isEmpty(headPath)) {
                                                    ToastUtil.show("请上传头像");
                                                } else {
                                                    final String phone = etPhone.getText().toString().trim();
                                                    if (TextUtils.isEmpty(phone)) {
                                                        ToastUtil.show("手机号码不能为空");
                                                    } else {
                                                        // Phone format is judged by
                                                        // AccountValidatorUtil.isMobile, and a failure shows
                                                        // its own toast.
                                                        if (AccountValidatorUtil.isMobile(phone)) {
                                                            // Upper-casing before encryption means a lowercase
                                                            // letter typed into the number is sent as its
                                                            // capital.
                                                            String cardNumber = number.toUpperCase();
                                                            String desc = etDesc.getText().toString().trim();
                                                            // Keys carry the talentLibrary. prefix. Card number
                                                            // and phone pass through SafeUtil.rsaEncrypt, and
                                                            // the user id is the stored userPhoneRsa preference.
                                                            // The two image keys are added later by uploadFile.
                                                            final Map<String, String> map = new HashMap<>();
                                                            map.put("talentLibrary.cardNumber", SafeUtil.rsaEncrypt(cardNumber));
                                                            map.put("talentLibrary.userName", name);
                                                            map.put("talentLibrary.userSex", sex);
                                                            map.put("talentLibrary.sName", subject);
                                                            // Commas in the date become dots, so "12,34" is sent
                                                            // as "12.34".
                                                            String cardDate = date.replace(",", ".");
                                                            map.put("talentLibrary.cardDate", cardDate);
                                                            map.put("talentLibrary.userProvince", province);
                                                            map.put("talentLibrary.userCity", city);
                                                            map.put("talentLibrary.userDesc", desc);
                                                            map.put("talentLibrary.userPhone", SafeUtil.rsaEncrypt(phone));
                                                            map.put("talentLibrary.userId", PreferenceUtil.getString("userPhoneRsa"));
                                                            map.put("talentLibrary.workState", work);
                                                            map.put("talentLibrary.userXueLi", xueLi);
                                                            map.put("talentLibrary.userAge", age);
                                                            map.put("talentLibrary.workYear", workYear);
                                                            File file = new File(cardPath);
                                                            // Compression runs on the io scheduler and delivers
                                                            // on the main thread, where uploadFile shows the
                                                            // dialog. The certificate image goes first, and its
                                                            // success starts the head image.
                                                            new Compressor(activity).compressToFileAsFlowable(file)
                                                                    .subscribeOn(Schedulers.io())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribe(new Consumer<File>() {
                                                                        @Override
                                                                        public void accept(File file) throws Exception {
                                                                            uploadFile(file, map, "talentLibrary.cardImg");
                                                                        }
                                                                    }, new Consumer<Throwable>() {
                                                                        // If compression fails, only a toast is shown:
                                                                        // nothing is uploaded and the dialog was never
                                                                        // opened.
                                                                        @Override
                                                                        public void accept(Throwable throwable) throws Exception {
                                                                            ToastUtil.show("图片压缩失败");
                                                                        }
                                                                    });

                                                        } else {
                                                            ToastUtil.show("手机号码格式不对");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.tvCity:
                // Opening the province picker resets pId to "0". So a city can only be chosen
                // after a province result has stored a real id.
                if (pId == null || "0".equals(pId)) {
                    ToastUtil.show("请先选择省份");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "选择城市");
                    bundle.putString("fragmentName", "SelectAreaFragment");
                    bundle.putString("pId", pId);
                    // Bundle code 102 is the same value that onActivityResult handles by filling
                    // tvCity.
                    bundle.putInt("code", 102);
                    IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundle);
                }
                break;
            case R.id.tvProvince:
                // Setting pId to "0" before opening blocks the city picker until the 101 result
                // stores the picked province id.
                pId = "0";
                Bundle bundle = new Bundle();
                bundle.putString("title", "选择省份");
                bundle.putString("fragmentName", "SelectAreaFragment");
                bundle.putString("pId", pId);
                bundle.putInt("code", 101);
                IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundle);
                break;
        }
    }

    /**
     * Uploads one compressed image and records where it landed. On stateCode 200, the returned
     * data, prefixed with a fixed image folder address, is stored in the map under name. The chain
     * is driven by name: after the certificate key it compresses headPath and calls itself with
     * the userImage key. After the userImage key it calls enterTalent with the full map and leaves
     * the dialog up for it. An error or a non-200 result dismisses the dialog and ends the chain.
     */
    private void uploadFile(File file, final Map<String, String> map, final String name) {
        fragmentActivity.loadDialog.show();
        // The uploaded part's file name is the encrypted card number from the map, then
        // RandomUtils.getRandomNumbers(3), then .jpg.
        OkHttpUtils.post().addFile("file", map.get("talentLibrary.cardNumber") + RandomUtils.getRandomNumbers(3) + ".jpg", file)
                .url(ApiKit.getInstance().appUpload())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                fragmentActivity.loadDialog.dismiss();
                ToastUtil.show(R.string.summit_fail);
            }

            @Override
            public void onResponse(String result, int id) {
                HttpResultBean bean = JsonUtil.fromJson(result, HttpResultBean.class);
                // A null bean is treated as a failure, and so is any stateCode other than 200.
                if (bean != null && bean.getStateCode() == 200) {
                    String data = "http://www.talent.example/images/classes/res/mix/" + bean.getData();
                    map.put(name, data);
                    if (name.equals("talentLibrary.userImage")) {
                        enterTalent(map);
                    } else {
                        // The dialog is dismissed here and shown again by the nested uploadFile
                        // call once the head image has been compressed.
                        fragmentActivity.loadDialog.dismiss();
                        new Compressor(activity).compressToFileAsFlowable(new File(headPath))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<File>() {
                                    @Override
                                    public void accept(File file) throws Exception {
                                        uploadFile(file, map, "talentLibrary.userImage");
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // If the head image fails to compress, the certificate
                                        // image is already uploaded, but the form is never posted.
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
     * Posts every collected map entry as form parameters. The dialog is dismissed on every
     * outcome, and the server message is toasted whether or not it succeeded. The screen closes
     * only when result.isOk(). A null result toasts a hint to compare the entered data with the
     * certificate.
     */
    private void enterTalent(Map<String, String> map) {
        OkHttpUtils.post().url(ApiKit.getInstance().talentEnter())
                .params(map).build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(R.string.tip_submit_fail);
                fragmentActivity.loadDialog.dismiss();

            }

            @Override
            public void onResponse(RetStringResult result, int id) {
                fragmentActivity.loadDialog.dismiss();
                if (result != null) {
                    ToastUtil.show(result.getMessage());
                    if (result.isOk()) {
                        fragmentActivity.finish();
                    }
                } else {
                    ToastUtil.show("提交失败，请核对输入的信息与证件是否一致");
                }
            }
        });
    }

    /**
     * Builds the source popup once: tv01 takes a photo, tv02 opens the gallery and tv00 closes it.
     * Both sources test the same three permissions. When checkPermissions returns true,
     * requestPermission runs at once. Otherwise an explanation dialog appears, and only its second
     * button continues; the first does nothing.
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
                public void onClick(View v) {
                    if (checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
                        requestPermission(1);
                    } else {
                        CommonDialog.getDialog(activity, "权限获取提示", "示例应用将访问您的相机、相册用于身份证照片拍摄、头像拍摄用于人才库资料获取，是否同意获取相机权限？", "取消", "同意", new OnButtonClick() {
                            @Override
                            public void button02ClickListener() {
                                requestPermission(1);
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
                    if (checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
                        requestPermission(2);
                    } else {
                        CommonDialog.getDialog(activity, "权限获取提示", "示例应用将访问您的相机、相册用于身份证照片拍摄、头像拍摄用于人才库资料获取，是否同意获取相机权限？", "取消", "同意", new OnButtonClick() {
                            @Override
                            public void button02ClickListener() {
                                requestPermission(2);
                            }

                            @Override
                            public void button01ClickListener() {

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
        // The window is only shown when it is not already showing, so repeated taps reuse the one
        // popup.
        if (!photoWindow.isShowing())
            photoWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Starts the chosen source only when PermissionUtils.checkPermissionFirst returns true for
     * request code 0x13. Source 2 means the gallery and any other value means the camera. The
     * popup is dismissed in both cases.
     */
    private void requestPermission(int source) {
        if (PermissionUtils.checkPermissionFirst(activity, 0x13, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
            if (source == 2) {
                openPhoto();
            } else {
                openCamera();
            }
        }
        photoWindow.dismiss();
    }

    /**
     * For the certificate slot (type 1) it opens the library's CameraActivity. For the head slot
     * it starts TakePhotoActivity under 0x259, whose result onActivityResult reads from the
     * filePath extra.
     */
    public void openCamera() {
        fileType = "camera";
        if (type == 1) {
            CameraActivity.toCameraActivity(activity, 3);
        } else {
            startActivityForResult(new Intent(activity, TakePhotoActivity.class), 0x259);
        }
    }

    /**
     * The gallery pick shares request code 0x259 with the head camera, and fileType tells them
     * apart. If no app handles ACTION_PICK, nothing starts and no message is shown.
     */
    public void openPhoto() {
        fileType = "photo";
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startActivityForResult(intent, 0x259);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so all fields stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 17: //身份证相机页
                    String imagePath = CameraActivity.getImagePath(data);
                    setImagePath(imagePath);
                    break;
                // The cropped image's URI is turned into a local path, so gallery and head-camera
                // pictures reach setImagePath through the cropper.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    setImagePath(ExtraUtil.getLocalPath(activity, result.getUri()));
                    break;
                case 101: //选择省份
                    // The province id is kept so the city picker can be opened for it.
                    pId = data.getStringExtra("pId");
                    tvProvince.setText(data.getStringExtra("pName"));
                    break;
                case 102: //选择城市
                    tvCity.setText(data.getStringExtra("pName"));
                    break;
                // Results from the head camera and from the gallery both arrive here and go to the
                // cropper before use.
                case 0x259:
                    if (data != null) {
                        if ("camera".equals(fileType)) {
                            File file = new File(data.getStringExtra("filePath"));
                            if (file.exists()) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    outputFileUri = Uri.fromFile(file);
                                } else {
                                    outputFileUri = FileProvider.getUriForFile(activity, "alleren.com.ruancoder.fileprovider", file);
                                }
                            }
                        } else {
                            outputFileUri = data.getData();
                        }
                        // Crop opens with guidelines, a rectangular shape and rotation allowed.
                        // Its result is handled by the CROP_IMAGE_ACTIVITY_REQUEST_CODE case.
                        CropImage.activity(outputFileUri)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setActivityTitle("裁剪图片")
                                .setAllowRotation(true)
                                .start(activity);
                    } else {
                        ToastUtil.show("选取失败");
                    }
                    break;
            }
        }

    }

    /**
     * Routes a finished image by type. Type 1 becomes the certificate: it is shown in ivPre and
     * read by OperationCardTask to prefill the form. Any other type becomes the head image, with
     * no parsing. The dialog stays up while the task runs and is dismissed in both callbacks.
     */
    private void setImagePath(String path) {
        if (type == 1) {
            cardPath = path;
            fragmentActivity.loadDialog.show();
            CommonUtil.loadImage(ivPre, cardPath, R.mipmap.opertion_card_bg);
            new OperationCardTask(new CommonBack() {
                @Override
                public void success(String... result) {
                    fragmentActivity.loadDialog.dismiss();
                    //这里去解析证件信息
                    String temp = result[0];
                    // Strips the letter s, the seal text, colons and parentheses, so each field
                    // label sits directly before its value.
                    temp = temp.replace("s", "").replace("证件专用章", "")
                            .replace(":", "").replace("(", "").replace(")", "");
                    // Parsing runs only when every label character is present and the combined
                    // subject label is absent. Otherwise nothing is filled in and no message is
                    // shown.
                    if (!temp.contains("操作项目") && temp.contains("姓") && temp.contains("号") &&
                            temp.contains("名") && temp.contains("性") && temp.contains("别")
                            && temp.contains("作") && temp.contains("目") && temp.contains("初")
                            && temp.contains("日期") && temp.contains("有效")) {
                        try {
                        // Each value is the text between the end of one label and the start of the
                        // next, using first occurrences, so "号AB12姓名" gives AB12. If a label
                        // appears after the one that should follow it, substring throws. The catch
                        // then ends parsing, and fields already set are kept.
                        String number = temp.substring(temp.indexOf("号") + 1, temp.indexOf("姓"));
                        if (!TextUtils.isEmpty(number)) {
                            // Spaces and commas are dropped after upper-casing.
                            number = number.trim().toUpperCase().replace(" ", "").replace(",", "");
                            etNumber.setText(number);
                            Calendar c = Calendar.getInstance();
                            int year = c.get(Calendar.YEAR);
                            // Age is the current year minus characters 7 to 10 of the number, read
                            // as an integer. A number shorter than 11 characters makes substring
                            // throw inside the try.
                            int age = year - Integer.parseInt(number.substring(7, 11));
                            etAge.setText(age + "");
                        }
                        String name = temp.substring(temp.indexOf("名") + 1, temp.indexOf("性"));
                        etName.setText(name);
                        // Sex is taken from the text between 别 and 作. A 男 or 女 in it is kept, any
                        // other text clears the field, and an empty span leaves the field as it
                        // was.
                        String sex = temp.substring(temp.indexOf("别") + 1, temp.indexOf("作"));
                        if (!TextUtils.isEmpty(sex)) {
                            if (sex.contains("男")) {
                                etSex.setText("男");
                            } else if (sex.contains("女")) {
                                etSex.setText("女");
                            } else {
                                etSex.setText("");
                            }
                        }

                        // Unlike the other fields, subject uses the last 目 and the last 初, so an
                        // earlier 目 in the text cannot cut it short.
                        String subject = temp.substring(temp.lastIndexOf("目") + 1, temp.lastIndexOf("初"));
                        etSubject.setText(subject);

                        // The offset of 2 skips both characters of the 日期 label. The date then
                        // runs up to 有效.
                        String date = temp.substring(temp.indexOf("日期") + 2, temp.indexOf("有效"));
                        etDate.setText(date);
                        } catch (StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void fail(String errorMsg) {
                    fragmentActivity.loadDialog.dismiss();
                    ToastUtil.show(errorMsg);
                }
            }).execute(path);
        } else { //头像
            // Only the path and the preview are set here. The head image is read again on submit,
            // when it is compressed for upload.
            headPath = path;
            CommonUtil.loadImage(ivHead, path, R.mipmap.card_body);
        }
    }

}
