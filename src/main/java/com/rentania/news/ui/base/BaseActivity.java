/*
 * Gives every activity a loading dialog with an 8-second timeout and callbacks for network
 * changes. initData builds an observer that forwards connect and disconnect events to the abstract
 * onNetworkConnected and onNetworkDisConnected hooks, and registers it with NetStateReceiver;
 * onDestroy unregisters it. showLoading sets statusCode to 666 and schedules a timeout, and
 * dismissLoading resets it to -1, so a timeout that fires afterwards does nothing. On timeout the
 * dialog is closed and operateTimeOut and respFail run. Instance state is neither saved nor
 * restored.
 */
package com.rentania.news.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rentania.news.R;
import com.rentania.news.net.netstate.NetChangeObserver;
import com.rentania.news.net.netstate.NetStateReceiver;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.NetUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.LoadingDialog;

import javax.net.ssl.SSLHandshakeException;

public abstract class BaseActivity<P extends IPresent> extends XActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Created with the activity, so timeouts are posted to the looper of the thread that builds
     * it.
     */
    private Handler mHandler = new Handler();
    /**
     * -1 means no loading is pending; any other value lets a pending timeout fire.
     */
    private int statusCode = -1; // 加载状态码
    protected NetChangeObserver mNetChangeObserver = null;

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // 不恢复bundle
    }

    /**
     * Because super is not called, nothing is written to the bundle, which is why lint's
     * missing-super warning is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存bundle
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                // Connectivity is checked again before forwarding, so a connected event is dropped
                // if NetUtils reports no connection at that moment.
                if (NetUtils.isConnected(context)) {
                    onNetworkConnected(type);
                }
            }

            @Override
            public void onNetDisConnect() {
                onNetworkDisConnected();

            }
        };

        // Registers with a shared receiver. After this, subclasses get network callbacks until
        // onDestroy unregisters the observer.
        NetStateReceiver.registerObserver(mNetChangeObserver);

    }

    @Override
    protected void onDestroy() {
        NetStateReceiver.unregisterObserver(mNetChangeObserver);
        super.onDestroy();
    }

    protected abstract void onNetworkConnected(final NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();


    /**
     * 显示加载loading
     */

    public void showLoading(Context context) {
        // The context argument is unused; the dialog is always attached to this activity.
        statusCode = 666;
        LoadingDialog.showDialogForLoading(this);
        loadingTimeOut();
    }


    /**
     * 加载loading
     *
     * @param context
     * @param text    提示文字
     */
    public void showLoading(Context context, String text) {
        statusCode = 666;
        LoadingDialog.showDialogForLoading(this, text, true);
        loadingTimeOut();
    }

    /**
     * loading超时
     *
     */
    private void loadingTimeOut() {
        // Clears the earlier pending timeout so each call restarts the window: showLoading at 0 s
        // and again at 5 s times out at 13 s, not at 8 s.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (-1 != statusCode) {
                    LoadingDialog.cancelDialogForLoading();
                    operateTimeOut();
                    // The NetError's cause is a plain Exception, so respFail shows only the
                    // generic network message.
                    respFail(new NetError(new Exception(), 0));
                }
            }
        }, 8000);
    }


    public void operateTimeOut() {
    }


    /**
     * 隐藏加载loading
     */

    public void dismissLoading() {
        statusCode = -1;
        LoadingDialog.cancelDialogForLoading();
    }


    public void respFail(NetError error) {
        ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));

        // The certificate toast follows the generic one only when the cause is an
        // SSLHandshakeException.
        if (!Utils.isEmpty(error)) {
            if (error.getCause() instanceof SSLHandshakeException) {
                //证书校验失败
                ViewUtils.toast(ResUtil.getString(R.string.msg_ssl_validate_fail));
            }
        }
    }

    public void respSuccess(Object data) {
    }

    public void respFail(Object data) {

    }

    public void respFail() {

    }

    public abstract void showEmptyLayout(String emptyTip);

    public abstract void showErrorLayout();

    public abstract void hideErrorLayout();

    public abstract void showBottomLayout();

    @Override
    protected void onStop() {
        super.onStop();
        // An int cannot become a NetError, so -1 is boxed and the respFail(Object) hook runs; it
        // is empty here unless a subclass overrides it.
        respFail(-1);
    }

    public void sessionOverdue() {
        BusinessUtils.sessionOverdueLogOut(context);
    }
}
