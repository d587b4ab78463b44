/*
 * Gives fragments a lazy-loading base. onCreateView inflates the layout from setContentView() and
 * marks the view ready. Both view creation and visibility-hint changes run isCanLoadData, which
 * calls lazyLoad when the fragment is visible and stopLoad when it is hidden after a load. isInit
 * and isLoad are shared with subclasses, which may clear isInit to stop further loads. A
 * permission flow asks only for permissions not yet granted, and calls permissionSuccess when the
 * reply matches the stored request code and every result is granted.
 */
package com.belrovio.ui.fragment;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView, so it is null before the view exists; checkPermissions and
     * getDeniedPermissions pass it to ContextCompat and ActivityCompat.
     */
    public Activity activity;
    private View view;
    /**
     * 视图是否已初始化
     */
    protected boolean isInit = false;
    /**
     * Becomes true after the first lazyLoad; stopLoad runs only when this is set.
     */
    protected boolean isLoad = false;
    private int REQUEST_CODE_PERMISSION = 0x99;
    protected int apiCallType = 2;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        //布局View
        view = inflater.inflate(setContentView(), container, false);
        // Set before isCanLoadData so that a fragment already visible, such as the first page of a
        // pager, loads as soon as its view exists.
        isInit = true;
        /**初始化的时候去加载数据**/
        isCanLoadData();
        return view;
    }
    /**
     * 控制懒加载
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can call this before onCreateView; isCanLoadData then returns early, and the
        // load happens once the view is created.
        isCanLoadData();
    }

    /**
     * 加载状态
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        // lazyLoad runs on each visible call while isInit stays true, so a subclass that wants a
        // single load must clear isInit itself.
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();

            }
        }
    }

    /**
     * 设置布局
     */
    protected abstract int setContentView();

    /**
     * 可见时懒加载数据
     */
    protected abstract void lazyLoad();

    protected void stopLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting both flags makes a recreated view load again.
        isInit = false;
        isLoad = false;
    }

    protected View getContentView() {
        return view;
    }

    protected <T extends View> T findView(int id) {
        // Valid only after onCreateView; before that the content view is null.
        return (T) getContentView().findViewById(id);
    }
    public void setApiCallType(int callType){
        this.apiCallType=callType;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    public void requestPermission(String[] permissions, int REQUEST_CODE_PERMISSION) {
        this.REQUEST_CODE_PERMISSION = REQUEST_CODE_PERMISSION;

        if (checkPermissions(permissions)) {
            permissionSuccess(this.REQUEST_CODE_PERMISSION);
        } else {
            List<String> needPermissions = getDeniedPermissions(permissions);
            // Fragment.requestPermissions routes the reply to this fragment's
            // onRequestPermissionsResult rather than only to the host activity's.
            requestPermissions(needPermissions.toArray(new String[needPermissions.size()]), this.REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * 检测所有的权限是否都已授权
     *
     * @param permissions
     * @return
     */
    public boolean checkPermissions(String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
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
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }
    protected void permissionSuccess(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only full success is reported; a denial, or a reply for another code, calls nothing.
        if (requestCode == this.REQUEST_CODE_PERMISSION && allGranted(grantResults)) {
            permissionSuccess(this.REQUEST_CODE_PERMISSION);
        }
    }

    private boolean allGranted(int[] grantResults) {
        // An empty result array, which the system sends when the request is cancelled, counts as
        // not granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
