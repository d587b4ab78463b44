// Stand-in for lodz AndroidKtUtils' DensityUtils (library not served): dp to pixel conversion.
package com.lodz.android.core.utils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
