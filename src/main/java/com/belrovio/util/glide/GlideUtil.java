package com.belrovio.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide图片加载；placeholder同时作为加载失败时的图片
 */
public class GlideUtil {

    private static final int ROUND_RADIUS_DP = 8;

    public static void loadImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadRoundImage(ImageView imageView, String url, int placeholder) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        int radius = (int) (ROUND_RADIUS_DP * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new CenterCrop(context), new GlideRoundTransform(context, radius, 0, GlideRoundTransform.CornerType.ALL))
                .into(imageView);
    }

    public static void loadCircleImage(ImageView imageView, String url, int placeholder) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new GlideCircleTransform(context)).into(imageView);
    }

    /**
     * 用户头像：圆形，无头像时显示placeholder
     */
    public static void loadUserImage(ImageView imageView, String url, int placeholder) {
        loadCircleImage(imageView, url, placeholder);
    }
}
