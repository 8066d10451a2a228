/*
 * Runs a heartbeat on top of the AbsWorkService base. startWork subscribes an RxJava interval that
 * posts the string EBUS_SOCKET_HEARTBEAT to the event bus on the main thread, once at once and
 * then every 30 seconds. shouldStopService reports the static stop flag, and isWorkRunning reports
 * whether the single static Disposable is still live. stopService sets the flag, disposes the
 * heartbeat, cancels the job alarm and stops the service.
 */
package com.rentania.news.app.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.droidlover.xdroidmvp.event.BusProvider;

import com.rentania.news.app.App;
import com.xdandroid.hellodaemon.AbsWorkService;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Description:即时通讯守护服务：运行期间每 30 秒在主线程向事件总线发送一次 "EBUS_SOCKET_HEARTBEAT"，
 * 聊天页收到后检查并重连自己的 WebSocket。
 */
public class MessageService extends AbsWorkService {

    private static final long HEARTBEAT_INTERVAL_SECONDS = 30;

    /**
     * 是否停止服务（为 true 时再次启动也不会开始工作）
     */
    public static boolean sShouldStopService;

    private static Disposable sHeartbeatDisposable;

    /**
     * 停止心跳与服务
     */
    public static void stopService() {
        // The flag is set before stopping, so shouldStopService reports true for any later start.
        sShouldStopService = true;
        disposeHeartbeat();
        cancelJobAlarmSub();
        Context context = App.getContext();
        context.stopService(new Intent(context, MessageService.class));
    }

    private static void disposeHeartbeat() {
        // Nulling the field after dispose lets isWorkRunning report false and makes repeated calls
        // harmless.
        if (sHeartbeatDisposable != null) {
            sHeartbeatDisposable.dispose();
            sHeartbeatDisposable = null;
        }
    }

    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        return sShouldStopService;
    }

    /**
     * interval emits on a background scheduler, and observeOn moves each bus post to the main
     * thread; the tick count is ignored.
     */
    @Override
    public void startWork(Intent intent, int flags, int startId) {
        //立即发送第一次心跳，之后每 30 秒一次
        sHeartbeatDisposable = Observable.interval(0, HEARTBEAT_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> BusProvider.getBus().post("EBUS_SOCKET_HEARTBEAT"));
    }

    @Override
    public void stopWork(Intent intent, int flags, int startId) {
        disposeHeartbeat();
    }

    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        // False both before the first startWork and after disposeHeartbeat has cleared the field.
        return sHeartbeatDisposable != null && !sHeartbeatDisposable.isDisposed();
    }

    @Override
    public IBinder onBind(Intent intent, Void alwaysNull) {
        return null;
    }

    @Override
    public void onServiceKilled(Intent rootIntent) {
    }

    @Override
    public void onDestroy() {
        // Disposes first, so no heartbeat is posted once the service is torn down.
        disposeHeartbeat();
        super.onDestroy();
    }
}
