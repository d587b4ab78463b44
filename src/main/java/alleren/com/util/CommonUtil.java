package alleren.com.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.ImageView;

import com.belrovio.util.DisplayUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.glide.GlideUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * App-wide helpers: images, screen size, the server's data encryption, keyboard, clipboard and
 * process state.
 */
public final class CommonUtil {

    /** Values kept for the whole process (the last pay type under "payType"). */
    private static final Map<String, String> TOTAL_MAP = new HashMap<>();

    private CommonUtil() {
    }

    /** Loads url (or a local file path) into the view; placeholder shows while loading and on failure. */
    public static void loadImage(ImageView imageView, String url, int placeholder) {
        GlideUtil.loadImage(imageView, url, placeholder);
    }

    /** A user's head image, round, placeholder when there is none. */
    public static void loadUserImage(ImageView imageView, String url, int placeholder) {
        GlideUtil.loadUserImage(imageView, url, placeholder);
    }

    public static int getScreenWidth(Activity activity) {
        return DisplayUtil.getWindowWidth(activity);
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * The data encryption agreed with the server: type 0 encrypts s, type 1 decrypts it
     * (SafeUtil.encryptData / decryptData).
     */
    public static String getEntryString(String s, int type) {
        return type == 0 ? SafeUtil.encryptData(s) : SafeUtil.decryptData(s);
    }

    /** The characters of an answer in order, e.g. "CA" gives "AC". */
    public static String charSort(String s) {
        return StringUtils.charSort(s);
    }

    public static void hideInputSoft(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The value with two decimals, e.g. 12.5 gives "12.50". */
    public static String getTwoLittle(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public static Map<String, String> getTotalMap() {
        return TOTAL_MAP;
    }

    /** This device's id (Settings.Secure.ANDROID_ID), "" when it has none. */
    public static String getUniqueId(Context context) {
        String id = DeviceInfoManager.getAndroidId(context);
        return id == null ? "" : id;
    }

    /** Drops the cookies of the app's WebViews (the signed-in session of its web pages). */
    public static void removeCookie(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /** Whether the app has a running task with activities (the system lists only the app's own tasks). */
    @SuppressWarnings("deprecation")
    public static boolean isRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(Integer.MAX_VALUE)) {
            if (task.numActivities > 0 && task.baseActivity != null
                    && context.getPackageName().equals(task.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the app's process is not in the foreground. */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    /** Puts text on the clipboard. */
    public static void copyTo(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
