/*
 * String helpers: parseInt relies on isEmpty to reject null or zero-length input before it trims
 * and parses, and falls back to the default otherwise.
 */
package com.rentania.news.widget.RichEditText;

/**
 * Description:富文本编辑器用到的字符串小工具
 */
public class YUtils {

    /**
     * null 或长度为 0 的字符串视为空（空白字符不算空）
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 把字符串（去掉首尾空白）转为整数，为空或不是整数时返回 defaultValue，如 "100px" 返回 defaultValue
     */
    public static int parseInt(String str, int defaultValue) {
        if (isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
