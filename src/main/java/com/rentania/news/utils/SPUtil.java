/*
 * Wraps one private SharedPreferences file opened through the application context on each call.
 * put picks the typed setter from the value's runtime class, and get picks the typed getter from
 * the default's class, so a read should pass a default of the same type that was written. Writes
 * use apply, which updates memory at once and saves to disk in the background.
 */
package com.rentania.news.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.rentania.news.app.App;
import com.rentania.news.comm.Const;

/**
 * Description:SharedPreferences 存取工具（文件名为 Const.SP_NAME，使用 App 的全局 Context）
 */
public class SPUtil {

    private SPUtil() {
    }

    /**
     * Reopening by name on each call stays cheap because the platform caches preference instances.
     */
    private static SharedPreferences getSP() {
        return App.getContext().getSharedPreferences(Const.SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存数据（String、Integer、Boolean、Float、Long，其他类型按 toString 保存为字符串）
     *
     * @param key   键
     * @param value 值
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSP().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Doubles and other types land here as strings, so put("k", 1.5d) stores "1.5"; a null
            // value writes a null string, which the platform treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * 读取字符串
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 保存的字符串，没有时返回默认值
     */
    public static String getString(String key, String defaultValue) {
        return getSP().getString(key, defaultValue);
    }

    /**
     * 按默认值的类型读取数据
     *
     * @param key          键
     * @param defaultValue 默认值（决定读取的类型）
     * @return 保存的值，没有时返回默认值
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = getSP();
        if (defaultValue instanceof Integer) {
            // If the key holds a different type than the default, the typed getter throws
            // ClassCastException.
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else {
            // A Double default reads back the stored string, for example "1.5", not a Double.
            return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
    }

    /**
     * 删除数据
     *
     * @param key 键
     */
    public static void remove(String key) {
        getSP().edit().remove(key).apply();
    }
}
