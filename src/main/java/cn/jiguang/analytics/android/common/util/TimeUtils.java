package cn.jiguang.analytics.android.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number rounding for reported durations.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Rounds value half-up to the given number of decimal places.
     */
    public static double round(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
