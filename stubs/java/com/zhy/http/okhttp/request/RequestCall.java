// Stand-in for okhttputils (not served by any registry): sends a built request and answers on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    /** No caller sets a request id. */
    private static final int ID = 0;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Sends the request in the background. The body is parsed there by the callback; onResponse,
     * or onError for a failed call, a non-2xx status or a parse failure, then runs on the main
     * thread.
     */
    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, e, ID));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, ID);
                    main.post(() -> callback.onResponse(result, ID));
                } catch (final Exception e) {
                    main.post(() -> callback.onError(call, e, ID));
                } finally {
                    response.close();
                }
            }
        });
    }
}
