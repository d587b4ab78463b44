package com.belrovio.util;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /** 字符按升序排列，如 "CAB" → "ABC"；null为"" */
    public static String charSort(String str) {
        if (str == null) {
            return "";
        }
        char[] chars = str.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    /** 是否含有汉字 */
    public static boolean checkStringContainChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }
}
