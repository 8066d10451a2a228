package com.rentania.news.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentania.news.R;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.standin.StartApp;
import com.rentania.news.widget.BottomTabstrip.item.BaseTabItem;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What a user does and sees in the message tests: pull a list, tap a bottom tab, see tab dots. */
final class Ui {

    private Ui() {
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Starts the screen with the intent its caller built (kept for closeAll). */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> screenController = Robolectric.buildActivity(screen, intent).setup();
        OPEN.add(screenController);
        return screenController.get();
    }

    /** The app's start as StartApp.launchToMain() does it, keeping the main screen for closeAll. */
    static MainActivity start() {
        return open(MainActivity.class, StartApp.mainIntent());
    }

    /** Closes the screens a test opened, last first (so none stays on the bus for later tests). */
    static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            if (!OPEN.get(i).get().isDestroyed()) {
                OPEN.get(i).pause().stop().destroy();
            }
        }
        OPEN.clear();
    }

    /** Leaves the screen with Back (the app finishes it) and lets it be destroyed. */
    static void back(Activity screen) {
        for (ActivityController<?> c : OPEN) {
            if (c.get() == screen) {
                screen.onBackPressed();
                c.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row that shows the text in the view with the id. */
    static void tapRow(View list, int id, String text) {
        row(list, id, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown list row (a RecyclerView's child) under the view that shows the text in the view with the id. */
    static View row(View under, int id, String text) {
        View found = find(under, id, text);
        if (found == null) {
            throw new AssertionError("no row shows " + text);
        }
        while (!(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View find(View view, int id, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The main screen's bottom tabs. */
    static List<BaseTabItem> tabs(Activity main) {
        List<BaseTabItem> tabs = new ArrayList<>();
        ViewGroup strip = main.findViewById(R.id.tab);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (strip.getChildAt(i) instanceof BaseTabItem) {
                tabs.add((BaseTabItem) strip.getChildAt(i));
            }
        }
        return tabs;
    }

    static void tapTab(Activity main, String title) {
        for (BaseTabItem tab : tabs(main)) {
            if (tab.getTitle().equals(title)) {
                tab.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Titles of the bottom tabs that show the new-message dot. */
    static List<String> tabsWithDot(Activity main) {
        List<String> titles = new ArrayList<>();
        for (BaseTabItem tab : tabs(main)) {
            if (tab.findViewById(R.id.tab_item_dot).getVisibility() == View.VISIBLE) {
                titles.add(tab.getTitle());
            }
        }
        return titles;
    }
}
