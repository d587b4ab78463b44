/*
 * Banner image loader that passes each item's path, as a string, to CommonUtil.loadImage with the
 * loading placeholder image.
 */
package alleren.com.task;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import alleren.com.R;
import alleren.com.util.CommonUtil;

/**
 * 类名   ：GlideImageLoader
 * 功能   ：具体的图片加载器(Glide)，需要继承ImageLoader，并实现displayImage方法
 */
public class GlideImageLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // Any path object is accepted through toString(); a null path throws NullPointerException.
        CommonUtil.loadImage(imageView, path.toString(), R.mipmap.loading_image);
    }
}
