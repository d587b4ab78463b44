// Stand-in for this package's ScrollUtils: hands on to the served android-observablescrollview's ScrollUtils.
package com.observablescrollview;

public final class ScrollUtils {

    private ScrollUtils() {
    }

    public static int getColorWithAlpha(float alpha, int baseColor) {
        return com.github.ksoichiro.android.observablescrollview.ScrollUtils.getColorWithAlpha(alpha, baseColor);
    }
}
