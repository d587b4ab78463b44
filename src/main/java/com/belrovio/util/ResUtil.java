package com.belrovio.util;

import com.belrovio.CommonApplication;

/**
 * 读取资源
 */
public class ResUtil {

    public static String getString(int resId) {
        return CommonApplication.getContext().getString(resId);
    }
}
