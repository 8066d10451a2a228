/*
 * Stand-in for the HelloDaemon library (com.xdandroid.hellodaemon, not served by any registry): DaemonEnv
 * remembers the app context, the one work service and its wake-up interval, and starts (and binds) a
 * service. Written from ChatActivity.initMessageService and app.service.MessageService.
 */
package com.xdandroid.hellodaemon;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public final class DaemonEnv {
    static Context sApp;
    static Class<? extends AbsWorkService> sServiceClass;
    /** How often the work service is started again while it should run. */
    static int sWakeUpInterval = 6 * 60 * 1000;

    private static final Map<Class<? extends Service>, ServiceConnection> BOUND = new HashMap<>();

    private DaemonEnv() {
    }

    public static void initialize(Context app, Class<? extends AbsWorkService> serviceClass, Integer wakeUpInterval) {
        sApp = app;
        sServiceClass = serviceClass;
        if (wakeUpInterval != null) {
            sWakeUpInterval = wakeUpInterval;
        }
    }

    /**
     * Starts the service and binds to it once, which keeps it alive with the app; if the binding is lost
     * (the service's process died) it is started and bound again.
     */
    public static void startServiceMayBind(final Class<? extends Service> serviceClass) {
        Intent intent = new Intent(sApp, serviceClass);
        sApp.startService(intent);
        if (BOUND.containsKey(serviceClass)) {
            return;
        }
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                BOUND.remove(serviceClass);
                sApp.unbindService(this);
                startServiceMayBind(serviceClass);
            }
        };
        if (sApp.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            BOUND.put(serviceClass, connection);
        }
    }
}
