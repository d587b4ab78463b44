/*
 * Collects a talent profile on one form. Choice spinners are filled with education, sex, work
 * status, ages 0 to 70 and work years 0 to 30, and a date text is set from a date picker.
 * Provinces load from the server, and choosing a province loads its cities. Two image slots share
 * one bottom popup that offers a camera or the album, each behind a consent dialog and a
 * permission check. The slot tapped sets `type`, the source picked sets `fileType`, and
 * onActivityResult reads both, either to start a crop or to show the final image in the matching
 * slot.
 */
package alleren.com.ui.fragment.talent;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belrovio.callback.JSONCallback;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.ExtraUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ToastUtil;
import com.google.android.cameraview.TakePhotoActivity;
import com.google.gson.reflect.TypeToken;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.wildma.idcardcamera.camera.CameraActivity;
import com.wildma.idcardcamera.utils.PermissionUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.ChinaArea;
import alleren.com.bean.RetStringResult;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.ui.fragment.talent.adapter.SpinnerArrayAdapter;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;
import alleren.com.util.ConstantsUtil;

public class SettleTalentFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    Spinner mEducation; //学历
    Spinner mAge;         //年龄
    Spinner mSex;        //性别
    Spinner mWork;       //工作状态
    Spinner mWorkYear; //工作年限
    Spinner mProvince; //省
    Spinner mCity;      //市
    TextView mDate;      //日期
    ImageView mPick;      //图片
    ImageView mPickHead;  //头像
    String[] userEducationitem;
    String[] sexitem;
    String[] obtainstatusitem;
    /**
     * Filled by the first getArea reply in the same order as the province spinner's items, so a
     * spinner position indexes straight into it; it is null until that reply arrives.
     */
    List<ChinaArea> provincecity;//省
    PopupWindow photoWindow;
    /**
     * 1 when the ivPick slot was tapped, 3 for ivPickHead; it picks both the capture path in
     * requestPermission and the ImageView that onActivityResult fills.
     */
    int type;
    View bottomView;
    /**
     * Source image handed to the cropper; set only in the IMAGE_SELECT_RESULT_CODE branch of
     * onActivityResult.
     */
    Uri outputFileUri;
    /**
     * "camera" when openCamera started the capture, "photo" when openPhoto did; onActivityResult
     * uses it to tell a file-path result from a content Uri result.
     */
    String fileType;

    @Override
    protected int setContentView() {
        return R.layout.talent_settle_layout_1;
    }

    @Override
    protected void lazyLoad() {
        Log.e("ContentValues", "lazyLoad: " + activity);
        mEducation = (Spinner) findView(R.id.etXueLi);
        mAge = (Spinner) findView(R.id.etAge);
        mSex = (Spinner) findView(R.id.etSex);
        mWork = (Spinner) findView(R.id.etWork);
        mWorkYear = (Spinner) findView(R.id.etWorkYear);
        mProvince = (Spinner) findView(R.id.tvProvince);
        // The province listener is registered here, before setData, so the selection that follows
        // the province adapter being set is seen and starts the city load.
        mProvince.setOnItemSelectedListener(this);
        mCity = (Spinner) findView(R.id.tvCity);
        mDate = (TextView) findView(R.id.etDate);
        mDate.setOnClickListener(this);
        mPick = (ImageView) findView(R.id.ivPick);
        mPick.setOnClickListener(this);
        mPickHead = (ImageView) findView(R.id.ivPickHead);
        mPickHead.setOnClickListener(this);
        setData();
    }

   
    /**
     * Education, sex and work status come from string-array resources with item 0 pre-selected,
     * while age and work years are built in code. The province list arrives asynchronously through
     * getArea("0").
     */
    public void setData() {
        //学历
        userEducationitem = activity.getResources().getStringArray(R.array.userEducation_item);
        mEducation.setAdapter(adapter(userEducationitem));
        mEducation.setSelection(0, true);
        //学历
        userEducationitem = activity.getResources().getStringArray(R.array.userEducation_item);
        mEducation.setAdapter(adapter(userEducationitem));
        mEducation.setSelection(0, true);
        //性别
        sexitem = activity.getResources().getStringArray(R.array.sex_itme);
        mSex.setAdapter(adapter(sexitem));
        mSex.setSelection(0, true);
        //工作状态
        obtainstatusitem = activity.getResources().getStringArray(R.array.obtain_status);
        mWork.setAdapter(adapter(obtainstatusitem));
        mWork.setSelection(0, true);
        age();
        WorkLength();
        //省
        getArea("0");
    }

    /**
     * 年龄
     */
    public void age() {
        // 71 entries "0" through "70", so the selected position equals the age shown.
        String[] age = new String[71];
        for (int i = 0; i < age.length; i++) {
            age[i] = String.valueOf(i);
        }
        mAge.setAdapter(adapter(age));
    }

    /**
     * 工作年限
     */
    public void WorkLength() {
        // 31 entries "0" through "30"; position 5 shows "5" years.
        String[] WorkLength = new String[31];
        for (int i = 0; i < WorkLength.length; i++) {
            WorkLength[i] = String.valueOf(i);
        }
        mWorkYear.setAdapter(adapter(WorkLength));
    }

    /**
     * 地区
     */
    public void getArea(final String id) {
        // With "0" the reply fills the province spinner. Any other id is a province's areaId and
        // the reply fills the city spinner if that province is still selected.
        OkHttpUtils
                .post()
                .url(ApiKit.getInstance().getCities())
                .addParams("pId", id)
                .build()
                .execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show(R.string.tip_submit_fail);
                    }

                    @Override
                    public void onResponse(RetStringResult result, int callId) {
                        if (result != null) {
                            if (result.isOk()) {
                                // The anonymous subclass keeps the generic type
                                // ArrayList<ChinaArea> at runtime, so Gson can build a typed list.
                                TypeToken<ArrayList<ChinaArea>> type = new TypeToken<ArrayList<ChinaArea>>() {
                                };
                                // On success the message field carries the area list as JSON text,
                                // not a nested object.
                                List<ChinaArea> data = JsonUtil.fromJson(result.getMessage(), type);
                                if (id.equals("0")){
                                    provincecity=data;
                                    mProvince.setAdapter(adapter(getAreaItme(provincecity)));
                                }else if (id.equals(provincecity.get(mProvince.getSelectedItemPosition()).getAreaId())) {
                                    mCity.setAdapter(adapter(getAreaItme(data)));
                                }
                            } else {
                                ToastUtil.show(result.getMessage());
                            }
                        } else {
                            ToastUtil.show(R.string.tip_submit_fail);
                        }
                    }
                });
    }

    /**
     * Names are kept in list order so spinner position i matches data.get(i). An empty list gives
     * an empty array and an empty spinner.
     */
    private String[] getAreaItme(List<ChinaArea> data) {
        ArrayList<String> area=new ArrayList<>();
        for (ChinaArea chinaArea:data){
            area.add(chinaArea.getAreaName());
        }
        return area.toArray(new String[area.size()]);
    }

    private ArrayAdapter<String> adapter(String[] itme) {
        return new SpinnerArrayAdapter(activity, itme);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        getArea(provincecity.get(position).getAreaId());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }




    /**
     * 选择日期
     */
    public void DatePickerDialog() {
        // The dialog opens on today's date from the device calendar.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so monthOfYear 2 is written as 3. Months and
                // days are not zero-padded.
                mDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The camera screen returns a path directly, and that image goes straight into the
                // slot chosen by type.
                case 17:
                    String imagePath = CameraActivity.getImagePath(data);//得到裁剪后的照片路径
                    if (type == 1) {
                        CommonUtil.loadImage(mPick, imagePath, R.mipmap.card_positive);
                    } else {
                        CommonUtil.loadImage(mPickHead, imagePath, R.mipmap.card_positive);
                    }
                    break;
                // The cropper's output Uri is turned into a local file path before it is loaded
                // into the slot.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    String filepath = ExtraUtil.getLocalPath(activity, result.getUri());
                    if (type == 1) {
                        CommonUtil.loadImage(mPick, filepath, R.mipmap.card_positive);
                    } else {
                        CommonUtil.loadImage(mPickHead, filepath, R.mipmap.card_positive);
                    }
                    break;
                // The picked or captured image is not shown yet. It is sent to the cropper, whose
                // result comes back through the CROP_IMAGE_ACTIVITY_REQUEST_CODE branch.
                case ConstantsUtil.IMAGE_SELECT_RESULT_CODE:
                    if (data != null) {
                        //获取到Uri,通过Uri获取图片的路径
                        if ("camera".equals(fileType)) {
                            // For camera results the image arrives as a "filePath" extra. If that
                            // file is missing, outputFileUri keeps whatever value it already held.
                            File file = new File(data.getStringExtra("filePath"));
                            if (file.exists()) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    outputFileUri = Uri.fromFile(file);
                                } else {
                                    outputFileUri = FileProvider.getUriForFile(activity, "alleren.com.ruancoder.fileprovider", file);//通过FileProvider创建一个content类型的Uri
                                }
                            }
                        } else {
                            // Album picks deliver a content Uri in the Intent data.
                            outputFileUri = data.getData();
                        }
                        // The crop screen uses a rectangle with guidelines and allows rotation;
                        // its title reads "裁剪图片".
                        CropImage.activity(outputFileUri)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setActivityTitle("裁剪图片")
                                .setAllowRotation(true)
                                .start(activity);
                    }
                    break;
                // Marks the host activity's result as OK and closes it, ending the whole form.
                case 200:
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    break;
            }
        }

    }

    //弹出框点击事件

    private void getPopupWindow() {
        // The popup is built once; later calls only show it again if it is hidden.
        if (null != bottomView) {
            if (!photoWindow.isShowing()) {
                photoWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);// 显示弹出窗口
            }
            return;
        } else {
            // The first call inflates the popup layout and relabels its two options as camera
            // ("拍照") and album ("相册").
            bottomView = View.inflate(activity, R.layout.popup_sex, null);
            TextView photos = (TextView) bottomView.findViewById(R.id.tv01);
            TextView photo = (TextView) bottomView.findViewById(R.id.tv02);
            photos.setText("拍照");
            photo.setText("相册");
            photoWindow = CommonDialog.getPopupWindow(bottomView, R.style.bottomPopup, Gravity.BOTTOM);
            photos.setOnClickListener(new View.OnClickListener() {//拍照
                @Override
                public void onClick(View view) {
                    // The camera option shows a consent dialog first; only "同意" goes on to
                    // requestPermission(1), and "取消" does nothing.
                    CommonDialog.getDialog(activity, "权限获取提示", "示例应用将访问您的相机、相册用于身份证照片拍摄、头像拍摄用于人才库资料获取，是否同意获取相机权限？", "取消", "同意", new OnButtonClick() {
                        @Override
                        public void button01ClickListener() {
                        }

                        @Override
                        public void button02ClickListener() {
                            requestPermission(1);
                        }
                    });
                }
            });

            photo.setOnClickListener(new View.OnClickListener() {//相册
                @Override
                public void onClick(View view) {
                    // The album option uses the same consent text and passes 2, which
                    // requestPermission maps to openPhoto.
                    CommonDialog.getDialog(activity, "权限获取提示", "示例应用将访问您的相机、相册用于身份证照片拍摄、头像拍摄用于人才库资料获取，是否同意获取相机权限？", "取消", "同意", new OnButtonClick() {
                        @Override
                        public void button01ClickListener() {
                        }

                        @Override
                        public void button02ClickListener() {
                            requestPermission(2);
                        }
                    });
                }
            });

            // tv00 only closes the popup without starting anything.
            bottomView.findViewById(R.id.tv00).setOnClickListener(new View.OnClickListener() {//取消
                @Override
                public void onClick(View view) {
                    photoWindow.dismiss();
                }
            });
        }
        if (!photoWindow.isShowing()) {
            photoWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);// 显示弹出窗口
        }
    }

    private void requestPermission(int position) {
        // Checks storage and camera permissions with request code 19. When they are not all
        // granted, nothing is opened here.
        boolean granted = PermissionUtils.checkPermissionFirst(activity, 19, new String[]
                {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                });
        if (granted) {
            // Position 2 means album. Otherwise the camera path depends on the slot: type 3 uses
            // openCamera, and type 1 opens CameraActivity with type 1.
            if (position == 2) {
                openPhoto();
            } else if (type == 3) {
                openCamera();
            } else {
                CameraActivity.toCameraActivity(activity, type);
            }
        }
        // The popup is dismissed whether or not permission was granted.
        photoWindow.dismiss();
    }

    /**
     * With type 1 the ID-card camera opens in mode 3; any other type uses TakePhotoActivity, whose
     * result comes back under IMAGE_SELECT_RESULT_CODE.
     */
    public void openCamera() {
        fileType = "camera";
        if (type == 1) {
            CameraActivity.toCameraActivity(activity, 3);
        } else {
            Intent intent = new Intent(activity, TakePhotoActivity.class);
            startActivityForResult(intent, ConstantsUtil.IMAGE_SELECT_RESULT_CODE);
        }
    }

    public void openPhoto() {
        fileType = "photo";
        // ACTION_PICK on external images opens a gallery picker. If no app can handle it, nothing
        // starts and fileType is still set to "photo".
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startActivityForResult(intent, ConstantsUtil.IMAGE_SELECT_RESULT_CODE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.etDate:
                DatePickerDialog();
                break;
            case R.id.ivPick:
                getPopupWindow();
                // type is set after the popup is shown, but before any popup button can be tapped,
                // so the capture path still sees the right slot.
                this.type=1;
                break;
            case R.id.ivPickHead:
                getPopupWindow();
                this.type=3;
                break;
        }
    }
}
