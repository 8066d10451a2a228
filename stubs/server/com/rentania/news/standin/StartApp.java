/*
 * The host's part of the start, for the stand-in setting: Robolectric plays the phone. It starts the
 * backend stand-in on this machine, points the app's settings (news.api.*) at it, starts the
 * manifest's launcher activity with the manifest's Application, lets the splash route on, and prints
 * what the main screen shows. The start test drives the same steps through launchToMain().
 */
package com.rentania.news.standin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentania.news.R;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.launcher.WelcomeActivity;
import com.rentania.news.widget.BottomTabstrip.item.BaseTabItem;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class StartApp {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        BackendStandIn backend = BackendStandIn.shared();
        System.out.println("backend stand-in: " + backend.baseUrl() + "  " + backend.webSocketUrl());
        Result result = JUnitCore.runClasses(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs the app on Robolectric's phone (a tall one, so that several rows show) and prints the main screen. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "h1280dp")
    public static class Phone {
        @Test
        public void start() {
            MainActivity main = launchToMain();
            System.out.println("main screen tabs: " + tabTitles(main));
            System.out.println("home headlines:");
            for (String row : waitForRows(main, R.id.tv_title, 10000)) {
                System.out.println("  " + row);
            }
        }
    }

    /** The launcher activity, 2.5 s of splash, then the main screen it starts. */
    public static MainActivity launchToMain() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null || !splash.isFinishing()) {
            throw new IllegalStateException("the splash did not route on");
        }
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    public static List<String> tabTitles(Activity main) {
        List<String> titles = new ArrayList<>();
        ViewGroup tab = main.findViewById(R.id.tab);
        collectTabs(tab, titles);
        return titles;
    }

    private static void collectTabs(View view, List<String> titles) {
        if (view instanceof BaseTabItem) {
            titles.add(((BaseTabItem) view).getTitle());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTabs(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    /** Lets the main thread run until shown rows carry text views with the given id (bounded). */
    public static List<String> waitForRows(Activity activity, int textId, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        List<String> rows = new ArrayList<>();
        while (rows.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            rows.clear();
            collectTexts(activity.getWindow().getDecorView(), textId, rows);
            if (rows.isEmpty()) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return rows;
    }

    private static void collectTexts(View view, int textId, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == textId && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), textId, out);
            }
        }
    }
}
