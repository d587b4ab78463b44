/*
 * Singleton of helpers that build explicit Intents with fixed extra keys ("webPath", "title",
 * "isHasMore", "position", "lookBean") and start the target at once. Web pages open in WebActivity
 * or UserWebActivity, and images open in the portrait or landscape detail screens. Two
 * jumpActivity overloads use startActivityForResult, so results come back to the calling
 * activity's onActivityResult.
 */
package alleren.com.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.belrovio.ui.activity.WebActivity;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.ToastUtil;

import alleren.com.ui.activity.ImageDetailActivity;
import alleren.com.ui.activity.ImageLandDetailActivity;
import alleren.com.ui.activity.UserWebActivity;
import alleren.com.util.ConstantsUtil;

/**
 * 类名   ：IntentTask
 * 功能   ：对Activity跳转进行封装
 */
public class IntentTask {

    public static IntentTask getInstance() {
        return IntentHolder.intentTask;
    }

    private static class IntentHolder {
        private static final IntentTask intentTask = new IntentTask();
    }

    private IntentTask() {
    }


    /**
     * 跳转到web界面
     *
     * @param context 上下文
     * @param path    网址
     * @param isMore  是否显示更多
     */
    public void jumpWebActivity(Context context, String path, String title, boolean isMore) {

        // No FLAG_ACTIVITY_NEW_TASK is set, so context must be an Activity; starting from a
        // non-activity context without that flag is rejected by Android.
        final Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webPath", path);
        intent.putExtra("title", title);
        intent.putExtra("isHasMore", isMore);
        context.startActivity(intent);
    }

    /**
     * 拨打电话
     *
     * @param phone 电话
     */
    public void callPhone(Context context, String phone) {


        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        // Dials only if checkIntent accepts the intent; as above, context needs to be an Activity
        // because no NEW_TASK flag is added.
        if (IntentUtil.getInstance().checkIntent(context, intent)) {
            context.startActivity(intent);
        } else {
            ToastUtil.show("调取手机拨号失败，请手动拨号：" + phone);
        }
    }


    /**
     * Activity界面跳转
     *
     * @param fromActivity 原Activity
     * @param toActivity   目标Activity
     */
    public void jumpActivity(Activity fromActivity, Class toActivity) {
        final Intent intent = new Intent(fromActivity, toActivity);
        fromActivity.startActivity(intent);
    }

    /**
     * The result returns to fromActivity.onActivityResult with the given requestCode.
     */
    public void jumpActivity(Activity fromActivity, Class toActivity, int requestCode) {
        final Intent intent = new Intent(fromActivity, toActivity);
        fromActivity.startActivityForResult(intent, requestCode);
    }

    public void jumpImageLandActivity(Activity fromActivity, String mCurrentPath, int
            currentType) {

        // Uses the same extras as jumpImageActivity; only the target screen differs.
        final Intent intent = new Intent(fromActivity, ImageLandDetailActivity.class);
        intent.putExtra(ConstantsUtil.HEAD_IMAGE_PATH, mCurrentPath);
        intent.putExtra("position", currentType);
        fromActivity.startActivity(intent);

    }

    public void jumpImageActivity(Activity activity, String mCurrentPath, int currentType) {
        final Intent intent = new Intent(activity, ImageDetailActivity.class);
        intent.putExtra(ConstantsUtil.HEAD_IMAGE_PATH, mCurrentPath);
        intent.putExtra("position", currentType);
        activity.startActivity(intent);
    }

    /**
     * The request code is fixed at 501, so the caller must match 501 in onActivityResult to read
     * the result.
     */
    public void jumpActivity(Activity fromActivity, Class toActivity, Parcelable mNeedUploadBean) {
        final Intent intent = new Intent(fromActivity, toActivity);
        intent.putExtra("lookBean", mNeedUploadBean);
        fromActivity.startActivityForResult(intent, 501);
    }

    /**
     * 跳转到UserWebActivity界面
     */
    public void jumpUserWebActivity(Context context, String webPath, String title, boolean isHasMore, boolean
            isFinishUs, boolean isHasTitle) {

        // Besides the keys WebActivity gets, UserWebActivity also receives "isHasTitle" and
        // "isFinish".
        final Intent intent = new Intent(context, UserWebActivity.class);
        intent.putExtra("webPath", webPath);
        intent.putExtra("isHasTitle", isHasTitle);
        intent.putExtra("title", title);
        intent.putExtra("isHasMore", isHasMore);
        intent.putExtra("isFinish", isFinishUs);
        context.startActivity(intent);
    }
}
