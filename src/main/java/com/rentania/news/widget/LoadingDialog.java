/*
 * Keeps at most one loading dialog in static fields, together with the activity that showed it.
 * Showing always closes the previous dialog first. Cancelling dismisses the dialog only while its
 * activity is not destroyed, then clears both fields so the next show starts fresh.
 */
package com.rentania.news.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.rentania.news.R;

/**
 * Description: 全局唯一的加载对话框（进度圈 + 提示文字）。
 * 再次显示时先关闭上一个；cancelDialogForLoading 关闭当前的。
 */
public class LoadingDialog {

    /**
     * Set and cleared together with mOwner, so whenever a dialog is held, its activity is held
     * too.
     */
    private static Dialog mLoadingDialog;
    private static Activity mOwner;

    /**
     * 显示默认提示（加载中...），不可取消
     */
    public static void showDialogForLoading(Activity context) {
        showDialogForLoading(context, null, false);
    }

    /**
     * @param msg        提示文字，为空时用默认提示
     * @param cancelable 返回键是否可关闭
     */
    public static void showDialogForLoading(Activity context, String msg, boolean cancelable) {
        cancelDialogForLoading();
        // This check comes after the old dialog is closed, so a finishing activity ends up with no
        // dialog at all.
        if (context.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) view.findViewById(R.id.tv_loading_msg)).setText(msg);
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background means only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mLoadingDialog = dialog;
        mOwner = context;
        dialog.show();
    }

    public static void cancelDialogForLoading() {
        // 所属界面已销毁时窗口已被系统移除，再 dismiss 会抛异常（如界面关闭后才触发的加载超时）
        if (mLoadingDialog != null && !mOwner.isDestroyed()) {
            mLoadingDialog.dismiss();
        }
        // Cleared even when dismiss was skipped, so the static field does not keep a destroyed
        // activity.
        mLoadingDialog = null;
        mOwner = null;
    }
}
