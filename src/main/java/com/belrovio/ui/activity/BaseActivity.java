/*
 * Supplies a common base for the app's screens. onCreate registers the activity with the shared
 * ActivityManager stack and sets the layout a subclass returns. It then calls the subclass hooks
 * initView, getData and setData in that fixed order, and finally switches the status bar to dark
 * icons. Helpers look up the shared title, back and right-button views by id. A permission flow
 * checks the requested permissions, asks only for the missing ones, and reports the outcome
 * through permissionSuccess or permissionFail, matched by the request code stored in a field.
 * onDestroy removes the activity from the same stack it joined in onCreate.
 */
package com.belrovio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belrovio.R;
import com.belrovio.ui.view.CustomProgress;
import com.belrovio.util.ActivityManager;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有Activity的基类
 * 包含了dialog和view的加载工具类，
 * 包含了activity生命周期的管理
 * 子Activity需要重写该类的值
 */
public abstract class BaseActivity extends AutoLayoutActivity {

    /**
     * Same object as this; kept for subclasses and inner classes that need an Activity reference.
     */
    public Activity activity;
    /**
     * Created in onCreate before any subclass hook runs, so initView, getData and setData may
     * already show it.
     */
    public CustomProgress loadDialog;
    /**
     * Holds the last request code passed to requestPermission, and onRequestPermissionsResult
     * ignores results with any other code. It starts at 0x99 until the first request.
     */
    private int REQUEST_CODE_PERMISSION = 0x99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        loadDialog = new CustomProgress(this);
        //添加activity到堆栈
        ActivityManager.getActivityManager().addActivity(this);

        // 0: the subclass sets its ViewBinding's root itself in initView()
        int layoutId = getLayoutId(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // initView runs after the content view is set so findView can see the layout. getData then
        // setData follow, so setData can use what getData loaded.
        initView();
        getData();
        setData();
        // This runs after setData, and setSystemUiVisibility replaces the whole flag set. The
        // fullscreen layout flags from a fullScreen() call made inside the hooks are therefore
        // dropped here, and only LIGHT_STATUS_BAR remains.
        changeStatusBarTextImgColor(true);
    }
    public void fullScreen() {
        // Lets content draw beneath the status bar while keeping layout insets stable; with the
        // transparent color below, the status bar shows over the content.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    protected abstract int getLayoutId(Bundle savedInstanceState);

    /**
     * 寻找View
     *
     * @param id
     * @param <T>
     * @return
     */
    protected <T extends View> T findView(int id) {
        // Unchecked cast: the caller's target type decides T, so a mismatch shows up as a
        // ClassCastException where the result is assigned, and an unknown id yields null.
        return (T) findViewById(id);
    }

    /**
     * 初始化控件，寻找View通过dvinviewbyid
     */
    protected abstract void initView();

    /**
     * 获取数据，初始化数据
     */
    protected abstract void getData();

    /**
     * 给控件赋值
     */
    protected abstract void setData();

    /**
     * 返回按钮
     */
    public ImageButton backClick() {
        // The current layout must contain a view with id back that is an ImageButton; otherwise
        // the cast fails or setOnClickListener throws on null.
        ImageButton button = (ImageButton) findViewById(R.id.back);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return button;
    }
    /**
     * 更改导航栏文字颜色(6.0及以上版本)
     *
     * @param dart true：黑色字体图标，false ：白色字体图标
     */
    public void changeStatusBarTextImgColor(boolean dart) {
        if (dart) {
            // Sets only the light flag, so any other system UI flags previously set on the decor
            // view are cleared. The light flag takes effect from API 23.
            this.getWindow().getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏
        } else {
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag, including the light status
            // bar flag and any fullscreen layout flags.
            this.getWindow().getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_VISIBLE);//状态栏
        }
    }
    /**
     * 标题
     *
     * @param titleName
     */
    public TextView setCenterTitle(String titleName) {
        // Requires a TextView with id title in the current layout.
        TextView tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText(titleName);
        return tv_title;
    }
    public ImageButton rightClick() {


        // Uses the same btn_right id as rightImageClick and rightButton; here a click closes the
        // activity, just like the back button.
        ImageButton button = (ImageButton) findViewById(R.id.btn_right);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return button;
    }
    public ImageButton rightImageClick() {
        ImageButton button = (ImageButton) findViewById(R.id.btn_right);
        return button;
    }
    public TextView rightButton() {
        // Casts btn_right to TextView, so this only works when the layout declares btn_right as a
        // TextView; rightImageClick expects an ImageButton for the same id.
        TextView button = (TextView) findViewById(R.id.btn_right);
        return button;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //栈中移除activity
        ActivityManager.getActivityManager().finishActivity(this);
    }
    public void requestPermission(String[] permissions, int REQUEST_CODE_PERMISSION) {
        // Stored before any callback so onRequestPermissionsResult can match the reply. A second
        // request overwrites it, and replies carrying the earlier code are then ignored.
        this.REQUEST_CODE_PERMISSION = REQUEST_CODE_PERMISSION;

        // When everything is already granted, success is reported synchronously with no system
        // dialog.
        if (checkPermissions(permissions)) {
            permissionSuccess(this.REQUEST_CODE_PERMISSION);
        } else {
            List<String> needPermissions = getDeniedPermissions(permissions);
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), this.REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * 检测所有的权限是否都已授权
     *
     * @param permissions
     * @return
     */
    public boolean checkPermissions(String[] permissions) {
        // Below API 23 permissions are granted at install time, so the check reports success
        // there. An empty array also returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions
     * @return
     */
    private List<String> getDeniedPermissions(String[] permissions  ) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            // A permission is requested again when it is not granted or when the system says a
            // rationale should be shown.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for other request codes only pass through to super.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (verifyPermissions(grantResults)) {
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                permissionFail(REQUEST_CODE_PERMISSION);
            }
        }
    }

    /**
     * 确认所有的权限是否都已授权
     *
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns true for an empty array, since no entry is rejected.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    private void startAppSettings() {
        // Opens the system's app details screen for this package, where the user can change
        // permissions by hand; the data URI has the form package: followed by the package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
    /**
     * Hooks for subclasses; both default to doing nothing, and requestCode is the code given to
     * requestPermission.
     */
    protected void permissionSuccess(int requestCode) {
    }
    protected void permissionFail(int requestCode) {
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
