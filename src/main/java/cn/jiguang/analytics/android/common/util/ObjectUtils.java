/*
 * Treats null and zero-length JSON arrays and objects alike, so a single call covers both cases
 * before the value is read.
 */
package cn.jiguang.analytics.android.common.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-or-empty tests for JSON values.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    public static boolean isEmpty(JSONObject object) {
        return object == null || object.length() == 0;
    }
}
