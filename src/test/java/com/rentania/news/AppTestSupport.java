package com.rentania.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentania.news.model.request.LoginParams;
import com.rentania.news.model.request.SmsCodeParams;
import com.rentania.news.model.results.LoginResults;
import com.rentania.news.net.Api;
import com.rentania.news.standin.BackendStandIn;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.widget.BottomTabstrip.item.BaseTabItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

/** What the app's tests share: the backend stand-in, signing in, waiting on the main thread, reading screens. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static BackendStandIn backend() {
        return BackendStandIn.shared();
    }

    /** Signs the phone in through the app's own Api and keeps the login the way LoginActivity does. */
    public static LoginResults signIn(String phone) {
        backend();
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
        return texts(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the shown text views with this id under the view (a fragment's, a list row's). */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    /** The main screen's bottom tab with this title. */
    public static View tab(Activity main, String title) {
        return find(main.findViewById(R.id.tab), v -> v instanceof BaseTabItem && title.equals(((BaseTabItem) v).getTitle()));
    }

    /** Taps the main screen's bottom tab with this title. */
    public static void tapTab(Activity main, String title) {
        tab(main, title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A user's tap on the view: the click, then the main thread runs what it posted (ButterKnife's
     * click listeners ignore every tap until their posted re-enable has run).
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text under the view (a screen's, a dialog's, a popup's): the nearest view holding it that listens for clicks. */
    public static void tapText(View root, String text) {
        View view = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The list row (a child of a RecyclerView) under the view that shows a text view with this id and text. */
    public static View row(View root, int id, String text) {
        View row = find(root, v -> v.getId() == id && v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The screen the activity started last, built from the intent it started it with. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen's fragment of this class (a tab page), created when first shown. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + activity);
    }

    /**
     * A finger pulling the list down from its top once the list stands still: the refresh header
     * ignores pulls until it has closed after the last load (200 ms + 300 ms).
     */
    public static void pullDown(View list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        for (int y = 40; y <= 900; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 900, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger scrolling the list to its end (an XRecyclerView loads more when it stops there). */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The first shown view under this one that matches. */
    private static View find(View view, Predicate<View> match) {
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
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
