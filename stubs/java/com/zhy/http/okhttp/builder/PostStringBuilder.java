// Stand-in for okhttputils (not served by any registry): POST of a string body (text/plain, UTF-8).
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected Request.Builder request() {
        return new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), content));
    }
}
