package com.rentania.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentania.news.model.request.LoginParams;
import com.rentania.news.model.request.SmsCodeParams;
import com.rentania.news.model.results.LoginResults;
import com.rentania.news.net.Api;
import com.rentania.news.standin.BackendStandIn;
import com.rentania.news.utils.BusinessUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the app's tests share: the backend stand-in, signing in, waiting on the main thread, reading screens. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static BackendStandIn backend() {
        return BackendStandIn.shared();
    }

    /** Signs the phone in through the app's own Api and keeps the login the way LoginActivity does. */
    public static LoginResults signIn(String phone) {
        Api.getApiService().smsCode(BusinessUtils.getRequestBody(
                new SmsCodeParams(new SmsCodeParams.DataBean(phone, 1), null))).blockingFirst();
        LoginResults results = Api.getApiService().login(BusinessUtils.getRequestBody(
                new LoginParams(new LoginParams.DataBean(phone, backend().smsCodeFor(phone), 1)))).blockingFirst();
        BusinessUtils.initUserInfo(results);
        return results;
    }

    /** Runs the main thread until the condition holds (network answers arrive on other threads), at most 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown text views with this id under the activity's window. */
    public static List<String> texts(Activity activity, int id) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
