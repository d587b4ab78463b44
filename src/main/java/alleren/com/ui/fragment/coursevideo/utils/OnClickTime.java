/*
 * Forwards to CouresAdapter.isFastDoubleClick and returns its answer unchanged.
 */
package alleren.com.ui.fragment.coursevideo.utils;

import alleren.com.ui.fragment.coursevideo.adapter.CouresAdapter;

/**
 * 防止快速重复点击（500毫秒内）
 */
public class OnClickTime {

    public static boolean isFastDoubleClick() {
        return CouresAdapter.isFastDoubleClick();
    }
}
