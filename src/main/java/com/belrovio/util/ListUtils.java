package com.belrovio.util;

import java.util.List;

/**
 * List工具
 */
public class ListUtils {

    /** null或没有元素 */
    public static <V> boolean isEmpty(List<V> sourceList) {
        return sourceList == null || sourceList.isEmpty();
    }
}
