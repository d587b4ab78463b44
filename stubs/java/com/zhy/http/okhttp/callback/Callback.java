// Stand-in for okhttputils (not served by any registry): the answer of a request (parameters platform-typed for Kotlin).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Runs in the background with the successful response; its result goes to onResponse. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Download progress from 0 to 1, on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }
}
