/*
 * Collects an ID card's front, its back and a white-background portrait, reads the front by OCR to
 * fill six editable fields, then uploads the three images and saves the results before opening the
 * enrolment web page. A tap on a picture button sets type and shows a bottom popup. Its camera or
 * album choice goes through requestPermission, or the permission callback, to a capture, pick or
 * crop screen. onActivityResult passes the local path to setImagePath, which stores it by type and
 * runs OcrTask for the front. The OK button checks all inputs, then chains compressorFile and
 * uploadFile for front, back and portrait, and compressState records whether those uploads still
 * match the current photos.
 */
package alleren.com.ui.fragment.apply;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.belrovio.logger.Logger;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.ExtraUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.google.android.cameraview.TakePhotoActivity;
import com.google.gson.reflect.TypeToken;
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
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.AppSplashBean;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.OcrResult;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.task.CommonTask;
import alleren.com.task.OcrTask;
import com.belrovio.ui.activity.BaseActivity;
import alleren.com.ui.activity.WebFileActivity;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;
import alleren.com.util.ConstantsUtil;

/**
 * 报名表界面
 */
public class IdCardFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set by onClick before the user picks camera or album, and read later by requestPermission,
     * onRequestPermissionsResult and setImagePath. The photo that comes back is therefore filed
     * under the button tapped last.
     */
    private int type;//1:正面 2:反面 3:白色背景证件照
    private View llResult, bottomView;//上传结果界面
    private ImageView ivPre, ivNext, ivHead;//头像，正反面证件
    private EditText etName, etId, etNation, etAddress, etBirth, etSex;//信息
    private BaseActivity fragmentActivity;


    private PopupWindow photoWindow;
    /**
     * Local file paths, never the uploaded URLs. An empty value means that picture has not been
     * taken yet, and the OK button checks each one.
     */
    private String cardUpPath, cardDownPath, headPath;//上传证件图片地址
    private String name, id, sex, birth, address, nation;
    /**
     * isToast limits the manual-permission toast to one per permission callback. compressState is
     * true only after all three uploads have succeeded and no photo has been replaced since.
     */
    private boolean isToast = true, compressState;
    private TextView tvApplyMessage;

    /**
     * Input to the cropper. A camera result gives a file or FileProvider uri, and an album result
     * gives the picker's data uri.
     */
    private Uri outputFileUri;    //拍照或相册原始文件uri
    /**
     * Set to "camera" by openCamera and to "photo" by openPhoto. onActivityResult reads it to
     * decide where the result uri comes from.
     */
    private String fileType; //区分相机与相册

    private int mediaType; //1 拍照  2 相册

    @Override
    protected int setContentView() {
        // The host (CommonFragmentActivity) lends its loadDialog to every upload and OCR call.
        fragmentActivity = (BaseActivity) getActivity();
        return R.layout.fragment_idcard;
    }

    @Override
    protected void lazyLoad() {
        // Views are looked up here rather than in setContentView, so onClick and setImagePath rely
        // on lazyLoad having run first.
        findView(R.id.btnPre).setOnClickListener(this);
        findView(R.id.btnNext).setOnClickListener(this);
        findView(R.id.btnOk).setOnClickListener(this);
        findView(R.id.btnHead).setOnClickListener(this);
        ivPre = (ImageView) findView(R.id.ivPre);
        ivNext = (ImageView) findView(R.id.ivNext);
        ivHead = (ImageView) findView(R.id.ivHead);
        etName = (EditText) findView(R.id.etName);
        etId = (EditText) findView(R.id.etId);
        etSex = (EditText) findView(R.id.etSex);
        etAddress = (EditText) findView(R.id.etAddress);
        etBirth = (EditText) findView(R.id.etBirth);
        etNation = (EditText) findView(R.id.etNation);
        llResult = findView(R.id.llResult);
        // The recognised-fields panel stays hidden until an OCR result with message "OK" arrives
        // for the front photo.
        llResult.setVisibility(View.GONE);
        tvApplyMessage = (TextView) findView(R.id.tvApplyMessage);
        initMessage();
    }

    private void initMessage() {
        // Requests the banner keyed by this class's simple name and shows the data5 text of the
        // first entry as the page note. An empty list or a failed request leaves the text as the
        // layout set it.
        CommonTask.getInstance().loadBanner(activity, this.getClass().getSimpleName(), "", 1, new CommonCallBack() {
            @Override
            public void success(String... data) {
                TypeToken<ArrayList<AppSplashBean>> typeToken = new TypeToken<ArrayList<AppSplashBean>>() {
                };
                List<AppSplashBean> appSplashBeans = JsonUtil.fromJson(data[0], typeToken);
                if (!ListUtils.isEmpty(appSplashBeans)) {
                    tvApplyMessage.setText(appSplashBeans.get(0).getData5());
                }
            }

            @Override
            public void fail(int failCode, String failMsg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPre:
                // type is assigned after the popup is shown but before any choice in it can be
                // tapped, so the later capture flow still sees the right value.
                getPopupWindow();
                type = 1;
                break;
            case R.id.btnNext:
                getPopupWindow();
                type = 2;
                break;
            case R.id.btnHead:
                getPopupWindow();
                type = 3;
                break;
            case R.id.btnOk:
                // The checks run in a fixed order: front photo, then the six fields, then back
                // photo, then portrait. Only the first missing item is reported.
                if (TextUtils.isEmpty(cardUpPath)) {
                    ToastUtil.show("请上传身份证正面照片");
                    return;
                }
                name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("信息不全,拍摄清晰身份证正面照片识别");
                    return;
                }
                id = etId.getText().toString().trim();
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.show("信息不全,拍摄清晰身份证正面照片识别");
                    return;
                }
                // Upper-casing turns a typed lowercase check letter such as "x" into "X". The same
                // id is used in the upload file names.
                id = id.toUpperCase();
                sex = etSex.getText().toString().trim();
                if (TextUtils.isEmpty(sex)) {
                    ToastUtil.show("信息不全,拍摄清晰身份证正面照片识别");
                    return;
                }
                birth = etBirth.getText().toString().trim();
                if (TextUtils.isEmpty(birth)) {
                    ToastUtil.show("信息不全,拍摄清晰身份证正面照片识别");
                    return;
                }
                address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.show("信息不全,拍摄清晰身份证正面照片识别");
                    return;
                }
                nation = etNation.getText().toString().trim();
                if (TextUtils.isEmpty(nation)) {
                    ToastUtil.show("信息不全,拍摄清晰身份证正面照片识别");
                    return;
                }

                if (TextUtils.isEmpty(cardDownPath)) {
                    ToastUtil.show("请上传身份证反面照片");
                    return;
                }

                if (TextUtils.isEmpty(headPath)) {
                    ToastUtil.show("请上传白色背景证件照");
                    return;
                }

                // When nothing has changed since the last full upload, only the possibly edited
                // text fields are saved again and no files are sent.
                if (compressState) {
                    saveCardFields();
                    jumpWebFileActivity();
                } else {
                    // Once all three uploads have run, the server URLs are saved while the path
                    // fields keep the local files. Later OK presses then save the edited fields
                    // and open the form directly until a photo is replaced.
                    compressorFile(cardUpPath, ("up" + id + ".jpg"), new CommonCallBack() {
                        @Override
                        public void success(String... data) {
                            final String upUrl = data[0];
                            compressorFile(cardDownPath, ("down" + id + ".jpg"), new CommonCallBack() {
                                @Override
                                public void success(String... data) {
                                    final String downUrl = data[0];
                                    compressorFile(headPath, ("head" + id + ".jpg"), new CommonCallBack() {
                                        @Override
                                        public void success(String... data) {
                                            final String headUrl = data[0];
                                            // Every value is passed through SafeUtil.encryptData
                                            // before it is stored. The card fields and the three
                                            // URLs are written together after all three uploads
                                            // have succeeded.
                                            saveCardFields();
                                            PreferenceUtil.putString("IdCardUpPath", SafeUtil.encryptData(upUrl));
                                            PreferenceUtil.putString("IdCardDownPath", SafeUtil.encryptData(downUrl));
                                            PreferenceUtil.putString("IdCardHeadPath", SafeUtil.encryptData(headUrl));
                                            // Set only after the last upload succeeds and all
                                            // preferences are written. A later OK press then skips
                                            // the uploads until setImagePath clears the flag.
                                            compressState = true;
                                            jumpWebFileActivity();
                                        }

                                        @Override
                                        public void fail(int failCode, String failMsg) {
                                            ToastUtil.show(failMsg);
                                        }
                                    });
                                }

                                @Override
                                public void fail(int failCode, String failMsg) {
                                    ToastUtil.show(failMsg);
                                }
                            });
                        }

                        @Override
                        public void fail(int failCode, String failMsg) {
                            ToastUtil.show(failMsg);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    private void jumpWebFileActivity() {
        // The title, the apply URL and code 200 are handed to WebFileActivity through the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("title", "报名-填写信息");
        bundle.putString("url", ApiKit.getInstance().teacherApply());
        bundle.putInt("code", 200);
        IntentUtil.getInstance().jumpActivity(activity, WebFileActivity.class, false, bundle);
    }

    /**
     * 压缩文件
     */
    private void compressorFile(final String filePath, final String fileName, final CommonCallBack callBack) {
        // Compression runs on the RxJava io scheduler, and the result is delivered on the main
        // thread, where uploadFile shows the dialog and starts the request.
        final File file = new File(filePath);
        new Compressor(activity)
                .compressToFileAsFlowable(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        uploadFile(file, fileName, callBack);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On a compression error the callback is never called, so the upload chain
                        // in onClick simply stops after this toast.
                        Logger.getDefaultLogger().e(throwable.toString());
                        ToastUtil.show("图片压缩失败,请重拍裁剪");
                    }
                });
    }

    /** Stores the six card fields, each encrypted, under the keys the enrolment page reads. */
    private void saveCardFields() {
        PreferenceUtil.putString("IdCardName", SafeUtil.encryptData(name));
        PreferenceUtil.putString("IdCardId", SafeUtil.encryptData(id));
        PreferenceUtil.putString("IdCardSex", SafeUtil.encryptData(sex));
        PreferenceUtil.putString("IdCardNation", SafeUtil.encryptData(nation));
        PreferenceUtil.putString("IdCardBirth", SafeUtil.encryptData(birth));
        PreferenceUtil.putString("IdCardAddress", SafeUtil.encryptData(address));
    }

    public boolean isOk(long size) {
        // power is the whole number of 1024 steps in size, and real is size in that unit, rounded
        // to one decimal. For 51200 bytes, power is 1 and real is 50.0, so the result is true. For
        // 150000 bytes, power is 1 and real is 146.5, so the result is false.
        int power = (int) (Math.log10(size) / Math.log10(1024));
        double real = size / Math.pow(1024, power);
        // Locale.ROOT keeps the decimal separator a dot, so Double.parseDouble can read the
        // formatted text back in any device locale.
        DecimalFormat decimalFormat = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
        real = Double.parseDouble(decimalFormat.format(real));
        Logger.getDefaultLogger().e("文件大小：" + real + "/" + power);
        return power < 2 && real < 100;
    }

    /**
     * 上传身份证图片
     */
    private void uploadFile(final File file, final String uploadName, final CommonCallBack callBack) {
        // The dialog belongs to the host activity and is dismissed in both the error and the response
        // branch.
        fragmentActivity.loadDialog.show();
        // Sends the file as multipart field "file" under uploadName. The success value passed on
        // is a fixed image base path joined with the data returned by the server.
        OkHttpUtils.post()
                .addFile("file", uploadName, file)
                .url(ApiKit.getInstance().appUpload())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        fragmentActivity.loadDialog.dismiss();
                        // On a network error the user sees this toast and then the caller's fail
                        // message as well.
                        ToastUtil.show(R.string.summit_fail);
                        callBack.fail(i, "上传出错");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        fragmentActivity.loadDialog.dismiss();
                        HttpResultBean resultBean = JsonUtil.fromJson(s, HttpResultBean.class);
                        // Only a parsed body with stateCode 200 counts as success. A body that
                        // cannot be parsed or has any other code goes to fail with the same
                        // message as a network error.
                        if (resultBean != null && resultBean.getStateCode() == 200) {
                            String data = "http://www.app-server.example/images/classes/res/mix/" + resultBean.getData();
                            callBack.success(data);
                        } else {
                            callBack.fail(i, "上传出错");
                        }
                    }
                });
    }

    private void requestPermission(int type) {
        // mediaType is stored so that onRequestPermissionsResult can resume the same choice: 1 for
        // camera, 2 for album.
        this.mediaType = type;
        if (PermissionUtils.checkPermissionFirst(activity, 19, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
            // Album goes to the system picker. The portrait (type 3) uses TakePhotoActivity
            // through openCamera, while the card front and back use the card camera with type
            // passed on. The permission-callback branch below repeats this choice.
            if (type == 2) {
                openPhoto();
            } else {
                if (this.type == 3) {
                    openCamera();
                } else {
                    CameraActivity.toCameraActivity(activity, this.type);
                }
            }
        }
        // The popup is closed whether or not the permission check passed.
        photoWindow.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isAllGranted = true;
        // A denied permission for which no rationale would be shown is one the user blocked from
        // future prompts. The toast for that case is shown at most once per callback through
        // isToast.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isAllGranted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    if (isToast) {
                        Toast.makeText(activity, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                        isToast = false;
                    }
                }
            }
        }
        // Reset so that the next permission callback can show the manual-permission toast again.
        isToast = true;
        if (isAllGranted) {
            if (mediaType == 2) {
                openPhoto();
            } else {
                if (type == 3) {
                    openCamera();
                } else {
                    CameraActivity.toCameraActivity(activity, type);
                }
            }
        } else {
            // Any denied permission closes the host activity, not just the popup.
            ToastUtil.show("请允许所需权限");
            activity.finish();
        }
    }

    public void openPhoto() {
        fileType = "photo";
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picker is started only if some app can handle ACTION_PICK on external images.
        // Otherwise the tap does nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startActivityForResult(intent, ConstantsUtil.IMAGE_SELECT_RESULT_CODE);
        }
    }

    /**
     * 打开第三方摄像头
     */
    public void openCamera() {
        fileType = "camera";
        // The result comes back under the same request code as the album picker, and fileType is
        // what lets onActivityResult tell the two apart.
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        startActivityForResult(intent, ConstantsUtil.IMAGE_SELECT_RESULT_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the previous photo and fields stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ConstantsUtil.IMAGE_SELECT_RESULT_CODE:
                    if (data != null) {
                        if ("camera".equals(fileType)) {
                            // The capture screen returns a file path in the "filePath" extra. It
                            // is turned into a uri only if the file exists.
                            File file = new File(data.getStringExtra("filePath"));
                            if (file.exists()) {
                                Logger.getDefaultLogger().e("文件路径：" + file.getPath());//解决老版本拍照兼容问题
                                if (Build.VERSION.SDK_INT < 24) {
                                    outputFileUri = Uri.fromFile(file);
                                } else {
                                    outputFileUri = FileProvider.getUriForFile(activity, "alleren.com.ruancoder.fileprovider", file);
                                }
                            }

                        } else {
                            outputFileUri = data.getData();
                        }

                        // Both camera and album images pass through a rectangular crop with
                        // guidelines and rotation. The crop result returns under
                        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                        CropImage.activity(outputFileUri).
                                setGuidelines(CropImageView.Guidelines.ON).
                                setCropShape(CropImageView.CropShape.RECTANGLE).
                                setActivityTitle("裁剪图片").
                                setAllowRotation(true).
                                start(activity);
                    }
                    break;
                case 17:
                    // The card camera returns the image path directly, with no crop step, and it
                    // goes straight to setImagePath.
                    String imagePath = CameraActivity.getImagePath(data);
                    setImagePath(imagePath);
                    break;
                case 200:
                    // Passes RESULT_OK to whatever started the host activity, then closes it.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    break;
                // The cropped image's local path is routed by type, the same way as a CameraActivity result.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri uri = result.getUri();
                    // The cropped uri is turned back into a local file path, because setImagePath
                    // and the upload both work on file paths.
                    String filePath = ExtraUtil.getLocalPath(activity, uri);
                    setImagePath(filePath);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置图片路径
     */
    private void setImagePath(String imagePath) {
        // An empty path is ignored, and neither the stored paths nor compressState change.
        if (!TextUtils.isEmpty(imagePath)) {
            // Any new photo clears the flag, so the next OK press uploads all three images again.
            compressState = false;
            if (type == 1) {
                cardUpPath = imagePath;  //正面
                CommonUtil.loadImage(ivPre, imagePath, R.mipmap.card_positive);
                // OCR runs only for the front. The dialog is dismissed in the success callback,
                // including when recognition fails, and in the fail callback.
                fragmentActivity.loadDialog.show();
                new OcrTask(new CommonCallBack() {
                    @Override
                    public void success(String... data) {
                        List<OcrResult.ResultListBean> result_list = JsonUtil.fromJson(data[0], OcrResult.class).getResult_list();
                        if (!ListUtils.isEmpty(result_list)) {
                            // Only the first result is used, and only when its message is "OK".
                            // The fields are then overwritten even if the user had already edited
                            // them.
                            if ("OK".equals(result_list.get(0).getMessage())) {
                                llResult.setVisibility(View.VISIBLE);
                                OcrResult.ResultListBean.DataBean resultBean = result_list.get(0).getData();
                                address = resultBean.getAddress();
                                id = resultBean.getId();
                                sex = resultBean.getSex();
                                name = resultBean.getName();
                                // Slashes become dashes, for example "1990/01/02" becomes
                                // "1990-01-02". "族" is appended to the nation, so "汉" becomes
                                // "汉族".
                                birth = resultBean.getBirth().replace("/", "-");
                                nation = resultBean.getNation() + "族";
                                etName.setText(name);
                                etAddress.setText(address);
                                etBirth.setText(birth);
                                etId.setText(id);
                                etSex.setText(sex);
                                etNation.setText(nation);
                            } else {
                                ToastUtil.show("识别失败");
                            }
                        } else {
                            ToastUtil.show("识别失败");
                        }
                        fragmentActivity.loadDialog.dismiss();
                    }

                    @Override
                    public void fail(int failCode, String failMsg) {
                        fragmentActivity.loadDialog.dismiss();
                        ToastUtil.show(failMsg);
                    }
                }).execute(imagePath);
            } else if (type == 2) {
                cardDownPath = imagePath;  //反面
                CommonUtil.loadImage(ivNext, imagePath, R.mipmap.card_positive);
            } else {
                headPath = imagePath;  //背景头像
                CommonUtil.loadImage(ivHead, imagePath, R.mipmap.card_body);
            }
        }
    }

    private void getPopupWindow() {
        // The popup and its listeners are built once and reused, so every later tap only shows it
        // again.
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
                    // If any of the three permissions is missing, an explanation dialog comes
                    // first and requestPermission(1) runs only after "同意". "取消" does nothing.
                    if (!checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
                        CommonDialog.getDialog(activity, "权限获取提示", "本应用将访问您的相机、相册用于身份证照片拍摄、头像拍摄用于人才库资料获取，是否同意获取相机权限？", "取消", "同意", new OnButtonClick() {
                            @Override
                            public void button01ClickListener() {

                            }

                            @Override
                            public void button02ClickListener() {
                                requestPermission(1);
                            }
                        });
                    } else {
                        requestPermission(1);
                    }
                }
            });
            tv02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow for the album choice, ending in requestPermission(2).
                    if (!checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
                        CommonDialog.getDialog(activity, "权限获取提示", "本应用将访问您的相机、相册用于身份证照片拍摄、头像拍摄用于人才库资料获取，是否同意获取相机权限？", "取消", "同意", new OnButtonClick() {
                            @Override
                            public void button01ClickListener() {

                            }

                            @Override
                            public void button02ClickListener() {
                                requestPermission(2);
                            }
                        });
                    } else {
                        requestPermission(2);
                    }
                }
            });
            bottomView.findViewById(R.id.tv00).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoWindow.dismiss(); //取消
                }
            });
        }
        // The popup is shown only if it is not already showing, so repeated taps do not stack
        // windows.
        if (!photoWindow.isShowing()) {
            photoWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
