package com.belrovio.util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Map工具
 */
public class MapUtils {

    /**
     * 解析 "k1=v1;k2=v2" 形式的字符串。source为空时返回空Map；没有键值分隔符或键为空的项被跳过。
     *
     * @param ignoreSpace 是否去掉键和值两端的空白
     */
    public static Map<String, String> parseKeyAndValueToMap(String source, String keyAndValueSeparator,
                                                            String keyAndValuePairSeparator, boolean ignoreSpace) {
        Map<String, String> map = new HashMap<>();
        if (source == null || source.isEmpty()) {
            return map;
        }
        for (String pair : source.split(Pattern.quote(keyAndValuePairSeparator))) {
            int index = pair.indexOf(keyAndValueSeparator);
            if (index == -1) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + keyAndValueSeparator.length());
            if (ignoreSpace) {
                key = key.trim();
                value = value.trim();
            }
            if (!key.isEmpty()) {
                map.put(key, value);
            }
        }
        return map;
    }
}
