/*
 * The host's part of the start, for the stand-in setting: Robolectric plays the phone. It starts the
 * backend stand-in on this machine, points the app's settings (news.api.*) at it, starts the
 * manifest's launcher activity with the manifest's Application, lets the splash route on (through the
 * guide on a first start), and prints what the main screen shows. The start test drives the same
 * steps through launchToMain().
 */
package com.rentania.news.standin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.launcher.GuideActivity;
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
    @Config(qualifiers = "h1280dp", application = App.class)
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

    /** The launcher activity, 2.5 s of splash, the guide when it shows, then the main screen. */
    public static MainActivity launchToMain() {
        return Robolectric.buildActivity(MainActivity.class, mainIntent()).setup().get();
    }

    /**
     * Starts the launcher activity and follows it as a user would: on a first start the guide shows,
     * it is swiped to its last page and its enter text tapped. Answers the main screen's intent.
     */
    public static Intent mainIntent() {
        Intent next = routeFrom(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), 2500);
        if (GuideActivity.class.getName().equals(next.getComponent().getClassName())) {
            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            ViewPager pager = guide.findViewById(R.id.viewpager_guide);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            TextView enter = guide.findViewById(R.id.tv_guide_enter);
            System.out.println("guide: " + pager.getAdapter().getCount() + " pages, tapped " + enter.getText());
            enter.performClick();
            next = routeFrom(guide, 0);
        }
        return next;
    }

    /** Lets the main thread run for the given time; answers the screen the activity started as it closed. */
    public static Intent routeFrom(Activity activity, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || !activity.isFinishing()) {
            throw new IllegalStateException(activity.getClass().getSimpleName() + " did not route on");
        }
        return next;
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
