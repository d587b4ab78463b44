// Stand-in for html-textview's HtmlHttpImageGetter (library not served): loads <img> sources over HTTP with okhttp3 off the main thread, then refreshes the text.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HtmlHttpImageGetter implements Html.ImageGetter {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final TextView view;
    private final int maxWidth;
    private final int maxHeight;

    /** Images keep their size, shrunk to the view's width when wider. */
    public HtmlHttpImageGetter(TextView view) {
        this(view, 0, 0);
    }

    /** Images are shrunk to fit within maxWidth x maxHeight pixels, keeping their aspect ratio. */
    public HtmlHttpImageGetter(TextView view, int maxWidth, int maxHeight) {
        this.view = view;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable holder = new UrlDrawable();
        Request request;
        try {
            request = new Request.Builder().url(source).build();
        } catch (IllegalArgumentException e) {
            return holder; // not an http(s) url: nothing is shown
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Bitmap bitmap;
                try {
                    bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                } finally {
                    response.close();
                }
                if (bitmap == null) {
                    return;
                }
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        Drawable image = new BitmapDrawable(view.getResources(), bitmap);
                        int[] size = size(bitmap.getWidth(), bitmap.getHeight());
                        image.setBounds(0, 0, size[0], size[1]);
                        holder.image = image;
                        holder.setBounds(0, 0, size[0], size[1]);
                        // Setting the same text again lays it out anew with the image's bounds.
                        view.setText(view.getText());
                    }
                });
            }
        });
        return holder;
    }

    /** The shown width and height of an image of the given size. */
    protected int[] size(int width, int height) {
        float scale = 1f;
        int limitWidth = maxWidth > 0 ? maxWidth : view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (limitWidth > 0 && width > limitWidth) {
            scale = (float) limitWidth / width;
        }
        if (maxHeight > 0 && height * scale > maxHeight) {
            scale = (float) maxHeight / height;
        }
        return new int[]{Math.round(width * scale), Math.round(height * scale)};
    }

    /** Empty until the image has arrived, then draws it. */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }
    }
}
