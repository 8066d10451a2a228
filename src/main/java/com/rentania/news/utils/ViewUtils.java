/*
 * View helpers for visibility, toasts, pixel sizes, the soft keyboard, bitmap scaling and
 * notifications. Toasts and the screen width use the application context, so they need no
 * activity. The keyboard helpers pair up: isShouldHideKeyboard tests a touch against an input's
 * bounds, and setOnKeyboardChangeListener clears that input's focus when the keyboard goes away.
 * Each notification takes a fresh id from a static counter.
 */
package com.rentania.news.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.rentania.news.app.App;

/**
 * Description:视图相关工具类（显示控制、Toast、尺寸换算、软键盘、通知栏）
 */
public class ViewUtils {

    /**
     * 通知 id 与 PendingIntent 请求码，每条通知递增，互不覆盖
     */
    private static int sNotificationId = 0;

    private ViewUtils() {
    }

    /**
     * 显示(VISIBLE)或隐藏(GONE)控件
     */
    public static void showCtrl(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示(VISIBLE)或隐藏(INVISIBLE，仍占位)控件
     */
    public static void showCtrlForInVisiable(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 短时 Toast
     */
    public static void toast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which
        // truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth() {
        return App.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Activity activity) {
        // The system dimension is read by name; if it is absent, the top of the visible window
        // frame is used instead.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return activity.getResources().getDimensionPixelSize(resId);
        }
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    /**
     * 把图片资源缩放到指定宽高
     */
    public static BitmapDrawable getScaleDrawable(Activity activity, int resId, int width, int height) {
        Bitmap source = BitmapFactory.decodeResource(activity.getResources(), resId);
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        // createScaledBitmap can return the source itself when the size already matches, so the
        // source is recycled only when a new bitmap was made.
        if (scaled != source) {
            source.recycle();
        }
        return new BitmapDrawable(activity.getResources(), scaled);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view, the decor view still supplies this window's token.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 让控件获得焦点并弹出软键盘
     */
    public static void showKeyboard(Context context, View view) {
        // In touch mode, requestFocus succeeds only for views that are focusable in touch mode.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 触摸点是否在控件之外（在外面时应收起软键盘）
     *
     * @param view  输入区域
     * @param event 触摸事件（窗口坐标）
     */
    public static boolean isShouldHideKeyboard(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        // The comparisons are strict, so a touch exactly on an edge counts as outside.
        return !(event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom);
    }

    /**
     * 监听软键盘收起：键盘收起后清除输入框焦点
     *
     * @param activity 页面
     * @param editText 输入框
     */
    public static void setOnKeyboardChangeListener(final Activity activity, final EditText editText) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Remembers the previous layout's state, so focus is cleared only when the keyboard
            // changes from shown to hidden, not on every layout pass.
            private boolean keyboardShown = false;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = rootView.getRootView().getHeight();
                // 可见区域比屏幕矮出四分之一以上时认为软键盘弹出
                boolean shown = screenHeight - rect.bottom > screenHeight / 4;
                // A 2000 px root with the visible frame ending at 1400 leaves 600, which is more
                // than 500 and counts as shown.
                if (keyboardShown && !shown && editText.hasFocus()) {
                    editText.clearFocus();
                }
                keyboardShown = shown;
            }
        });
    }

    /**
     * 图片横向铺满父控件，高度按图片比例
     */
    public static void setImageHorizontalFill(Context context, ImageView imageView) {
        // adjustViewBounds keeps the image's aspect ratio once the height wraps the content.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // A view without layout params gets only the scale settings.
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(params);
        }
    }

    /**
     * 显示多行通知，点击后依次打开 intents（最后一个在最上层）
     *
     * @param context 上下文
     * @param intents 点击通知时启动的页面栈
     * @param ticker  状态栏提示文字
     * @param title   标题
     * @param content 内容
     */
    public static void showMoreLineNotification(Context context, Intent[] intents, String ticker, String title, String content) {
        // Pre-increment makes the first id 1, and each call gets a distinct id and request code,
        // so FLAG_UPDATE_CURRENT does not replace an earlier notification's intents.
        int id = ++sNotificationId;
        // intents must hold at least one Intent; the first becomes the root of a new task.
        intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            // The PendingIntent is made immutable only on API 23 and above.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivities(context, id, intents, flags);
        NotificationHelper helper = new NotificationHelper(context, id);
        helper.showMoreLineNotification(pendingIntent, android.R.drawable.stat_notify_chat, null,
                ticker, title, content, true, true, false);
    }
}
