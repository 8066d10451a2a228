/*
 * Holds process-wide state: the Application context and static fields describing the logged-in
 * user. On startup, onCreate stores the context, installs the Weibo SDK and registers a
 * connectivity receiver in code. When a saved login string is present, it then calls
 * BusinessUtils.initUserInfoBySP and starts PushNotificationService.
 */
package com.rentania.news.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.rentania.news.app.service.PushNotificationService;
import com.rentania.news.comm.Const;
import com.rentania.news.model.results.LoginResults;
import com.rentania.news.net.netstate.NetStateReceiver;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.SPUtil;
import com.rentania.news.utils.Utils;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Description:Application：全局 Context、当前登录用户信息，启动时恢复已保存的登录并开启推送服务
 */
public class App extends Application {

    /**
     * 当前登录用户，未登录为 null
     */
    public static LoginResults userInfo;
    /**
     * 上次登录的手机号（登录页预填）
     */
    public static String lastPhone;
    /**
     * 当前用户头像地址
     */
    public static String avatar;
    /**
     * 当前用户昵称
     */
    public static String nickName;

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    /**
     * 开启当前登录会话的推送服务
     *
     * @param context 上下文
     */
    public static void initMessageService(Context context) {
        // Starting an already running service calls its onStartCommand again, which reconnects
        // with the current session id.
        context.startService(new Intent(context, PushNotificationService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this assignment runs, so code that uses it must not run
        // before onCreate.
        sContext = this;
        //微博 SDK
        WbSdk.install(this, new AuthInfo(this, Const.WEIBO_APP_ID, Const.WEIBO_REDIRECT_URL, Const.WEIBO_SCOPE));
        //网络变化监听（清单中静态注册的接收者在新系统上收不到该广播）
        registerReceiver(new NetStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        //恢复已保存的登录信息并开启推送
        if (!Utils.isEmpty(SPUtil.getString("saveLoginUserData", ""))) {
            // User info is restored before the service starts because PushNotificationService
            // stops itself while App.userInfo is null.
            BusinessUtils.initUserInfoBySP();
            initMessageService(this);
        }
    }
}
