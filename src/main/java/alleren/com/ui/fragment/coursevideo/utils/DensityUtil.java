/*
 * Converts a dp value to pixels for the given context by forwarding to DensityUtils.dp2px.
 */
package alleren.com.ui.fragment.coursevideo.utils;

import android.content.Context;

import com.lodz.android.core.utils.DensityUtils;

/**
 * dp与px的换算
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return DensityUtils.dp2px(context, dpValue);
    }
}
