/*
 * Checks mainland mobile numbers against one precompiled pattern; null is rejected before
 * matching, and the anchors require the whole string to match, so "13812345678" passes and
 * "+8613812345678" fails.
 */
package com.rentania.news.utils;

import java.util.regex.Pattern;

/**
 * Description:正则校验工具
 */
public class RegexUtils {

    /**
     * 大陆 11 位手机号：1 开头，第二位 3-9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    /**
     * 校验手机号
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
