// Stand-in for okhttputils (not served by any registry): the body written to destDir/destName, with progress.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Reports inProgress on the main thread each time the percentage grows (when the size is known). */
    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        Handler main = new Handler(Looper.getMainLooper());
        byte[] buffer = new byte[8192];
        long sum = 0;
        long percent = -1;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                sum += n;
                if (total > 0 && sum * 100 / total != percent) {
                    percent = sum * 100 / total;
                    final float progress = sum * 1.0f / total;
                    main.post(() -> inProgress(progress, total, id));
                }
            }
        }
        return file;
    }
}
