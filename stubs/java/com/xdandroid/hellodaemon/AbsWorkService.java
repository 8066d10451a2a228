/*
 * Stand-in for the HelloDaemon library (com.xdandroid.hellodaemon, not served by any registry):
 * AbsWorkService, the base of a long-running work service. Each start runs the work unless the subclass
 * says the service should stop, and sets an alarm that starts the service again every
 * DaemonEnv.initialize interval; cancelJobAlarmSub() removes that alarm.
 */
package com.xdandroid.hellodaemon;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class AbsWorkService extends Service {
    private static final int WAKE_UP_REQUEST_CODE = 0x1d0;

    /** @return true if the service should not run (the work is then stopped and the alarm cancelled) */
    public abstract Boolean shouldStopService(Intent intent, int flags, int startId);

    public abstract void startWork(Intent intent, int flags, int startId);

    public abstract void stopWork(Intent intent, int flags, int startId);

    /** @return true if the work is already running, so a new start does not run it twice */
    public abstract Boolean isWorkRunning(Intent intent, int flags, int startId);

    public abstract IBinder onBind(Intent intent, Void alwaysNull);

    /** Called when the app's task is removed or the service is destroyed. */
    public abstract void onServiceKilled(Intent rootIntent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Boolean.TRUE.equals(shouldStopService(intent, flags, startId))) {
            stopWork(intent, flags, startId);
            cancelJobAlarmSub();
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        if (!Boolean.TRUE.equals(isWorkRunning(intent, flags, startId))) {
            startWork(intent, flags, startId);
        }
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        long interval = DaemonEnv.sWakeUpInterval;
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval,
                wakeUpIntent(this, getClass()));
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return onBind(intent, null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        onServiceKilled(rootIntent);
    }

    @Override
    public void onDestroy() {
        onServiceKilled(null);
        super.onDestroy();
    }

    /** Cancels the alarm that restarts the work service registered in DaemonEnv. */
    public static void cancelJobAlarmSub() {
        if (DaemonEnv.sApp == null || DaemonEnv.sServiceClass == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) DaemonEnv.sApp.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(wakeUpIntent(DaemonEnv.sApp, DaemonEnv.sServiceClass));
    }

    private static PendingIntent wakeUpIntent(Context context, Class<?> serviceClass) {
        return PendingIntent.getService(context, WAKE_UP_REQUEST_CODE, new Intent(context, serviceClass),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
