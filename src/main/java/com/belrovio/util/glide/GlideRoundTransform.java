package com.belrovio.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide圆角图片：只把cornerType指定的角切圆，margin为四周留白（像素）
 */
public class GlideRoundTransform extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP_LEFT, BOTTOM_LEFT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public GlideRoundTransform(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // 顺序：左上、右上、右下、左下，每角x、y两个半径
        float r = radius;
        float[] radii;
        switch (cornerType) {
            case TOP_LEFT:
                radii = new float[]{r, r, 0, 0, 0, 0, 0, 0};
                break;
            case BOTTOM_LEFT:
                radii = new float[]{0, 0, 0, 0, 0, 0, r, r};
                break;
            default:
                radii = new float[]{r, r, r, r, r, r, r, r};
        }
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName() + radius + "_" + margin + "_" + cornerType;
    }
}
