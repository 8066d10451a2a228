package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Stand-in for the Weibo SDK's share handler (share service that no registry serves; plain
 * stand-in). It answers as a phone without the Weibo app: shareMessage brings the sharing activity
 * back to the top with a failed share result (clear top + single top, so the result arrives in
 * its onNewIntent, as one coming back from Weibo does), and doResultIntent turns that result into
 * onWbShareFail.
 */
public class WbShareHandler {

    private static final String EXTRA_SHARE_RESULT = "com.sina.weibo.sdk.share.RESULT";
    private static final String RESULT_FAIL = "fail: Weibo is not installed";

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        WbSdk.checkInit();
        this.activity = activity;
    }

    /** Registers with the Weibo app; there is none here, so nothing is registered. */
    public void registerApp() {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        final Intent result = new Intent(activity, activity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(EXTRA_SHARE_RESULT, RESULT_FAIL);
        new Handler(Looper.getMainLooper()).post(() -> {
            // A screen already closed gets no answer (a new one would lack its own extras).
            if (!activity.isFinishing()) {
                activity.startActivity(result);
            }
        });
    }

    /** Intents that carry no share result are left alone. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || !intent.hasExtra(EXTRA_SHARE_RESULT)) {
            return;
        }
        callback.onWbShareFail();
    }
}
