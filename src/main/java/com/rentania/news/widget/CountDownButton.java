/*
 * A button that, once setEnableCountDown(true) is set, starts a countdown after its click listener
 * has run. startCountDownTimer saves the text and enabled state, disables the button and shows the
 * remaining seconds on each tick. onFinish restores the saved state and clears mTimer. A non-null
 * mTimer marks a running countdown, and detaching from the window cancels it.
 */
package com.rentania.news.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.rentania.news.R;

import java.util.Locale;

/**
 * Description:获取验证码的倒计时按钮。
 * 开启倒计时（setEnableCountDown(true)）后，点击会在点击事件处理完之后开始 60 秒倒计时；
 * 倒计时中按钮不可点击，文字按格式显示剩余秒数（如 "59s"），结束后恢复原来的文字和可点击状态
 */
public class CountDownButton extends Button {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * 60 seconds in total, with a tick every second.
     */
    private static final long DEFAULT_MILLIS = 60 * 1000L;
    private static final long DEFAULT_INTERVAL = 1000L;
    private static final String DEFAULT_FORMAT = "%ds";

    /**
     * 点击时是否开始倒计时
     */
    private boolean mEnableCountDown = false;
    private CountDownTimer mTimer;
    /**
     * 倒计时开始前的文字和可点击状态，结束后恢复
     */
    private CharSequence mIdleText;
    private boolean mIdleEnabled;

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 按钮样式默认大写，会把 "59s" 显示成 "59S"
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textAllCaps") == null) {
            setAllCaps(false);
        }
        // 页面以这段文字判断倒计时是否在进行，布局未设置文字时使用它
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.login_btn_get_code);
        }
    }

    public void setEnableCountDown(boolean enableCountDown) {
        mEnableCountDown = enableCountDown;
    }

    @Override
    public boolean performClick() {
        // 先交给点击监听（页面在其中根据手机号决定是否开启倒计时），再开始计时
        boolean handled = super.performClick();
        // The null check stops a second click, or a programmatic performClick, from restarting a
        // running countdown.
        if (mEnableCountDown && mTimer == null) {
            startCountDownTimer(DEFAULT_MILLIS, DEFAULT_INTERVAL, DEFAULT_FORMAT);
        }
        return handled;
    }

    /**
     * 开始倒计时
     *
     * @param millis   倒计时总时长（毫秒）
     * @param interval 刷新间隔（毫秒）
     * @param format   剩余秒数的显示格式，如 "%ds"
     */
    public void startCountDownTimer(long millis, long interval, final String format) {
        if (mTimer != null) {
            // On a restart the idle text saved by the first call is kept, so the restored text is
            // never a countdown value such as "59s".
            mTimer.cancel();
        } else {
            mIdleText = getText();
            mIdleEnabled = isEnabled();
        }
        setEnabled(false);
        setText(formatSeconds(format, millis));
        mTimer = new CountDownTimer(millis, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(formatSeconds(format, millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Cleared before the state is restored so that a later click can start a new
                // countdown.
                mTimer = null;
                setText(mIdleText);
                setEnabled(mIdleEnabled);
            }
        }.start();
    }

    private static String formatSeconds(String format, long millis) {
        // Rounds to the nearest second, e.g. 59,400 ms gives 59 and "%ds" gives "59s"; Locale.US
        // keeps the digits ASCII.
        return String.format(Locale.US, format, Math.round(millis / 1000d));
    }

    @Override
    protected void onDetachedFromWindow() {
        // 页面关闭时停止计时（页面在 onDestroy 中已读取剩余秒数）
        if (mTimer != null) {
            mTimer.cancel();
            // mTimer is cleared here because a cancelled timer never calls onFinish.
            mTimer = null;
        }
        super.onDetachedFromWindow();
    }
}
