// Stand-in for the cretin app-update library (not served by any registry): offers an update in a dialog, downloads it through okhttp3.
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The dialog shows on the activity in front, which this class follows from init(Application)
 * (or, when the application does not call it, from the first getInstance(): an offer made before
 * any activity has resumed since then waits for the next one). Confirming downloads the APK to
 * files/update/; a file whose MD5 differs from the offered one is deleted.
 */
public class AppUpdateUtils {

    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();

    private Application application;
    private Activity foreground;
    private DownloadInfo pending;

    private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            foreground = activity;
            if (pending != null) {
                DownloadInfo info = pending;
                pending = null;
                show(activity, info);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (foreground == activity) {
                foreground = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static void init(Application application) {
        INSTANCE.track(application);
    }

    public static AppUpdateUtils getInstance() {
        if (INSTANCE.application == null) {
            try {
                INSTANCE.track((Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException e) {
                // no application to follow
            }
        }
        return INSTANCE;
    }

    private void track(Application app) {
        if (app != null && app != application) {
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(tracker);
            }
            application = app;
            foreground = null;
            app.registerActivityLifecycleCallbacks(tracker);
        }
    }

    /** Offers the update: its version, log, and whether it is forced (then it cannot be put off). */
    public void checkUpdate(DownloadInfo info) {
        if (foreground != null) {
            show(foreground, info);
        } else {
            pending = info;
        }
    }

    private void show(Activity activity, final DownloadInfo info) {
        boolean forced = info.getForceUpdateFlag() != 0;
        final Context app = activity.getApplicationContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + info.getProdVersionName())
                .setMessage(info.getUpdateLog() + (forced ? "\n\n此版本为强制更新" : ""))
                .setCancelable(!forced)
                .setPositiveButton("立即更新", (dialog, which) -> download(app, info));
        if (!forced) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(final Context context, final DownloadInfo info) {
        final Handler main = new Handler(Looper.getMainLooper());
        HttpUrl url = HttpUrl.get(info.getApkUrl());
        List<String> segments = url.pathSegments();
        String name = segments.get(segments.size() - 1);
        final File file = new File(new File(context.getFilesDir(), "update"), name.isEmpty() ? "update.apk" : name);
        // The user sees one toast when the download starts and one when it ends; this stub shows
        // no progress while it runs.
        Toast.makeText(context, "正在下载新版本…", Toast.LENGTH_SHORT).show();
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String message;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    try (InputStream in = new DigestInputStream(response.body().byteStream(), md5);
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    String hex = String.format("%032x", new BigInteger(1, md5.digest()));
                    if (TextUtils.isEmpty(info.getMd5Check()) || hex.equalsIgnoreCase(info.getMd5Check())) {
                        // The APK is only saved, and its path shown in a toast. Nothing here
                        // starts installing it, which the library does once its download finishes.
                        message = "新版本已下载：" + file.getPath();
                    } else {
                        file.delete();
                        message = "安装包校验失败";
                    }
                } catch (Exception e) {
                    message = "下载失败";
                } finally {
                    response.close();
                }
                final String text = message;
                main.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
            }
        });
    }
}
