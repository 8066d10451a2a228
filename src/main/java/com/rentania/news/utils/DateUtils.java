/*
 * Converts between epoch milliseconds, Date objects and date strings in a few fixed patterns, and
 * turns past times into short relative labels for display. Most methods build a fresh
 * SimpleDateFormat pinned to DEFAULT_TIME_ZONE. Others reuse the static formatters, which are
 * shared mutable state: a static formatter starts in the device zone and switches to GMT+08 only
 * once some method calls setTimeZone on it, so methods that skip that call can give results that
 * depend on earlier calls. Server times come in a 'T'-separated shape and a space-separated shape,
 * and each parser accepts only its own shape. Parse failures become null, false, an empty string
 * or the input itself, depending on the method.
 */
package com.rentania.news.utils;

import android.content.Context;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * The static formatters below are shared by every caller, so a setTimeZone call on one of them
     * changes its output for all later calls.
     */
    private final static SimpleDateFormat DATE_FORMAT_DATETIME = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private final static SimpleDateFormat DATE_FORMAT_DIY_DATETIME = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss");
    private final static SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
    private final static SimpleDateFormat DATE_FORMAT_DATE_MONTH_DAY = new SimpleDateFormat("MM-dd");
    private final static SimpleDateFormat DATE_FORMAT_DATE_YEAR = new SimpleDateFormat("yyyy");
    private final static SimpleDateFormat DATE_FORMAT_TIME = new SimpleDateFormat("HH:mm:ss");
    private final static SimpleDateFormat DATE_FORMAT_SHORT_DATE_TIME = new SimpleDateFormat(
            "MM-dd HH:mm");
    private final static SimpleDateFormat DATE_FORMAT_SHORT_YEAR_DATE_TIME = new SimpleDateFormat(
            "yy/MM/dd HH:mm");
    private final static SimpleDateFormat DATE_FORMAT_SHORT_TIME = new SimpleDateFormat(
            "HH:mm");

    public final static long SECOND_INMILL = 1000;
    /**
     * Zone ID for TimeZone.getTimeZone, giving a fixed UTC+8 offset with no daylight saving.
     */
    public static final String DEFAULT_TIME_ZONE = "GMT+08";

    /**
     * Patterns for per-call formatters; the _DIY one matches server times such as
     * 2015-02-04T11:34:00, and the plain one matches the same time with a space instead of the T.
     */
    private static final String SERVER_TIME_FORMAT_DIY = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String SERVER_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd";
    private static final String TAG = "DateUtils";

    //-----------------------------------------------------------------------------------
    // 国内常用的日期格式转化
    // eg:2012-12-04 09:09:01
    //-----------------------------------------------------------------------------------
    public static String formatDataTime(long millis) {
        // Sets the shared formatter to GMT+08 on each call, which also changes the zone that
        // getDateTime() uses from then on.
        DATE_FORMAT_DATETIME.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
        return DATE_FORMAT_DATETIME.format(new Date(millis));
    }

    //-----------------------------------------------------------------------------------
    // 国内常用的日期格式转化
    // eg:2012-12-04
    //-----------------------------------------------------------------------------------
    public static String formatDate(long millis) {
        // Uses DATE_FORMAT_DATE in whatever zone it holds: the device zone until one of the
        // methods that set it to GMT+08 has run.
        return DATE_FORMAT_DATE.format(new Date(millis));
    }

    public static String formatDate(Date date) {
        return DATE_FORMAT_DATE.format(date);
    }

    /**
     * Parses a yyyy-MM-dd string and formats it again, so a numeric field written with fewer
     * digits comes back zero-padded.
     */
    public static String formatDate(String strDate) {

        Date date = null;
        try {
            date = DATE_FORMAT_DATE.parse(strDate);
            // The zone is set only after parsing, so the parse runs in the formatter's earlier
            // zone and the format runs in GMT+08.
            DATE_FORMAT_DATE.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
        } catch (ParseException e) {
            Log.d(TAG, "formatDate: " + e.toString());
        }
        // Unparseable input is returned unchanged, as getTime(String) does.
        return date == null ? strDate : DATE_FORMAT_DATE.format(date);
    }

    //-----------------------------------------------------------------------------------
    // 国内常用的日期格式转化
    // eg:09:09:01
    //-----------------------------------------------------------------------------------
    public static String formatTime(long millis) {
        // DATE_FORMAT_TIME never gets a zone set here, so the result is always in the device zone.
        return DATE_FORMAT_TIME.format(new Date(millis));
    }

    /**
     * @param date   时间戳
     * @param format 格式
     * @return
     */
    public static String formatDateCustom(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
        // Long.parseLong throws NumberFormatException for text that is not a whole number, and
        // nothing here catches it, so the caller receives it.
        return sdf.format(new Date(Long.parseLong(date)));
    }

    /**
     * @param date   时间
     * @param format 格式
     * @return
     */
    public static String formatDateCustom(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
        return sdf.format(date);
    }

    /**
     * Date Formatting
     *
     * @param str
     * @param dateFormat
     * @return
     */
    public static Date string2Date(String str, String dateFormat) {
        SimpleDateFormat df = new SimpleDateFormat();
        df.applyPattern(dateFormat);
        df.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
        Date date;
        // Null input or input shorter than six characters returns null without parsing, and a
        // parse failure also returns null.
        if (str != null && str.length() >= 6) {
            try {
                date = df.parse(str);
            } catch (ParseException e) {
                date = null;
                e.printStackTrace();
            }
        } else {
            return null;
        }
        return date;
    }

    /**
     * time formatting: HH:mm:ss
     *
     * @return
     */
    public static String getTime() {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(System.currentTimeMillis());

        int hour = ca.get(Calendar.HOUR_OF_DAY);// 使用默认时区和语言环境获得一个日历
        int minute = ca.get(Calendar.MINUTE);
        int second = ca.get(Calendar.SECOND);

        // Fields are joined without zero padding and come from the device zone, so 9 h 5 min 3 s
        // gives "9:5:3".
        return hour + ":" + minute + ":" + second;
    }

    /**
     * date and time formatting: yyyy-MM-dd
     *
     * @return
     */
    public static String getDate() {
        // Formats the current instant, as a long, directly; the shared formatter stays in GMT+08
        // afterwards.
        DATE_FORMAT_DATE.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
        return DATE_FORMAT_DATE.format(System.currentTimeMillis());
    }

    /**
     * full date and time formatting: yyyy-MM-dd HH:mm:ss
     *
     * @return
     */
    public static String getDateTime() {
        // The zone depends on whether formatDataTime has run before.
        return DATE_FORMAT_DATETIME.format(System.currentTimeMillis());
    }

    public static String getDiyDateTime() {
        // DATE_FORMAT_DIY_DATETIME never gets a zone set, so the output is always in the device
        // zone.
        return DATE_FORMAT_DIY_DATETIME.format(System.currentTimeMillis());
    }

    public static String getDateTime(String dateFormatString) {
        SimpleDateFormat df = new SimpleDateFormat(dateFormatString);
        df.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
        return df.format(System.currentTimeMillis());
    }

    /**
     * 两个时间之间相差的毫秒数
     *
     * @param date1 时间参数 1：
     * @param date2 时间参数 2：
     * @return 相差毫秒数
     */
    public static long subtractDate(Date date1, Date date2) {
        // The result is positive when date2 is later; date1 at 10:00:00 and date2 at 10:00:01 give
        // 1000.
        long diff = (date2.getTime() - date1.getTime());// 这样得到的差值是毫秒级别
        return diff;
    }

    /**
     * Calculating date by given the Date and number of days to add
     *
     * @param date Date
     * @return
     */
    public static Date getDateAfter(Date date, int n) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DATE);
        // Calendar is lenient, so overflowing days roll into the next month: day 30 plus 5 in a
        // 31-day month gives day 4 of the next month. A negative n moves back, and the time of day
        // is kept in the device zone.
        calendar.set(Calendar.DATE, day + n);
        return calendar.getTime();
    }

    /**
     * 获取当天在本月是第几周
     *
     * @return
     */
    public static int getWeekOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // WEEK_OF_MONTH is 1-based, and where it splits depends on the locale's first day of the
        // week; subtracting 1 makes the result 0-based.
        return calendar.get(Calendar.WEEK_OF_MONTH) - 1;
    }

    /**
     * 获取当天在本周是第几天
     *
     * @return
     */
    public static int getDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        int dayWeek = calendar.get(Calendar.DAY_OF_WEEK); //数字  星期日作第一天
        // Maps Calendar's Sunday=1…Saturday=7 to Monday=1…Sunday=7: Sunday 1 becomes 7 and Monday
        // 2 becomes 1.
        return dayWeek == 1 ? 7 : dayWeek - 1;
    }

    /**
     * 字符串时间的比较
     *
     * @param dt1
     * @param dt2
     * @return
     */
    public static boolean compareDateIsBefour(String dt1, String dt2) {
        SimpleDateFormat sdf = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.CHINESE);
        SimpleDateFormat sdf2 = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.CHINESE);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            sdf2.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            Date d1 = sdf.parse(dt1);
            Date d2 = sdf2.parse(dt2);
            // Returns true only when dt1 is strictly later. An equal day returns false, and null
            // or unparseable input lands in the catch and also returns false.
            if (d1.getTime() > d2.getTime()) {
                Log.d(TAG, "dt1在dt2后");
                return true;
            } else {
                Log.d(TAG, "dt1在dt2前或者相等");
                return false;
            }
        } catch (Exception exception) {
            Log.d(TAG, "compareNormalDateIsBefour: " + exception.toString());
        }
        return false;
    }


    /**
     * 与当前时间比较,时间晚于当前(true)或者同时,或早于当前(false)
     *
     * @param date
     * @return
     */
    public static boolean compareDateIsGreaterThanCurrDate(String date) {
        boolean flag = false;
        SimpleDateFormat sdf = new SimpleDateFormat(SERVER_TIME_FORMAT_DIY, Locale.CHINESE);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            Date dt1 = sdf.parse(date);
            // Formatting now and parsing it back drops the milliseconds, so both sides are
            // compared at whole-second precision.
            Date dt2 = sdf.parse(sdf.format(new Date()));

            // Strictly later: an input equal to the current second gives false, as does any parse
            // failure.
            flag = dt1.getTime() > dt2.getTime();
        } catch (Exception exception) {
            Log.d(TAG, "compareDateIsGreaterThanCurrDate: " + exception.toString());
        }
        return flag;
    }

    /**
     * 与当前日期比较,日期早于今天(true)或者同一天,或晚于今天(false)
     *
     * @param date
     * @return
     */
    public static boolean compareDateIsLessThanCurrDate(String date) {
        boolean flag = false;
        try {
            DATE_FORMAT_DATE.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            Date dt1 = DATE_FORMAT_DATE.parse(date);
            // Round-tripping now through the date-only pattern cuts it to midnight GMT+08, so only
            // the calendar day counts and today itself gives false.
            Date dt2 = DATE_FORMAT_DATE.parse(DATE_FORMAT_DATE.format(new Date()));
            flag = dt1.getTime() < dt2.getTime();
        } catch (Exception exception) {

            Log.d(TAG, "compareDateIsLessThanCurrDate: " + exception.toString());
        }
        return flag;
    }

    /**
     * 与当前时间比较,时间正确(true)
     *
     * @param date
     * @return
     */
    public static boolean compareDateIsRight(String date) {
        boolean res = false;
        SimpleDateFormat sdf = new SimpleDateFormat(SERVER_TIME_FORMAT_DIY, Locale.CHINESE);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            Date dt1 = sdf.parse(date);
            Date dt2 = sdf.parse(sdf.format(new Date()));
            // Inclusive window of 60000 ms either side of now: 60 s off gives true and 61 s off
            // gives false.
            res = Math.abs(dt1.getTime() - dt2.getTime()) <= 1 * 60 * 1000;
        } catch (Exception ex) {
            Log.d(TAG, "compareDateIsError: " + ex.toString());
        }

        return res;
    }

    /**
     * contrastDate1 是否比 date 晚五分钟以上
     *
     * @param date
     * @param contrastDate1
     * @return
     */
    public static boolean isDateGreaterThanCurrDateFiveMinute(String date, String contrastDate1) {
        boolean res = false;
        SimpleDateFormat sdf = new SimpleDateFormat(SERVER_TIME_FORMAT_DIY, Locale.CHINESE);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            Date dt1 = sdf.parse(date);
            Date dt2 = sdf.parse(contrastDate1);
            // True only when contrastDate1 is more than 300000 ms after date. Exactly five minutes
            // gives false, and a contrastDate1 before date gives a negative difference and false.
            res = 5 * 60 * 1000 < dt2.getTime() - dt1.getTime();
        } catch (Exception ex) {
            Log.d(TAG, "compareDateIsGreaterThanCurrDate10Day: " + ex.toString());
        }
        return res;
    }

    /**
     * 判断时间戳所对应的时间是不是今年
     * 传入的参数是服务器的原始时间 2015-02-04T11:34:00
     *
     * @param msgTime
     * @return
     */
    public static boolean compareDateIsThisYear(String msgTime) {
        try {
            // Compares the four-digit year strings. Neither formatter used here has its zone set,
            // so both years come from the device zone.
            String dstr = DATE_FORMAT_DATE_YEAR.format(new Date());
            Date date = DATE_FORMAT_DIY_DATETIME.parse(msgTime);
            String dstr2 = DATE_FORMAT_DATE_YEAR.format(date);
            return dstr.equals(dstr2);
        } catch (ParseException e) {
            Log.d(TAG, "compareDateIsThisYear: " + e.toString());
        }
        return false;
    }

    /**
     * 判断时间戳所对应的时间是不是今天
     * 传入的参数是服务器的原始时间 2015-02-04T11:34:00
     *
     * @param msgTime
     * @return
     */
    public static boolean compareDateIsToDay(String msgTime) {
        try {
            // msgTime is parsed in the device zone, but the day strings come from DATE_FORMAT_DATE
            // in whatever zone it currently holds.
            String dstr = DATE_FORMAT_DATE.format(new Date());
            Date date = DATE_FORMAT_DIY_DATETIME.parse(msgTime);
            String dstr2 = DATE_FORMAT_DATE.format(date);
            return dstr.equals(dstr2);
        } catch (ParseException e) {
            Log.d(TAG, "compareDateIsToDay: " + e.toString());
        }
        return false;
    }

    /**
     * 处理消息中的时间 传入的参数是服务器的原始时间 2015-02-04T11:34:00
     *
     * @param dateStamp
     * @return
     */
    public static String getMsgDateTime(String dateStamp) {
        // Stays empty when any parse in the branches below fails.
        String value = "";

        try {
            // Picks the display pattern: another year gives yy/MM/dd HH:mm, this year but not
            // today gives MM-dd HH:mm, and today gives HH:mm only.
            if (compareDateIsThisYear(dateStamp)) {
                if (!compareDateIsToDay(dateStamp)) {
                    value = DATE_FORMAT_SHORT_DATE_TIME.format(DATE_FORMAT_DIY_DATETIME
                            .parse(dateStamp));
                } else {
                    value = DATE_FORMAT_SHORT_TIME.format(DATE_FORMAT_DIY_DATETIME
                            .parse(dateStamp));
                }
            } else {
                value = DATE_FORMAT_SHORT_YEAR_DATE_TIME.format(DATE_FORMAT_DIY_DATETIME
                        .parse(dateStamp));
            }
        } catch (Exception ex) {
            Log.d(TAG, "getMsgDateTime: " + ex.toString());
        }

        return value;
    }

    /**
     * 规范T时间格式，换成日常的时间格式 yyyy-MM-dd HH:mm:ss
     *
     * @param time
     * @return
     */
    public static String getNormalFormatDateTime(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat(SERVER_TIME_FORMAT_DIY, Locale.CHINESE);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            // Parsing and formatting in the same zone keeps the wall-clock time, so the effect is
            // swapping the T for a space and checking the shape. Any failure returns null.
            Date date = sdf.parse(time);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(SERVER_TIME_FORMAT);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            return simpleDateFormat.format(date);
        } catch (Exception ex) {
            Log.d(TAG, "getNormalFormatDateTime: " + ex.toString());

            return null;
        }
    }

    /**
     * 文章详情页面显示的日期
     *
     * @param time
     * @return
     */
    public static String getArticleDetailsDateTime(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat(SERVER_TIME_FORMAT_DIY, Locale.CHINESE);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            Date date = sdf.parse(time);

            //是今天
            if (compareDateIsToDay(time)) {
                DATE_FORMAT_SHORT_DATE_TIME.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
                return DATE_FORMAT_SHORT_DATE_TIME.format(date);
            } else {
                //不是今天
                DATE_FORMAT_DATE.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
                return DATE_FORMAT_DATE.format(date);
            }


        } catch (Exception ex) {
            Log.d(TAG, "getNormalFormatDateTime: " + ex.toString());

            return null;
        }
    }


    /**
     * 规范T时间格式，换成日常的时间格式。只有日期
     *
     * @param time
     * @return
     */
    public static String getNormalFormatDate(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat(SERVER_TIME_FORMAT_DIY, Locale.CHINESE);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            Date date = sdf.parse(time);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(SERVER_DATE_FORMAT);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            // Keeps only the date part of the parsed time, and returns null when the parse fails.
            return simpleDateFormat.format(date);
        } catch (Exception ex) {
            Log.d(TAG, "getNormalFormatDate: " + ex.toString());


            return null;
        }
    }

    /**
     * 规范T时间格式，换成日常的时间格式。这里只要时分
     *
     * @param time
     * @return
     */
    public static String getNormalFormatShortTime(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat(SERVER_TIME_FORMAT_DIY, Locale.CHINESE);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            Date date = sdf.parse(time);
            // Also leaves the shared HH:mm formatter in GMT+08 for getMsgDateTime and any later
            // caller.
            DATE_FORMAT_SHORT_TIME.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            return DATE_FORMAT_SHORT_TIME.format(date);
        } catch (Exception ex) {
            Log.d(TAG, "getNormalFormatShortTime: " + ex.toString());


            return null;
        }
    }

    /**
     * 离开的时间是否已经超过 second 秒
     *
     * @param leaveTime
     * @param second
     * @return true：超过，否则返回false
     */
    public static boolean passed(long leaveTime, long second) {
        long now = System.currentTimeMillis();
        // Strictly greater than second*1000 ms: a leaveTime exactly 10000 ms ago with second = 10
        // gives false.
        return now - leaveTime > second * 1000;
    }

    /**
     * 离开的时间是否已经超过 second 秒
     *
     * @param leaveTime
     * @param second
     * @return true：超过，否则返回false
     */
    public static boolean passed(String leaveTime, long second) {
        long now = System.currentTimeMillis();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(SERVER_TIME_FORMAT);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            // When parsing fails, now keeps the time read above, so the difference below is about
            // zero and the result is false for any non-negative second.
            now = simpleDateFormat.parse(leaveTime).getTime();
        } catch (Exception ex) {

        }
        return System.currentTimeMillis() - now > second * 1000;
    }

    /**
     * 把类似 2013-09-28 20:13:36 的字符串转换成date
     *
     * @param time
     * @return
     */
    public static Date getDate(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(SERVER_TIME_FORMAT);
            sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            // Accepts only the space-separated pattern; the same time with a T fails and returns
            // null.
            return sdf.parse(time);
        } catch (ParseException e) {
            Log.d(TAG, "getDate: " + e.toString());

            return null;
        }
    }

    /**
     * 将日期字符串转换成 指定格式的日期时间
     *
     * @param date
     * @param format
     * @return
     */
    public static String formatDate(String date, String format) {
        try {
            // Swapping dashes for slashes gives a shape the deprecated Date.parse accepts;
            // Date.parse reads a string without a zone as local device time, and the output is
            // then formatted in GMT+08.
            date = date.replace("-", "/");
            long longTime = Date.parse(date);

            SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            return sdf.format(new Date(longTime));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 将日期数值转换为设置的格式时间字符串
     *
     * @param date
     * @param format
     * @return
     */
    public static String timeStr(long date, String format) {
        if (null == format || "".equals(format)) {
            // A null or empty format falls back to yyyy-MM-dd HH:mm:ss.
            format = SERVER_TIME_FORMAT;
        }
        Date dateX = new Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
        String dateStrX = sdf.format(dateX);
        return dateStrX;
    }

    public static String timeStr(long date) {
        return timeStr(date, SERVER_TIME_FORMAT);
    }

    /**
     * 将日期转换为字符串
     *
     * @param date
     * @return
     */
    public static String timeStr(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(SERVER_TIME_FORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
        return sdf.format(date);
    }

    /**
     * 取得当前时间 并返回指定格式字符串
     *
     * @return
     */
    public static String getTimeNow() {
        // Current time as yyyy-MM-dd HH:mm:ss in GMT+08.
        return timeStr(new Date(System.currentTimeMillis()));
    }

    /**
     * 传入的参数是服务器的原始时间 2015-02-04T11:34:00 转换为 多久前
     *
     * @param timeStr
     * @return
     */
    public static String getTimeTips(String timeStr) {
        if (null == timeStr) {
            // Null gives an empty string, and an unparseable string is returned unchanged.
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(SERVER_TIME_FORMAT_DIY);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
            return getTimeTips(sdf.parse(timeStr));
        } catch (Exception e) {
            return timeStr;
        }
    }

    /**
     * 将时间戳转换为多久前时间形式描述
     *
     * @param date
     * @return
     */
    public static String getTimeTips(long date) {
        // Delegates to the Date overload after wrapping the epoch milliseconds.
        return getTimeTips(new Date(date));
    }

    /**
     * 将 Date 转换为多久前时间形式描述
     *
     * @param date
     * @return
     */
    public static String getTimeTips(Date date) {
        Date now = new Date(System.currentTimeMillis());
        long diffMill = now.getTime() - date.getTime();

        // The 30L keeps the 30-day product, 2,592,000,000, in long arithmetic, since it is larger
        // than Integer.MAX_VALUE; the one-day product, 86,400,000, fits in int.
        long diffMonth = diffMill / (30L * 24 * 60 * 60 * 1000);
        long diffDay = diffMill / (24 * 60 * 60 * 1000);
        // Hours and minutes are the remainders after whole days and hours: 90 minutes gives
        // diffDay 0, diffHour 1 and diffMin 30.
        long diffHour = diffMill / (60 * 60 * 1000) - diffDay * 24;
        long diffMin = diffMill / (60 * 1000) - diffDay * 24 * 60 - diffHour * 60;
        long diffSecond = diffMill / 1000;
        String extension = "";

        // Twelve 30-day months, so 360 days or more, gives the full date; one day or more gives
        // month-day; less than a day gives a relative label.
        if (diffMonth >= 12) {
            //year
            SimpleDateFormat sdf = DATE_FORMAT_DATE;
            return sdf.format(date);
        } else if (diffDay >= 1) {
            //month-day
            SimpleDateFormat sdf = DATE_FORMAT_DATE_MONTH_DAY;
            return sdf.format(date);
        } else if (diffDay < 1) {
            if (diffHour < 1) {
                // Under five minutes gives the fixed label; 7 minutes gives "7" plus the minute
                // suffix. A time in the future gives a negative diffMill, and for a small negative
                // difference the remainders come out to 0 or less, which also gives the fixed
                // label.
                if (diffMin < 5) {
                    extension = "\u521a\u521a";
                } else {
                    extension = diffMin + "\u5206\u949f\u524d";
                }
            } else {
                extension = diffHour + "\u5c0f\u65f6\u524d";
            }
        }
        return extension;
    }

    /**
     * 将时间戳转换为多久前时间形式描述
     *
     * @param dateStr
     * @return
     */
    public static String getTime(long dateStr) {
        Date date = new Date(dateStr);
        String timeStr = "";
        SimpleDateFormat sdf = new SimpleDateFormat(SERVER_TIME_FORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
        timeStr = sdf.format(date);
        // Formatting and parsing back with the same pattern drops the milliseconds before the
        // string overload computes the label.
        return getTime(timeStr);
    }

    /**
     * 将 Date 字符串 转换为多久前时间形式描述
     *
     * @param dateStr
     * @return
     */
    public static String getTime(String dateStr) {
        if (null == dateStr) {
            return "";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(SERVER_TIME_FORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
        Date now = null;
        Date date = null;
        try {
            date = sdf.parse(dateStr);
            now = new Date(System.currentTimeMillis());
        } catch (ParseException ex) {
            // A string not in the space-separated pattern is returned unchanged.
            return dateStr;
        }

        long l = now.getTime() - date.getTime();
        long m = l / (30L * 24 * 60 * 60 * 1000);
        long d = l / (24 * 60 * 60 * 1000);
        long h = l / (60 * 60 * 1000) - d * 24;
        long min = l / (60 * 1000) - d * 24 * 60 - h * 60;
        long s = l / 1000;

        String returnValue = "";
        // Differences of a year or more, measured in 30-day months and in either direction, fall
        // to the else below and use the full yyyy-MM-dd HH:mm:ss formatter in GMT+08.
        if (m < 12 && m > -12) {
            if (m >= 1) {
                sdf = new SimpleDateFormat("MM/dd");
                sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
                returnValue = sdf.format(date);
            } else {
                // Three or more days gives MM/dd, and one or two days gives the count plus the day
                // suffix: 2 days 5 hours gives "2" and the suffix.
                if (d >= 3) {
                    sdf = new SimpleDateFormat("MM/dd");
                    sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
                    returnValue = sdf.format(date);
                } else if (d >= 1) {
                    returnValue = d + "\u5929\u524d";
                } else {
                    sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    if (d < 1) {
                        if (h < 1) {
                            // Under one minute gives the fixed label; otherwise whole minutes or
                            // hours are shown, and 75 minutes gives "1" plus the hour suffix.
                            if (min < 1) {
                                returnValue = "\u521a\u521a";
                            } else {
                                returnValue = min + "\u5206\u949f\u524d";
                            }
                        } else {
                            returnValue = h + "\u5c0f\u65f6\u524d";
                        }
                    } else {
                        sdf.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
                        returnValue = sdf.format(date);
                    }
                }
            }
        } else {
            returnValue = sdf.format(date);
        }
        return returnValue;
    }

    public static String formatDate(Context context, long millis) {
        // date and time, abbreviated
        int flags = 527121;

        // The flags value is a bit mask of the platform DateUtils FORMAT_ options, and the
        // platform builds the text from the device locale rather than from a fixed pattern.
        return android.text.format.DateUtils.formatDateTime(context, millis, flags);
    }
}
