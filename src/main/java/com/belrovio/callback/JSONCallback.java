/*
 * Reads the whole response body as a string and passes it to JsonUtil.fromJson with the class
 * given at construction; subclasses handle the parsed result.
 */
package com.belrovio.callback;

import com.belrovio.util.JsonUtil;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 把返回的 JSON 解析成 clazz 对象的网络回调；空响应得到 null
 */
public abstract class JSONCallback<T> extends Callback<T> {

    private final Class<T> clazz;

    public JSONCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        return JsonUtil.fromJson(response.body().string(), clazz);
    }
}
