package alleren.com.ui.fragment.apply.util;

import android.content.Context;

/**
 * Crops the image to a circle; the library transformation does the work.
 */
public class GlideCircleTransform extends com.belrovio.util.glide.GlideCircleTransform {

    public GlideCircleTransform(Context context) {
        super(context);
    }
}
