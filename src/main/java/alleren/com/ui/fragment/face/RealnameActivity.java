/*
 * Runs a real-name verification screen. It loads the user's current review state, lets the user
 * capture or pick photos of both ID card sides and a face photo, uploads each image as Base64, and
 * submits the recognized and edited identity fields. Card photos go from the photo popup through
 * permission checks to either the ID card camera or a camera/gallery screen plus crop, and end in
 * setImagePath, which uploads the image and runs OCR to fill the form. The server locations of
 * uploaded images live in static fields that isnull requires before Updata posts the form. The
 * instance field type, set when a card view is tapped, decides which side each returned image
 * belongs to.
 */
package alleren.com.ui.fragment.face;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belrovio.interfaces.OnClickBack;
import com.belrovio.interfaces.OnOkCancelListener;
import com.belrovio.logger.Logger;
import com.belrovio.util.DialogUtil;
import com.belrovio.util.ExtraUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.ToastUtil;
import com.belrovio.util.glide.GlideUtil;
import com.google.android.cameraview.TakePhotoActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.wildma.idcardcamera.camera.CameraActivity;
import com.wildma.idcardcamera.utils.PermissionUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import alleren.com.R;
import alleren.com.bean.ExamSubjectBean;
import alleren.com.bean.OcrResult;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.presenter.view.ISubjectView;
import alleren.com.task.OcrTask;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.BaseActivity;
import alleren.com.ui.comment.utlis.HttpJsonUtlis;
import alleren.com.ui.fragment.coursevideo.VideoFragment;
import alleren.com.ui.fragment.coursevideo.bean.MineCourseBean;
import alleren.com.ui.fragment.face.bean.CardBackBean;
import alleren.com.ui.fragment.face.utli.Base64IMG;
import alleren.com.ui.fragment.face.utli.BitmapUtils;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;
import alleren.com.util.ConstantsUtil;
import alleren.com.util.LogUtils;

public class RealnameActivity extends BaseActivity implements ISubjectView, View.OnClickListener {
    @Override
    protected void onDestroy() {
        // Clearing the static views makes the null checks in bitmaptoString's upload callback skip
        // loading images into views of a finished activity. The static path strings are not
        // cleared, so they carry over to the next instance of this screen.
        super.onDestroy();
        userHead = null;
        cardPositive = null;
        cardNegative = null;
    }

    /**
     * Choice lists for the nation and sex dialogs, filled in setData and indexed directly by the
     * tapped row.
     */
    private String[] nationitme;        //民族
    private String[] sexitme;        //性别

    Activity mActivity;
    TextView phone, cardid, uname, content;
    View bottomView, realname2, realname1, btnSubmit, ivBack;
    PopupWindow photoWindow;
    Button button;
    /**
     * Static so that the static upload and face methods can refresh the previews; each is null
     * before initView runs and after onDestroy.
     */
    private static ImageView cardPositive, cardNegative, userHead;  //身份证正面,身份证反面，头像
    /**
     * Set to "camera" by openCamera or "photo" by openPhoto; onActivityResult uses it to choose
     * between a file path extra and the returned data URI.
     */
    String fileType;
    /**
     * Which image the next capture is for: 1 is the front card side and 2 the back, set by the
     * card view clicks. requestPermission also routes 3 to openCamera, and setImagePath ignores
     * any value other than 1 or 2.
     */
    int type;
    TextView useraddress;
    TextView userName;
    TextView cardIdNum;
    TextView userSex;
    TextView userNation;
    EditText fz, yx;
    /**
     * Form values that isnull copies from the views (setCardInfo also sets some of them after OCR)
     * and that Updata posts.
     */
    String name, sex, nation, idNumber, address, fazheng, youxiao;
    /**
     * Server locations returned by the image upload, each empty until an upload of that kind
     * succeeds; isnull refuses to submit while any of them is empty.
     */
    private static String headPath = "", cardUpPath = "", cardDownPath = "";  //头像，身份证正面,身份证反面
    /**
     * Image handed to the cropper. If the camera file does not exist, this keeps its previous
     * value.
     */
    Uri outputFileUri;

    @Override
    protected void initView() {
        mActivity = this;
        userHead = findViewById(R.id.userHead);
        userHead.setOnClickListener(this);
        // Placeholder previews are decoded from embedded Base64 constants; the back card view
        // keeps the image from its layout.
        userHead.setImageBitmap(base64ToBitmap(Base64IMG.face));

        cardPositive = findViewById(R.id.ivPick);//正面
        cardPositive.setOnClickListener(this);
        cardNegative = findViewById(R.id.cardNegative);//反面
        cardNegative.setOnClickListener(this);
        cardPositive.setImageBitmap(base64ToBitmap(Base64IMG.card));

        button = findViewById(R.id.btn);
        button.setOnClickListener(this);

        useraddress = findViewById(R.id.address);
        userName = findViewById(R.id.userName);
        cardIdNum = findViewById(R.id.cardIdNum);
        userSex = findViewById(R.id.userSex);
        fz = findViewById(R.id.fazhengjiguan);
        yx = findViewById(R.id.youxiaoqi);
        userSex.setOnClickListener(this);
        userNation = findViewById(R.id.userNation);
        userNation.setOnClickListener(this);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        //审核状态提示
        content = findViewById(R.id.content);
        //显示个人信息
        uname = findViewById(R.id.user_name);
        phone = findViewById(R.id.phone);
        cardid = findViewById(R.id.card_id);

        //审核提示布局控件Id
        realname2 = findViewById(R.id.realname2);
        //识别身份证布局控件Id
        realname1 = findViewById(R.id.realname1);
        //提示布局确认按钮控件Id
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

    }

    @Override
    protected void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserTask.getInstance().getUserId());
        // Fetches the user's review state; a network error is ignored, and the layout stays as
        // inflated.
        OkHttpUtils.post().params(params).url(ApiKit.getInstance().getAll()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                MineCourseBean mineCourseBean = MineCourseBean.objectFromData(response);
                int state = mineCourseBean.getState();
                // Published through a static field of VideoFragment so that code outside this
                // screen sees the latest state.
                VideoFragment.state = state;
                if (state == 1) {//审核状态成功
                    uname.setText(mineCourseBean.getUser().getUser_name());
                    phone.setText(mineCourseBean.getUser().getUser_phone());
                    String id_number = mineCourseBean.getUser().getId_number();
                    // Masks everything except the first four and last four characters. For
                    // example, an 18-character number keeps indexes 0–3 and 14–17, and the 10
                    // characters between them become asterisks. String.replace swaps every
                    // occurrence of that middle part, and the mask is always ten asterisks.
                    String substring = id_number.substring(4, id_number.length() - 4);
                    cardid.setText(mineCourseBean.getUser().getId_number().replace(substring, "**********"));
                }
                // States 2 and -2 hide the review notice layout. For -1 and 0 the notice stays and
                // only its text changes; -1 also shows the button that hides the notice.
                if (state == 2 || state == -2) {
                    realname2.setVisibility(View.GONE);
                }
                if (state == -1) {//审核失败
                    content.setText("审核不通过重新认证" + "\n" + mineCourseBean.getFailCause());
                    btnSubmit.setVisibility(View.VISIBLE);
                }
                if (state == 0) {//审核中
                    content.setText("审核中，三个工作日完成审核");
                }
            }
        });
    }

    @Override
    protected void setData() {
        // Must run before the sex or nation dialog opens, because those dialogs index these arrays
        // directly.
        nationitme = activity.getResources().getStringArray(R.array.nation_itme);
        sexitme = activity.getResources().getStringArray(R.array.sex_itme);
    }

    /**
     * 压缩图片并转换成base64
     *
     * @param bitmap
     * @return
     */
    public static String compressMatrix(Bitmap bitmap) {//图片压缩
        // StringKB estimates the encoded JPEG size in KB. Below 2048, the full-size image is
        // encoded at quality 100 without scaling.
        if (StringKB(bitmap) < 2048) {//小于2MB
            return Base64(bitmap, 100);
        }
        Matrix matrix = new Matrix();
        // Halving both dimensions keeps a quarter of the pixels; for example, 4000×3000 becomes
        // 2000×1500.
        matrix.setScale(0.5f, 0.5f);
        Bitmap mBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        //小于10kb
        if (StringKB(mBitmap) < 10) {
            return Base64(mBitmap, 30);
        }
        String base64 = Base64(mBitmap, 100);
        // If the scaled encoding comes out empty, the unscaled bitmap is encoded instead.
        if (base64.isEmpty()) {
            return Base64(bitmap, 100);
        }
        return base64;
    }

    /**
     * Encodes as JPEG at quality i (0–100) and returns Base64 with Android's DEFAULT flags, which
     * wrap the output with newline characters.
     */
    public static String Base64(Bitmap mBitmap, int i) {//Bitmap转换成base64
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, i, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Approximates the decoded size by dropping two of every eight Base64 characters, since four
     * characters carry three bytes. For example, 4096 characters give 4096 - 512*2 = 3072 bytes,
     * and 3072 / 1024 = 3 KB. The newlines that DEFAULT inserts are counted too, and integer
     * division rounds down.
     */
    public static int StringKB(Bitmap mBitmap) {//以KB为单位
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String encode = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        int MB = encode.getBytes().length;
        int size = (MB - (MB / 8) * 2) / 1024;
        return size;
    }

    /**
     * 获取图片的大小（进行了编码）
     *
     * @param imageBase64Str
     * @return
     */
    public static Integer imageSize(String imageBase64Str) {
        // Cuts the string at the first '=' so padding is not counted, but only when that index is
        // above 0. The length minus a quarter then approximates the byte count; for example, 16
        // characters give 16 - 2*2 = 12.
        int equalIndex = imageBase64Str.indexOf("=");
        if (imageBase64Str.indexOf("=") > 0) {
            imageBase64Str = imageBase64Str.substring(0, equalIndex);
        }
        Integer strLength = imageBase64Str.length();
        System.out.println("imageBase64Str Length = " + strLength);
        Integer size = strLength - (strLength / 8) * 2;
        return size;
    }

    /**
     * @param bytes 字节数
     * @return 结果字符串返回以KB/MB为单位
     */
    public static String bytesToKB(long bytes) {
        // Divides with one decimal place, rounded down. For example, 1,572,864 bytes give 1.5, so
        // the result is "1.5MB". Exactly 1,048,576 gives 1.0, which is not above 1, so the method
        // falls through and returns "1024.0KB".
        BigDecimal fileSize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        float returnValue = fileSize.divide(megabyte, 1, BigDecimal.ROUND_DOWN)
                .floatValue();
        if (returnValue > 1) {
            return (returnValue + "MB");
        }
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = fileSize.divide(kilobyte, 1, BigDecimal.ROUND_DOWN)
                .floatValue();
        return (returnValue + "KB");
    }

    /**
     * Uploads one image as Base64 and records where the server stored it. type is sent as
     * uploadType and also decides how source is read: "tou" means source is a Bitmap, and any
     * other value means a file path decoded from disk. mode matters only for the face image.
     */
    public static void bitmaptoString(Object source, String type, int mode) {

        String imgBbase64toString = "";
        Bitmap sourceBitmap = null;
        //压缩图片
        if (type.equals("tou")) {
            sourceBitmap = (Bitmap) source;
        } else {
            sourceBitmap = BitmapFactory.decodeFile((String) source);
        }
        // The bitmap is reduced by BitmapUtils.compBitmap and then encoded as JPEG at quality 50
        // before upload.
        Bitmap bitmap = BitmapUtils.compBitmap(sourceBitmap, 100);
        imgBbase64toString = Base64(bitmap, 50);
        HashMap<String, String> params = new HashMap<>();
        params.put("uploadType", type);
        params.put("textImage", imgBbase64toString);
        params.put("userId", UserTask.getInstance().getUserId());
        OkHttpUtils.post().params(params).url(ApiKit.getInstance().getreceiveImage()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("图片上传失败\n失败原因：" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply must carry a boolean isOk. On success, message holds the stored image
                // location; on failure, it holds text shown to the user. A missing key or
                // malformed JSON ends in the catch block's toast.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean isOk = jsonObject.getBoolean("isOk");
                    if (isOk) {
                        if (type.equals("tou")) {//头像
                            headPath = jsonObject.getString("message");
                            if (userHead != null) {
                                // The timestamp query makes each URL unique, so the image loader
                                // fetches the new upload instead of reusing a cached image stored
                                // under the same path.
                                GlideUtil.loadImage(userHead, headPath + "?" + System.currentTimeMillis(), R.mipmap.dianjishangchuan);
                            }
                            // Also published to VideoFragment for use outside this screen.
                            VideoFragment.BASE64IMAGEURL = headPath;
                            // Only mode 3 sends the follow-up request that sets the uploaded face
                            // as the user's head image; setBitmap passes 3 for any mode other than
                            // 1.
                            if (mode == 3) {
                                // A GET request carrying userId and the new path in its query
                                // string; a network error or a reply that is not ok shows a toast.
                                OkHttpUtils.get()
                                        .url("https://www.exampleapp.example/mixAdmin/" + "authentication/updateHeadImage?" +
                                                "userId=" + UserTask.getInstance().getUserId() + "&headImg=" + headPath)
                                        .build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        ToastUtil.show("头像更新失败\n失败原因：" + e.getMessage());
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        // Despite its name, isFail returns the reply's isOk.
                                        if (!HttpJsonUtlis.isFail(response)) {
                                            ToastUtil.show("头像更新失败\n失败原因：" + HttpJsonUtlis.getMsg(response));
                                        }
                                    }
                                });
                            }

                        } else if (type.equals("cardPositive")) {//上传身份证正面
                            cardUpPath = jsonObject.getString("message");
                            if (cardPositive != null) {
                                CommonUtil.loadImage(cardPositive, cardUpPath + "?" + System.currentTimeMillis(), R.mipmap.card_positive);
                            }
                        } else {//上传身份证反面
                            cardDownPath = jsonObject.getString("message");
                            if (cardNegative != null) {
                                CommonUtil.loadImage(cardNegative, cardDownPath + "?" + System.currentTimeMillis(), R.mipmap.card_positive);
                            }
                        }
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    ToastUtil.show("图片上传失败\n失败原因：" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void refreshAdapter(List<ExamSubjectBean> list) {
    }

    @Override
    public void showLoadingView() {
        // loadDialog is shown around OCR and form submission and closed again in their callbacks.
        loadDialog.show();
    }

    @Override
    public void closeLoadingView() {
        loadDialog.dismiss();
    }

    @Override
    public void showDialogSure(String title, String msg, String tishi, boolean flag, OnClickBack mCallBack) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname;
    }

    /**
     * 给EditText设置是否可编辑
     */
    public void setEditTextEnable(EditText editText, boolean isEnable) {

        // Turning off focus, long-press and input type makes the field read-only while keeping its
        // text. Back-side OCR uses this to lock recognized values and to unlock the fields for
        // manual entry when recognition fails.
        editText.setFocusable(isEnable);
        editText.setFocusableInTouchMode(isEnable);
        editText.setLongClickable(isEnable);
        editText.setInputType(isEnable ? EditorInfo.TYPE_CLASS_TEXT : EditorInfo.TYPE_NULL);
    }

    /**
     * 设置人脸信息图片
     *
     * @param face 人脸数据，保存失败时为空
     */
    public static void setBitmap(Bitmap face, int mode) {
        // Takes a captured face bitmap. A null bitmap only shows a toast. Mode 1 uploads with mode
        // 2; any other value uploads with mode 3, which also updates the stored head image.
        if (face == null) {
            ToastUtil.show("人脸数据，保存失败");
        } else {
            if (mode == 1) {
                bitmaptoString(face, "tou", 2);
            } else {
                bitmaptoString(face, "tou", 3);
            }
        }

    }

    public static Bitmap base64ToBitmap(String base64) {// base64转成bitmap
        // Decodes with DEFAULT flags; BitmapFactory returns null if the bytes are not a decodable
        // image.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Returns true when everything is filled in, and false otherwise. It also copies every view's
     * text into the form fields that Updata posts, so it must run before posting. The checks stop
     * at the first empty value, whose toast names it, and the last three checks require all three
     * uploaded image paths.
     */
    public boolean isnull() {
        name = userName.getText().toString();
        sex = userSex.getText().toString();
        nation = userNation.getText().toString();
        idNumber = cardIdNum.getText().toString();
        address = useraddress.getText().toString();
        fazheng = fz.getText().toString();
        youxiao = yx.getText().toString();
        if (name.isEmpty()) {
            ToastUtil.show("姓名为空");
            return false;
        }
        if (sex.isEmpty()) {
            ToastUtil.show("性别为空");
            return false;
        }
        if (nation.isEmpty()) {
            ToastUtil.show("民族为空");
            return false;
        }
        if (idNumber.isEmpty()) {
            ToastUtil.show("身份证号为空");
            return false;
        }
        if (address.isEmpty()) {
            ToastUtil.show("地址为空");
            return false;
        }
        if (fazheng.isEmpty()) {
            ToastUtil.show("发证机关为空");
            return false;
        }
        if (youxiao.isEmpty()) {
            ToastUtil.show("有效期为空");
            return false;
        }
        if (headPath.isEmpty()) {
            ToastUtil.show("上传头像");
            return false;
        }
        if (cardUpPath.isEmpty()) {
            ToastUtil.show("上传身份证正面");
            return false;
        }
        if (cardDownPath.isEmpty()) {
            ToastUtil.show("上传身份证反面");
            return false;
        }
        return true;

    }

    /**
     * Posts the form only after isnull passes. Both callbacks close the loading view before
     * showing anything.
     */
    public void Updata() {//提交更新
        if (isnull()) {
            showLoadingView();
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", UserTask.getInstance().getUserId());
            params.put("name", name);
            params.put("sex", sex);
            params.put("idNumber", idNumber);
            params.put("nation", nation);
            params.put("address", address);
            params.put("head", headPath);
            params.put("front", cardUpPath);
            params.put("back", cardDownPath);
            params.put("authority", fazheng);
            params.put("validDate", youxiao);
            OkHttpUtils.post().params(params).url(ApiKit.getInstance().getrealName()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    closeLoadingView();
                    ToastUtil.show("提交失败！！");
                }

                @Override
                public void onResponse(String response, int id) {
                    closeLoadingView();
                    try {
                        final JSONObject jsonObject = new JSONObject(response);
                        boolean isOk = jsonObject.getBoolean("isOk");
                        // On rejection, the server's msg is shown in a dialog whose button
                        // handlers do nothing, so the form stays open for correction. On success,
                        // the OK handler finishes the activity.
                        if (!isOk) {
                            DialogUtil.getInstance().showDialogTwo(mActivity, "提示", jsonObject.getString("msg"), "确定", "取消", new OnOkCancelListener() {
                                @Override
                                public void okClick() {
                                }

                                @Override
                                public void cancelClick() {
                                }
                            });
                        } else {
                            DialogUtil.getInstance().showDialogTwo(mActivity, "提示", "提交成功，等待审核", "确定", "取消", new OnOkCancelListener() {
                                @Override
                                public void okClick() {
                                    mActivity.finish();
                                }

                                @Override
                                public void cancelClick() {
                                }
                            });
                        }
                    } catch (JSONException e) {
                        ToastUtil.show("提交失败！！");
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * Fills the front-side fields from OCR and appends 族 to the recognized nation. The sex and
     * nation views can still be changed later through their dialogs.
     */
    public void setCardInfo(OcrResult.ResultListBean.DataBean data) {//身份证信息设置
        name = data.getName();
        sex = data.getSex();
        nation = data.getNation() + "族";
        idNumber = data.getId();
        address = data.getAddress();
        userName.setText(name);
        userNation.setText(nation);
        userSex.setText(sex);
        cardIdNum.setText(idNumber);
        useraddress.setText(address);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here; every result is still passed to the superclass
        // afterwards.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Result of the ID card camera; its image path goes straight to setImagePath
                // without cropping.
                case 17://身份证识别
                    setImagePath(CameraActivity.getImagePath(data));
                    break;
                case 200:
                    // Reports success to the calling screen and closes this one.
                    activity.setResult(RESULT_OK);
                    activity.finish();
                    break;
                // Cropped image from the camera or gallery route; its URI is turned into a local
                // file path for upload and OCR.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    String path = ExtraUtil.getLocalPath(activity, result.getUri());
                    setImagePath(path);
                    break;
                case ConstantsUtil.IMAGE_SELECT_RESULT_CODE:
                    if (data != null) {
                        // The photo screen returns a file path extra, while the gallery returns a
                        // content URI in data.
                        if ("camera".equals(fileType)) {//拍照
                            File file = new File(data.getStringExtra("filePath"));
                            if (file.exists()) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    outputFileUri = Uri.fromFile(file);
                                } else {
                                    outputFileUri = FileProvider.getUriForFile(
                                            activity,
                                            "alleren.com.fileprovider",
                                            file);
                                }
                            }
                        } else {//相册
                            outputFileUri = data.getData();
                        }
                        // Every camera or gallery image passes through a rectangular crop with
                        // rotation allowed; the crop result comes back under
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
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Common end point of all card capture routes. An empty path is ignored; otherwise type
     * decides the side. The image upload and OcrTask are started together, and the loading view
     * tracks only the OCR.
     */
    private void setImagePath(String selectedImagePath) {//身份证识别
        if (TextUtils.isEmpty(selectedImagePath)) {
            return;
        }
        if (type == 1) {
            bitmaptoString(selectedImagePath, "cardPositive", 0);
            showLoadingView();
            new OcrTask(new CommonCallBack() {
                @Override
                public void success(String... objects) {
                    Logger.getDefaultLogger().e("身份识别信息：" + objects[0]);
                    OcrResult ocrResult = JsonUtil.fromJson(objects[0], OcrResult.class);
                    List<OcrResult.ResultListBean> result_list = ocrResult.getResult_list();
                    // Only the first result entry is read, and its message must be exactly "OK"
                    // before any field is filled.
                    if (!ListUtils.isEmpty(result_list)) {
                        if ("OK".equals(result_list.get(0).getMessage())) {
                            OcrResult.ResultListBean.DataBean data = result_list.get(0).getData();
                            setCardInfo(data);
                        } else {
                            ToastUtil.show("识别失败");
                        }
                    } else {
                        ToastUtil.show("识别失败");
                    }
                    closeLoadingView();
                }

                @Override
                public void fail(int code, String message) {
                    closeLoadingView();
                    Logger.getDefaultLogger().e("身份证识别错误信息：" + message);
                    ToastUtil.show(message);
                }
            }).execute(selectedImagePath);
        } else if (type == 2) {
            // The back side passes 1 as OcrTask's second argument and parses the reply into a
            // different bean that holds the issuing authority and validity date.
            bitmaptoString(selectedImagePath, "cardNegative", 0);
            showLoadingView();
            new OcrTask(new CommonCallBack() {
                @Override
                public void success(String... objects) {
                    Logger.getDefaultLogger().e("身份识别信息：" + objects[0]);
                    LogUtils.e("身份识别信息：" + objects[0]);
                    CardBackBean cardBackBean = CardBackBean.objectFromData(objects[0]);
                    List<CardBackBean.ResultListDTO> result_list = cardBackBean.getResult_list();
                    if (!ListUtils.isEmpty(result_list)) {
                        if ("OK".equals(result_list.get(0).getMessage())) {
                            CardBackBean.ResultListDTO.DataDTO data = result_list.get(0).getData();
                            fz.setText(data.getAuthority());
                            yx.setText(data.getValid_date());
                            // Recognized values are locked. Each failure path below unlocks both
                            // fields so the user can type them.
                            setEditTextEnable(fz, false);
                            setEditTextEnable(yx, false);
                        } else {
                            setEditTextEnable(fz, true);
                            setEditTextEnable(yx, true);
                            ToastUtil.show("识别失败");
                        }
                    } else {
                        setEditTextEnable(fz, true);
                        setEditTextEnable(yx, true);
                        ToastUtil.show("识别失败");
                    }
                    closeLoadingView();
                }

                @Override
                public void fail(int code, String message) {
                    closeLoadingView();
                    setEditTextEnable(fz, true);
                    setEditTextEnable(yx, true);
                    Logger.getDefaultLogger().e("身份证识别错误信息：" + message);
                    ToastUtil.show(message);
                }
            }, 1).execute(selectedImagePath);
        }
    }

    @Override
    public void onClick(View v) {
        // For the card views, the popup is shown before type is set. This order works because type
        // is read only after a later tap inside the popup.
        switch (v.getId()) {
            case R.id.ivPick:
                getPopupWindow();
                type = 1;
                break;
            case R.id.cardNegative:
                getPopupWindow();
                type = 2;
                break;
            case R.id.btn:
                Updata();
                break;
            // The face photo comes from FaceVerifyActivity rather than the popup. The preview is
            // cleared first; bitmaptoString's upload callback later loads the stored image into
            // it.
            case R.id.userHead://头像
                CommonDialog.getDialog(activity, "权限获取提示", "示例课堂将访问您的相机、相册用于身份证照片拍摄、头像拍摄用于实名认证，是否同意获取相机权限？", "取消", "同意", new OnButtonClick() {
                    @Override
                    public void button02ClickListener() {
                        //上传头像
                        userHead.setImageBitmap(null);
                        Intent intent = new Intent(mActivity, FaceVerifyActivity.class);
                        intent.putExtra("type", "人脸采集");
                        startActivity(intent);
                    }

                    @Override
                    public void button01ClickListener() {

                    }
                });

                break;
            case R.id.userSex:
                showSexDialog();
                break;
            case R.id.userNation:
                showNationDialog();
                break;
            case R.id.ivBack:
                mActivity.finish();
                break;
            case R.id.btnSubmit://隐藏审核提示布局
                realname2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Items come from sexitme; the tapped index picks the text, which isnull reads back on submit.
     */
    private void showSexDialog() {  //进行性别的选择
        AlertDialog.Builder build = new AlertDialog.Builder(mActivity);
        build.setTitle("性别");
        build.setItems(sexitme, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String itme = sexitme[which];
                userSex.setText(itme);
                dialog.dismiss();
            }
        });
        build.show();
    }

    /**
     * Same pattern as the sex dialog, using nationitme.
     */
    private void showNationDialog() {   //进行民族的选择
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("民族");
        builder.setItems(nationitme, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String itme = nationitme[which];
                userNation.setText(itme);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The popup view and its listeners are created on first use and reused afterwards; later calls
     * only show the popup if it is hidden. Both choices share the same permission flow and differ
     * only in the value passed to requestPermission: 1 for the camera route and 2 for the gallery.
     */
    private void getPopupWindow() {//显示弹出菜单
        if (null == bottomView) {
            bottomView = View.inflate(activity, R.layout.popup_sex, null);
            TextView tv01 = bottomView.findViewById(R.id.tv01);
            TextView tv02 = bottomView.findViewById(R.id.tv02);
            tv01.setText("拍照");
            tv02.setText("相册");
            photoWindow = CommonDialog.getPopupWindow(bottomView, R.style.bottomPopup, Gravity.BOTTOM);
            tv01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When checkPermissions returns true, the request runs at once. Otherwise an
                    // explanation dialog comes first, and only its agree button continues.
                    if (checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
                        requestPermission(1); //拍摄照片
                    } else {
                        CommonDialog.getDialog(activity, "权限获取提示", "示例课堂将访问您的相机、相册用于身份证照片拍摄、头像拍摄用于实名认证，是否同意获取相机权限？", "取消", "同意", new OnButtonClick() {
                            @Override
                            public void button01ClickListener() {
                            }

                            @Override
                            public void button02ClickListener() {
                                requestPermission(1); //拍摄照片
                            }
                        });
                    }
                }
            });
            tv02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
                        requestPermission(2); //相册
                    } else {
                        CommonDialog.getDialog(activity, "权限获取提示", "示例课堂将访问您的相机、相册用于身份证照片拍摄、头像拍摄用于实名认证，是否同意获取相机权限？", "取消", "同意", new OnButtonClick() {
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
        if (!photoWindow.isShowing()) {
            photoWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    private void requestPermission(int extra) {//权限判断
        // The popup is dismissed whether or not checkPermissionFirst succeeds. When it returns
        // false, nothing is opened and the user has to tap again.
        if (PermissionUtils.checkPermissionFirst(activity, 19,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA})) {
            if (extra == 2) {
                openPhoto();
            } else {
                // Type 3 uses the general photo screen followed by the crop. Card types 1 and 2
                // open the ID card camera with the side as its argument.
                if (type == 3) {
                    openCamera();
                } else {
                    CameraActivity.toCameraActivity(activity, type);
                }
            }
        }
        photoWindow.dismiss();
    }

    public void openCamera() {//拍摄照片
        // Setting fileType before starting lets onActivityResult read the file path extra instead
        // of the data URI.
        fileType = "camera";
        startActivityForResult(new Intent(activity, TakePhotoActivity.class), ConstantsUtil.IMAGE_SELECT_RESULT_CODE);
        Logger.getDefaultLogger().e("点击拍照：" + ConstantsUtil.IMAGE_SELECT_RESULT_CODE);
    }

    public void openPhoto() {//图片选择
        fileType = "photo";
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // resolveActivity returns null when no app can pick images; in that case nothing is
        // started, which avoids an ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startActivityForResult(intent, ConstantsUtil.IMAGE_SELECT_RESULT_CODE);
        }
    }

}
