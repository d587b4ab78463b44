package com.belrovio.util;

import java.util.regex.Pattern;

/**
 * 账号格式校验
 */
public class AccountValidatorUtil {

    /** 中国大陆手机号：1开头，第二位3-9，共11位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
