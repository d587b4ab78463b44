package com.belrovio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrovio.CommonApplication;

/**
 * SharedPreferences存取。不带文件名的方法使用默认文件；取不到时字符串为""，数字为0。
 */
public class PreferenceUtil {

    private static final String DEFAULT_FILE = "common_preference";

    private static SharedPreferences sp(String file) {
        return CommonApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(DEFAULT_FILE, key);
    }

    public static String getString(String file, String key) {
        return sp(file).getString(key, "");
    }

    public static void putString(String key, String value) {
        putString(DEFAULT_FILE, key, value);
    }

    public static void putString(String file, String key, String value) {
        sp(file).edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(DEFAULT_FILE, key);
    }

    public static int getInt(String file, String key) {
        return sp(file).getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        putInt(DEFAULT_FILE, key, value);
    }

    public static void putInt(String file, String key, int value) {
        sp(file).edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return sp(DEFAULT_FILE).getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        putLong(DEFAULT_FILE, key, value);
    }

    public static void putLong(String file, String key, long value) {
        sp(file).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp(DEFAULT_FILE).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp(DEFAULT_FILE).edit().putBoolean(key, value).apply();
    }

    /** 清空file中的全部值 */
    public static void clearPreference(String file) {
        sp(file).edit().clear().apply();
    }
}
