/*
 * Posts one notification slot, keyed by the id given to the constructor, either through the compat
 * builder as a single line or through the platform builder with big-text style. The constructor
 * gets the NotificationManager and, on API 26 and up, registers the channel that both builders
 * name, so it must run before either show method. Each post under the same id replaces the
 * previous one. Three booleans are combined into the defaults mask for sound, vibration and
 * lights. clear() cancels all of the app's notifications, not just this id.
 */
package com.rentania.news.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.rentania.news.R;

/**
 * 通知栏助手类
 */
@SuppressLint("NewApi")
public class NotificationHelper {
    private NotificationManager nm;
    /**
     * Holds the most recent notification built by either show path.
     */
    private Notification notification;
    /**
     * Created once in the constructor and reused; setCompatBuilder sets every field it uses again
     * on each call.
     */
    private NotificationCompat.Builder cBuilder;//准备通知栏使用者的Builder类
    /**
     * Rebuilt from scratch on each setBuilder call.
     */
    private Notification.Builder nBuilder;//通知栏的Builder类
    private int NOTIFICATION_ID;//通知栏的id
    private Context mContext;

    private static final String TAG = "NotificationHelper";

    public NotificationHelper(Context context, int notificationId) {
        this.NOTIFICATION_ID = notificationId;
        this.mContext = context;
        nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel ID is the literal string "IMPORTANCE_MAX" and its importance is HIGH.
            // Creating the channel again on each construction is allowed, and the platform keeps
            // the importance of a channel that already exists.
            nm.createNotificationChannel(new NotificationChannel("IMPORTANCE_MAX", mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // Names the same channel; before API 26 the channel ID is ignored.
        cBuilder = new NotificationCompat.Builder(mContext, "IMPORTANCE_MAX");

    }

    /**
     * 设置准备通知栏cBuilder的数据
     * @param pendingIntent
     * @param drawableResId
     * @param bitmap
     * @param tickerText
     * @param title
     * @param content
     * @param isSound 是否使用声音
     * @param isVibrate  是否使用震动
     * @param isLights 是否使用灯光
     */
    private void setCompatBuilder(PendingIntent pendingIntent, int drawableResId, Bitmap bitmap, String tickerText, String title, String content, boolean isSound, boolean isVibrate, boolean isLights) {
        cBuilder.setContentIntent(pendingIntent);
        cBuilder.setSmallIcon(drawableResId);
        cBuilder.setTicker(tickerText);// 设置通知在状态栏上的显示的文本
        cBuilder.setLargeIcon(bitmap);
        cBuilder.setContentTitle(title);
        cBuilder.setContentText(content);
        cBuilder.setWhen(System.currentTimeMillis());// 设置通知时间
        // 设置为true，表示点击之后notification会自动取消
        cBuilder.setAutoCancel(true);
        //设置通知栏的优先级
        //PRIORITY_DEFAULT          0
        //PRIORITY_HIGH             1
        //PRIORITY_MAX              2
        //PRIORITY_MIN              -2
        //PRIORITY_LOW              -1
        cBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        /**
         * DEFAULT_ALL 使用声音、振动、灯光这三特性
         * DEFAULT_SOUND 使用声音
         * DEFAULT_VIBRATE 使用振动
         * DEFAULT_LIGHTS 使用灯光
         */
        int default_ = 0;
        // Example: isSound and isLights give DEFAULT_SOUND|DEFAULT_LIGHTS, and all false gives 0,
        // meaning no defaults. On API 26 and up the channel settings decide sound and vibration
        // instead.
        if (isSound) {
            default_ |= Notification.DEFAULT_SOUND;
        }
        if (isVibrate) {
            default_ |= Notification.DEFAULT_VIBRATE;
        }
        if (isLights) {
            default_ |= Notification.DEFAULT_LIGHTS;
        }
        cBuilder.setDefaults(default_);
    }

    /**
     * 设置通知栏的数据
     *
     * @param pendingIntent
     * @param drawableResId
     * @param tickerText
     * @param isSound 是否使用声音
     * @param isVibrate  是否使用震动
     * @param isLights 是否使用灯光
     */
    @SuppressLint("WrongConstant")
    private void setBuilder(PendingIntent pendingIntent, int drawableResId, String tickerText, boolean isSound, boolean isVibrate, boolean isLights) {
        // The constructor that takes a channel only exists from API 26, hence the version branch.
        nBuilder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(mContext, "IMPORTANCE_MAX") : new Notification.Builder(mContext);
        nBuilder.setContentIntent(pendingIntent);
        nBuilder.setSmallIcon(drawableResId);
        nBuilder.setTicker(tickerText);// 设置通知在状态栏上的显示的文本
        nBuilder.setWhen(System.currentTimeMillis());// 设置通知时间
        // 设置为true，表示点击之后notification会自动取消
        nBuilder.setAutoCancel(true);
        //设置通知栏的优先级
        //PRIORITY_DEFAULT          0
        //PRIORITY_HIGH             1
        //PRIORITY_MAX              2
        //PRIORITY_MIN              -2
        //PRIORITY_LOW              -1
        nBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        /**
         * DEFAULT_ALL 使用声音、振动、灯光这三特性
         * DEFAULT_SOUND 使用声音
         * DEFAULT_VIBRATE 使用振动
         * DEFAULT_LIGHTS 使用灯光
         */
        int default_ = 0;
        if (isSound) {
            default_ |= Notification.DEFAULT_SOUND;
        }
        if (isVibrate) {
            default_ |= Notification.DEFAULT_VIBRATE;
        }
        if (isLights) {
            default_ |= Notification.DEFAULT_LIGHTS;
        }
        nBuilder.setDefaults(default_);
    }


    /**
     * 显示通知栏（只支持单行显示）
     *
     * @param pendingIntent
     * @param drawableResId
     * @param bitmap
     * @param tickerText
     * @param title
     * @param content
     * @param isSound 是否使用声音
     * @param isVibrate  是否使用震动
     * @param isLights 是否使用灯光
     */
    public void showSingLineNotification(PendingIntent pendingIntent, int drawableResId, Bitmap bitmap, String tickerText, String title, String content, boolean isSound, boolean isVibrate, boolean isLights) {
        setCompatBuilder(pendingIntent, drawableResId, bitmap, tickerText, title, content, isSound, isVibrate, isLights);
        sent();
    }

    /**
     * 显示通知栏（支持自适应高度）
     *
     * @param pendingIntent
     * @param drawableResId
     * @param bitmap
     * @param tickerText
     * @param title
     * @param content
     * @param isSound 是否使用声音
     * @param isVibrate  是否使用震动
     * @param isLights 是否使用灯光
     */
    public void showMoreLineNotification(PendingIntent pendingIntent, int drawableResId, Bitmap bitmap, String tickerText, String title, String content, boolean isSound, boolean isVibrate, boolean isLights) {
        // Big-text style needs API 16, so older devices use the single-line compat path and
        // return.
        if (Build.VERSION.SDK_INT < 16) {
            showSingLineNotification(pendingIntent, drawableResId, bitmap, tickerText, title, content, isSound, isVibrate, isLights);
            Log.d(TAG, "showMoreLineNotification: \u60a8\u7684\u624b\u673a\u4f4e\u4e8eAndroid 4.1.2\uff0c\u4e0d\u652f\u6301\u591a\u884c\u901a\u77e5\u663e\u793a\uff01\uff01");
            return;
        }
        setBuilder(pendingIntent, drawableResId, tickerText, isSound, isVibrate, isLights);
        nBuilder.setContentTitle(title);
        nBuilder.setLargeIcon(bitmap);
        nBuilder.setContentText(content);
        nBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        // The big-text style wraps nBuilder and builds a notification whose expanded view shows
        // the full content.
        notification = new Notification.BigTextStyle(nBuilder).bigText(content).build();

        // Posts under the shared id, so a pending single-line notification from this helper is
        // replaced.
        nm.notify(NOTIFICATION_ID, notification);
    }

    //根据设置好的cBuilder，发射出通知
    private void sent() {
        notification = cBuilder.build();
        // Reuses the instance id, so the previous notification from this helper is replaced rather
        // than added to.
        nm.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 取消全部通知栏
     */
    public void clear() {
        nm.cancelAll();
    }
}
