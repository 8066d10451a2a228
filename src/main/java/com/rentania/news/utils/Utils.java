/*
 * Static helpers shared by screens: a broad emptiness test, conversion of server flags,
 * two-decimal money formatting and correction of EditText amounts, whitespace stripping, and a few
 * system bridges such as the app settings page, Uri to file path and masked phone numbers. The
 * money helpers work together: isPassMoneyEditText normalises typed text and checks it against
 * MONEY_PATTERN, while ctrlMoneyThreshold and getNormalNumber cap and format the values.
 */
package com.rentania.news.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.EditText;

import com.rentania.news.comm.Const;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Description:通用工具类（判空、标志位转换、金额处理、字符串过滤等）
 */
public class Utils {

    /**
     * 金额输入上限（元）
     */
    private static final double MONEY_MAX = 10000;

    /**
     * 合法金额：整数部分至少一位，最多两位小数
     */
    private static final Pattern MONEY_PATTERN = Pattern.compile("\\d+(\\.\\d{0,2})?");

    private Utils() {
    }

    /**
     * 判空：null、空白字符串、空集合/Map/数组、数值 0 都视为空
     *
     * @param obj 需要判断的对象
     * @return 是否为空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // Text is trimmed first, so "  " counts as empty.
        if (obj instanceof CharSequence) {
            return obj.toString().trim().length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        // Any number equal to zero is empty, so 0, 0L and 0.0 all return true; any other object is
        // not empty.
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue() == 0;
        }
        return false;
    }

    /**
     * 服务端 0/1 标志位转 boolean（大于 0 为 true）
     */
    public static boolean getBoolean(int flag) {
        // Any positive flag is true, so 2 also maps to true and negative values to false.
        return flag > 0;
    }

    /**
     * boolean 转服务端 0/1 标志位
     */
    public static int getIntegerForBool(boolean flag) {
        return flag ? Const.FLAG_BOOLEAN_TRUE : Const.FLAG_BOOLEAN_FALSE;
    }

    /**
     * 金额显示：保留至多两位小数并去掉末尾多余的 0（如 5.0 显示 5，1.50 显示 1.5）
     */
    public static String getNormalNumber(double number) {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 1.005 rounds to
        // 1.01; toPlainString keeps 10000 as "10000" instead of the "1E+4" that stripTrailingZeros
        // would otherwise print.
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 四舍五入保留两位小数
     */
    public static double getTwoDecimal(double number) {
        // For example, 2.345 becomes 2.35.
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 校验金额输入框：补全开头的 "."、去掉多余的前导 0、截去两位以后的小数。
     * 需要修正时会重新设置文本（再次触发输入监听）并返回 false；当前文本已是合法金额时返回 true。
     *
     * @param editText 金额输入框
     * @return 当前文本是否为合法金额
     */
    public static boolean isPassMoneyEditText(EditText editText) {
        String text = editText.getText().toString();
        if (isEmpty(text)) {
            return false;
        }
        String fixed = text;
        // ".5" becomes "0.5".
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // Leading zeros are dropped unless a dot follows: "007" becomes "7" and "00.5" becomes
        // "0.5", while "0" stays.
        while (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        int dotIndex = fixed.indexOf('.');
        // "1.234" is cut to "1.23"; digits past the second decimal are dropped, not rounded.
        if (dotIndex >= 0 && fixed.length() - dotIndex - 1 > 2) {
            fixed = fixed.substring(0, dotIndex + 3);
        }
        // Setting the text fires any text watchers again, which is why this call reports false and
        // leaves the final check to the next pass.
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            editText.setSelection(fixed.length());
            return false;
        }
        // Characters other than digits and a single dot fail here, as does a second dot.
        return MONEY_PATTERN.matcher(fixed).matches();
    }

    /**
     * 金额超过上限时改为上限值
     *
     * @param editText 金额输入框
     */
    public static void ctrlMoneyThreshold(EditText editText) {
        String text = editText.getText().toString();
        // Text that is not a valid amount is left alone, so it is never capped.
        if (!MONEY_PATTERN.matcher(text).matches()) {
            return;
        }
        // "12000" becomes "10000".
        if (Double.parseDouble(text) > MONEY_MAX) {
            String max = getNormalNumber(MONEY_MAX);
            editText.setText(max);
            editText.setSelection(max.length());
        }
    }

    /**
     * 去掉字符串中的空格、回车、换行、制表符
     */
    public static String replaceSpecialStr(String str) {
        if (str == null) {
            return "";
        }
        // Java's \s covers space, tab, newline, carriage return, form feed and vertical tab, but
        // not the full-width space handled below.
        return str.replaceAll("\\s", "");
    }

    /**
     * 去掉字符串首尾的空白字符（含全角空格）
     */
    public static String replaceStartEndSpecialStr(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
    }

    /**
     * 打开本应用的系统详情设置页（用于手动开启权限）
     */
    public static void goAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-Activity context start the settings page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uri 转文件绝对路径（file 与 content 两种 Uri）
     *
     * @return 文件路径，取不到时返回 null
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the media DATA column is requested; schemes other than file and content, an
            // empty result or a row without that column give null.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 隐藏手机号中间四位（如 138****1234）
     */
    public static String hideMobile(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        // "13812345678" becomes "138****5678"; shorter input is returned unchanged, and at exactly
        // seven characters the kept parts overlap, so "1234567" becomes "123****4567".
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }
}
