/*
 * Downloads an app update from a URL given in the start intent, reports progress in a dialog and a
 * notification, and installs the file only if its signature matches the installed app. onCreate
 * builds and shows the progress dialog, and onStartCommand starts the download. The callbacks then
 * update, dismiss and clean up. The dialog and the notification manager are fields, so every
 * callback shares them.
 */
package alleren.com.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import com.belrovio.util.PackageUtils;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;

import alleren.com.R;

public class UpdateAppService extends Service {

    private ProgressDialog dialog;
    private NotificationManager manger;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dialog = new ProgressDialog(this);
        dialog.setMax(100);
        // TYPE_SYSTEM_ALERT lets the dialog show from a service, which has no activity window to
        // attach to.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle("更新");
        dialog.setMessage("正在加载安装包");
        dialog.setCancelable(false);
        dialog.show();
        manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Notification id 2 is the download progress notification, removed here in case the
        // service stops mid-download.
        manger.cancel(2);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.logo);
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        builder.setShowWhen(false);
        // key1 carries the download URL and key2 the name shown in the progress title.
        String url = intent == null ? null : intent.getStringExtra("key1");
        ToastUtil.show("正在后台下载");
        if (!TextUtils.isEmpty(url)) {
            // The file goes to the external storage root; its name is the URL's tail from the last
            // slash, slash included, so "a/b/app.apk" gives "/app.apk".
            OkHttpUtils.post().url(url).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), url.substring(url.lastIndexOf("/"))) {
                @Override
                public void inProgress(float progress, long total, int id) {
                    // progress runs from 0 to 1 and only whole multiples of ten refresh the UI, so
                    // 0.437 becomes 43 and is skipped, while 0.5 becomes 50 and is shown.
                    int pro = (int) (progress * 100);
                    if (pro % 10 == 0) {
                        dialog.setProgress(pro);
                        // intent is non-null here, since a non-empty URL can only come from it.
                        builder.setContentTitle(intent.getStringExtra("key2") + "  已下载" + pro + "%");
                        builder.setProgress(100, pro, false);
                        Notification notification = builder.build();
                        manger.notify(2, notification);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    dialog.dismiss();
                    stopSelf();
                }

                @Override
                public void onResponse(File response, int id) {
                    // The notification and dialog are cleared before the file is checked, whatever
                    // the result.
                    manger.cancel(2);
                    dialog.dismiss();
                    if (response != null) {
                        // A package signed differently is deleted and a toast is shown instead of
                        // installing.
                        if (isSameSigner(response.getAbsolutePath())) {
                            PackageUtils.installNormal(UpdateAppService.this, response.getAbsolutePath(), "alleren.com.ruancoder.fileprovider");
                        } else {
                            response.delete();
                            ToastUtil.show("安装包校验失败，请前往官网下载");
                        }
                    }
                    stopSelf();
                }
            });
        } else {
            // For an empty URL, a toast is shown, no download starts and the service stops.
            ToastUtil.show("链接异常，请前往官网下载");
            dialog.dismiss();
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * True only when the archive parses, has signatures, carries this app's package name, and has
     * a signature array equal to the installed one element by element; a missing installed package
     * gives false.
     */
    private boolean isSameSigner(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
