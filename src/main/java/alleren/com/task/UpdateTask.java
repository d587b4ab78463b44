/*
 * Checks the server for a newer app version and, when one exists, either hands it to the
 * auto-update library (first `checkUpdate`) or shows its own dialog that downloads the APK and
 * installs it (second `checkUpdate`). Both overloads post the same request, parse the response
 * message into a list of `AppBean`, record the download count in preferences and compare the first
 * entry's version with the installed versionCode. The single `dialog` field is shared by both
 * checks and by the download. Each step that shows a new dialog replaces the reference that later
 * callbacks dismiss. The downloaded file is installed only after `isSameAppPackage` confirms its
 * package name and signatures.
 */
package alleren.com.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.widget.TextView;

import com.belrovio.callback.JSONCallback;
import alleren.com.custominterface.OnButtonClick;
import com.belrovio.logger.Logger;
import com.belrovio.ui.view.CommonImgDialog;
import com.belrovio.util.ActivityManager;
import com.belrovio.util.DateUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PackageUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.ToastUtil;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import alleren.com.bean.AppBean;
import alleren.com.bean.RetStringResult;
import alleren.com.util.ApiKit;
import alleren.com.util.ExamUtil;

public class UpdateTask {

    /**
     * Stays null until a check runs with `isShowTip` true, and is never cleared afterwards. A
     * later call overwrites it, so a callback still pending from an earlier call dismisses
     * whichever dialog the field holds at that moment.
     */
    private ProgressDialog dialog = null;

    private UpdateTask() {
    }

    /**
     * Holder idiom: the JVM initializes `UpdateHolder` on the first call here, so the instance is
     * created lazily, exactly once, with class-loading guarantees instead of explicit locking.
     */
    public static UpdateTask getInstance() {
        return UpdateHolder.updateUtil;
    }

    private static class UpdateHolder {
        private static final UpdateTask updateUtil = new UpdateTask();
    }

    /**
     * Returns true only when the APK at `apkPath` parses, declares the running app's package name,
     * has at least one signature, and its signature array equals the installed package's array
     * element by element. An APK of another package fails at the name check. A missing installed
     * package (`NameNotFoundException`) also yields false.
     */
    private static boolean isSameAppPackage(Context context, String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            // `getPackageArchiveInfo` returns null for a file that is not a parsable APK, and the
            // null check below turns that into false.
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // The non-empty test is needed because `Arrays.equals` on two empty arrays returns
            // true; it returns false if only one side is null.
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows an optional "checking" dialog, then hands any newer version to `AppUpdateUtils`, which
     * takes over the download and prompt UI.
     */
    public void checkUpdate(final Activity mContext, final boolean isShowTip) {
        if (isShowTip) {
            dialog = new ProgressDialog(mContext);
            dialog.setMessage("正在检查，请稍候...");
            dialog.show();
        }
        // The server replies with a `RetStringResult` whose message is a JSON array of `AppBean`;
        // the two fixed params are the same in both overloads.
        OkHttpUtils.post().url(ApiKit.getInstance().checkUpdate())
                .addParams("key1", "alleren.com")
                .addParams("int1", "1")
                .build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only closes the progress dialog; the user sees no message.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onResponse(RetStringResult result, int id) {
                Logger.getDefaultLogger().e(JsonUtil.toJson(result));
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (result != null) {
                    if (result.isOk()) {
                        // The anonymous `TypeToken` subclass keeps the generic type
                        // `ArrayList<AppBean>` at runtime, so the JSON parser builds `AppBean`
                        // elements rather than plain maps.
                        TypeToken token = new TypeToken<ArrayList<AppBean>>() {
                        };
                        List<AppBean> list = JsonUtil.fromJson(result.getMessage(), token);
                        if (!ListUtils.isEmpty(list)) {
                            // Only the first entry of the returned list is used; an empty or null
                            // list ends the check silently.
                            AppBean appbean = list.get(0);
                            // The key is the subject id with a suffix, e.g. subject id 7 gives
                            // "7test_do_new_version". It is written before the version comparison,
                            // so it is stored even when no update follows.
                            PreferenceUtil.putInt(ExamUtil.getInstance().getSubjectId() + "test_do_new_version", appbean.getApp_down_count());
                            // Equal versions count as up to date: server 40 against installed 40
                            // takes this branch, and the toast appears only when the user asked
                            // for feedback.
                            if (appbean.getVersion() <= PackageUtils.getAppVersionCode(mContext)) {
                                if (isShowTip) {
                                    ToastUtil.show("已是最新版本");
                                }
                            } else {
                                // File size is fixed at 100 and the MD5 is empty. The version name
                                // comes from `getCode`, each ';' in the description gets a line
                                // break after it, and `must_update` becomes the force flag.
                                DownloadInfo downloadInfo = new DownloadInfo()
                                        .setApkUrl(appbean.getApp_url())
                                        .setFileSize(100)
                                        .setProdVersionCode(appbean.getVersion())
                                        .setProdVersionName(String.valueOf(appbean.getCode()))
                                        .setMd5Check("")
                                        .setUpdateLog(appbean.getApp_describe().replaceAll(";", ";\n"))
                                        .setForceUpdateFlag(appbean.getMust_update());
                                AppUpdateUtils.getInstance().checkUpdate(downloadInfo);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Same check as the other overload, but it writes the new code into the optional `version`
     * view and drives its own update dialog, download and install instead of using the update
     * library.
     */
    public void checkUpdate(final Activity mContext, final TextView version, final boolean isShowTip) {
        if (isShowTip) {
            dialog = new ProgressDialog(mContext);
            dialog.setMessage("正在检查，请稍候...");
            dialog.show();
        }
        OkHttpUtils.post().url(ApiKit.getInstance().checkUpdate())
                .addParams("key1", "alleren.com")
                .addParams("int1", "1")
                .build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onResponse(RetStringResult result, int id) {
                Logger.getDefaultLogger().e(JsonUtil.toJson(result));
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (result != null) {
                    if (result.isOk()) {
                        TypeToken token = new TypeToken<ArrayList<AppBean>>() {
                        };
                        List<AppBean> list = JsonUtil.fromJson(result.getMessage(), token);
                        if (!ListUtils.isEmpty(list)) {
                            final AppBean appBean = list.get(0);
                            PreferenceUtil.putInt(ExamUtil.getInstance().getSubjectId() + "test_do_new_version", appBean.getApp_down_count());
                            if (appBean.getVersion() <= PackageUtils.getAppVersionCode(mContext)) {
                                if (isShowTip) {
                                    ToastUtil.show("已是最新版本");
                                }
                            } else {
                                if (version != null) {
                                    version.setText(String.valueOf(appBean.getCode()));
                                }
                                // The description shows each ';' replaced by a newline.
                                // `button01ClickListener` handles declining and
                                // `button02ClickListener` starts the download.
                                new CommonImgDialog(mContext, "检测到新版本",
                                        appBean.getApp_describe().replace(";", "\n"),
                                        "下次再说", "立即\n更新", new OnButtonClick() {
                                    @Override
                                    public void button01ClickListener() {
                                        // Declining exits the app when the server marks the update
                                        // mandatory or the installed versionCode is below 40. For
                                        // example, installed 39 exits even if `must_update` is 0.
                                        // Otherwise declining only closes the dialog.
                                        if (appBean.getMust_update() == 1 || PackageUtils.getAppVersionCode(mContext) < 40) {
                                            ToastUtil.show("此版本必须更新，否则即将退出");
                                            // The Handler posts to the calling thread's looper;
                                            // the 2000 ms delay lets the toast be seen before
                                            // `appExit` closes the activities.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ActivityManager.getActivityManager().appExit(mContext);
                                                }
                                            }, 2000);
                                        }
                                    }

                                    @Override
                                    public void button02ClickListener() {
                                        // From API 26 each app needs the unknown-sources install
                                        // permission. Without it, the settings screen opens and
                                        // the method returns before downloading, so the user must
                                        // tap update again after granting.
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            boolean b = mContext.getPackageManager().canRequestPackageInstalls();
                                            if (!b) {
                                                ToastUtil.show("请允许软件安装未知来源应用");
                                                PackageUtils.startInstallPermissionSettingActivity(mContext);
                                                return;
                                            }
                                        }
                                        // Replaces the shared `dialog` with a horizontal 0–100
                                        // progress dialog that the back key cannot cancel. The
                                        // download callbacks below update and dismiss it through
                                        // the field.
                                        dialog = new ProgressDialog(mContext);
                                        dialog.setMax(100);
                                        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                        dialog.setTitle("更新");
                                        dialog.setMessage("每一次等待,都给你些许精彩...");
                                        dialog.setCancelable(false);//禁止通过返回键取消
                                        dialog.show();

                                        // The APK is saved in the external storage root, named by
                                        // the URL tail from the last '/' inclusive, e.g.
                                        // ".../app/v2.apk" gives "/v2.apk".
                                        OkHttpUtils
                                                .post()
                                                .url(appBean.getApp_url())
                                                .build()
                                                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(),
                                                        appBean.getApp_url().substring(appBean.getApp_url().lastIndexOf("/"))) {
                                                    @Override
                                                    public void inProgress(float progress, long total, int id) {
                                                        // The library reports progress as a fraction 0..1,
                                                        // scaled here to percent: 0.375 becomes 37 after the
                                                        // int cast.
                                                        dialog.setProgress((int) (100 * progress));
                                                    }

                                                    @Override
                                                    public void onError(Call call, Exception e, int id) {
                                                        dialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onResponse(File file, int id) {
                                                        Map<String, String> map = new HashMap<>();
                                                        map.put("time", DateUtil.getStringDate());
                                                        dialog.dismiss();
                                                        // A null file or a package/signature mismatch skips
                                                        // installation and reports failure. `installNormal`
                                                        // receives the file path and the FileProvider
                                                        // authority, and its boolean picks the toast.
                                                        if (file != null && isSameAppPackage(mContext, file.getAbsolutePath())) {
                                                            boolean b = PackageUtils.installNormal(mContext,
                                                                    file.getAbsolutePath(),
                                                                    "alleren.com.ruancoder.fileprovider");
                                                            if (b) {
                                                                ToastUtil.show("下载成功");
                                                            } else {
                                                                ToastUtil.show("下载失败");
                                                            }
                                                        } else {
                                                            ToastUtil.show("下载失败");
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }
}
