/*
 * Fragment counterpart of the activity base: showLoading and dismissLoading drive the same 666/-1
 * statusCode flag and 8-second timeout, but every dialog call is wrapped so that exceptions are
 * logged at debug level and swallowed. On timeout the dialog is closed and respFail(NetError)
 * runs, which is empty here, so nothing is shown unless a subclass overrides it.
 * colseSwipeRefreshLayout stops the refresh indicator of whatever layout the subclass supplies.
 */
package com.rentania.news.ui.base;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.widget.LoadingDialog;

public abstract class BaseFragment<P extends IPresent> extends XLazyFragment {

    private Handler mHandler = new Handler();
    private int statusCode = -1; // 加载状态码

    /**
     * 加载loading
     *
     * @param context
     */
    public void showLoading(Activity context) {
        try {
            statusCode = 666;
            // If this throws, statusCode has already become 666 but no timeout is scheduled.
            LoadingDialog.showDialogForLoading(context);
            loadingTimeOut();
        } catch (Exception e) {
            Log.d("showLoading", "showLoading: " + e.toString());
        }
    }

    /**
     * 加载loading
     *
     * @param context
     * @param text    提示文字
     */
    public void showLoading(Activity context, String text) {
        try {
            statusCode = 666;
            LoadingDialog.showDialogForLoading(context, text, true);
            loadingTimeOut();
        } catch (Exception e) {
            Log.d("showLoading", "showLoading: " + e.toString());
        }
    }


    /**
     * loading超时
     *
     */
    private void loadingTimeOut() {
        // Drops any earlier pending timeout so the 8000 ms window restarts from this call.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (-1 != statusCode) {
                    LoadingDialog.cancelDialogForLoading();
                    // Unlike the activity, no operateTimeOut hook runs here.
                    respFail(new NetError(new Exception(), 0));
                }
            }
        }, 8000);
    }

    /**
     * 取消加载
     */
    public void dismissLoading() {

        try {
            statusCode = -1;
            LoadingDialog.cancelDialogForLoading();
        } catch (Exception e) {
            Log.d("dismissLoading", "dismissLoading: " + e.toString());
        }
    }


    public void respSuccess(Object data) {
    }

    public void respFail(Object data) {
    }

    public void respFail(NetError error) {
    }

    public abstract void showEmptyLayout(String emptyTip);

    public abstract void showErrorLayout();

    public abstract SwipeRefreshLayout getSwipeRefreshLayout();

    public abstract void hideErrorLayout();

    public abstract void showBottomLayout();

    @Override
    public void onStop() {
        super.onStop();
        // The boxed -1 selects respFail(Object), not the NetError overload.
        respFail(-1);
    }

    public void colseSwipeRefreshLayout() {
        // Subclasses without a refresh layout may return null, in which case nothing happens.
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    public void sessionOverdue() {
        BusinessUtils.sessionOverdueLogOut(context);
    }
}
