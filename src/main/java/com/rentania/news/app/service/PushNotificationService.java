/*
 * Keeps one WebSocket open to the push endpoint for the logged-in session. onStartCommand, the
 * reconnect runnable and onDestroy run on the main thread and share mWebSocketClient and mStopped.
 * Socket callbacks run on the client's own thread and hand work back through mMainHandler. connect
 * closes any previous client and opens a new one with the current session id. Each text frame is
 * parsed by Gson and posted to the event bus, and a close of the current client schedules connect
 * again after five seconds, until onDestroy sets mStopped.
 */
package com.rentania.news.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import cn.droidlover.xdroidmvp.event.BusProvider;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rentania.news.app.App;
import com.rentania.news.model.socket.results.PushNotificationRecieve;
import com.rentania.news.net.Api;
import com.rentania.news.utils.BusinessUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Description:推送服务：登录后连接推送 WebSocket，把收到的消息解析为 PushNotificationRecieve
 * 并在主线程发到事件总线；连接断开 5 秒后重连，直到服务被停止。
 */
public class PushNotificationService extends Service {

    private static final String TAG = "PushNotificationService";
    /**
     * Delay in milliseconds between an unexpected close and the next connect attempt.
     */
    private static final long RECONNECT_DELAY_MILLIS = 5000;

    /**
     * Bound to the main looper, so work posted from socket threads is serialized with
     * onStartCommand and onDestroy.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks can cancel a pending reconnect.
     */
    private final Runnable mReconnectRunnable = new Runnable() {
        @Override
        public void run() {
            connect();
        }
    };
    /**
     * 当前连接，只在主线程读写
     */
    private WebSocketClient mWebSocketClient;
    /**
     * Set by onDestroy and cleared by onStartCommand; while true, connect opens nothing and
     * onClose schedules nothing.
     */
    private boolean mStopped = false;

    /**
     * 关闭推送连接并停止服务
     */
    public static void stopService() {
        Context context = App.getContext();
        context.stopService(new Intent(context, PushNotificationService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no logged-in user there is no session id, so the service stops itself, and
        // START_NOT_STICKY keeps the system from recreating it.
        if (App.userInfo == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        mStopped = false;
        //每次启动都按当前会话重新连接（重新登录后 sessionId 会变）
        connect();
        return START_NOT_STICKY;
    }

    /**
     * 关闭旧连接，用当前 sessionId 建立新连接
     */
    private void connect() {
        // Drops any pending retry, so a fresh start and a scheduled reconnect can't open two
        // sockets.
        mMainHandler.removeCallbacks(mReconnectRunnable);
        WebSocketClient oldClient = mWebSocketClient;
        // The field is cleared before the old client is closed, so that client's onClose no longer
        // matches mWebSocketClient and schedules no reconnect.
        mWebSocketClient = null;
        if (oldClient != null) {
            oldClient.close();
        }
        if (mStopped || App.userInfo == null) {
            return;
        }
        try {
            // The path and the sessionId query are appended straight to Api.baseWebSocketUrl, with
            // no separator added.
            URI uri = new URI(Api.baseWebSocketUrl + "push?sessionId=" + BusinessUtils.returnSessionID());
            mWebSocketClient = new WebSocketClient(uri) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    Log.d(TAG, "onOpen: " + handshakedata.getHttpStatus());
                }

                @Override
                public void onMessage(String message) {
                    final PushNotificationRecieve recieve;
                    try {
                        // Invalid JSON is logged and dropped; for empty input Gson returns null,
                        // which the next check discards.
                        recieve = new Gson().fromJson(message, PushNotificationRecieve.class);
                    } catch (JsonSyntaxException e) {
                        Log.d(TAG, "onMessage: " + e.toString());
                        return;
                    }
                    if (recieve == null) {
                        return;
                    }
                    // The parsed object is posted from the main thread, not from the socket
                    // thread.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BusProvider.getBus().post(recieve);
                        }
                    });
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.d(TAG, "onClose: " + code + " " + reason);
                    // Captured here because inside the posted Runnable, this would refer to the
                    // Runnable.
                    final WebSocketClient closedClient = this;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //只有当前连接意外断开才重连
                            if (closedClient == mWebSocketClient && !mStopped) {
                                mMainHandler.postDelayed(mReconnectRunnable, RECONNECT_DELAY_MILLIS);
                            }
                        }
                    });
                }

                @Override
                public void onError(Exception ex) {
                    Log.d(TAG, "onError: " + ex.toString());
                }
            };
            // connect returns without waiting; the outcome arrives later in onOpen, onError or
            // onClose.
            mWebSocketClient.connect();
        } catch (URISyntaxException e) {
            // A malformed URI leaves mWebSocketClient null, and with no onClose, no retry is
            // scheduled.
            Log.d(TAG, "connect: " + e.toString());
        }
    }

    @Override
    public void onDestroy() {
        // mStopped is set before close, so the onClose that follows schedules no reconnect.
        mStopped = true;
        mMainHandler.removeCallbacks(mReconnectRunnable);
        if (mWebSocketClient != null) {
            mWebSocketClient.close();
            mWebSocketClient = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can't be bound.
        return null;
    }
}
