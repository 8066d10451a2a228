package com.rentania.news.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentania.news.AppTestSupport;
import com.rentania.news.standin.Store;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.Assert;
import org.robolectric.Robolectric;

/** What the home tests share: taps by shown text, starting what a tap asked for, list scrolls. */
final class HomeSteps {

    private HomeSteps() {
    }

    static Store store() {
        return AppTestSupport.backend().store();
    }

    /** Taps the shown view whose text is exactly this (a tab title, a dialog item, a row). */
    static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown view under root (a dialog's window, say) whose text is exactly this. */
    static void tapText(View root, String text) {
        // Only views that are shown are matched, so text in a hidden tab or dialog is skipped.
        // When several views show the same text, the first in layout order is tapped.
        List<View> found = shown(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        if (found.isEmpty()) {
            throw new AssertionError("nothing shows " + text);
        }
        View view = found.get(0);
        // The matched label is often a plain TextView inside a clickable row. Climbing to the
        // first clickable ancestor taps where a user's finger would. If nothing is clickable, the
        // climb stops at the top View of the window.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted (fragment switches, dialogs, activity starts) before the
        // caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown views under root that match, in layout order. */
    static List<View> shown(View root, Predicate<View> match) {
        List<View> out = new ArrayList<>();
        // isShown() also checks ancestors, so a hidden group prunes its whole subtree and none of
        // its children are tested.
        if (root.isShown()) {
            if (match.test(root)) {
                out.add(root);
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    out.addAll(shown(((ViewGroup) root).getChildAt(i), match));
                }
            }
        }
        return out;
    }

    /** The shown texts under root of the text views with this id (-1: of every text view). */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // -1 matches every TextView, whatever its id.
        for (View v : shown(root, v -> v instanceof TextView && (id == -1 || v.getId() == id))) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** Waits until the shown texts with this id are exactly the expected ones. */
    static void waitForTexts(Activity activity, int id, List<String> expected) {
        waitForEqual("texts", expected, () -> AppTestSupport.texts(activity, id));
    }

    /** Waits until actual() equals expected; on timeout fails showing both. */
    static <T> void waitForEqual(String what, T expected, Supplier<T> actual) {
        try {
            AppTestSupport.waitFor(what, () -> expected.equals(actual.get()));
        } catch (AssertionError timedOut) {
            Assert.assertEquals(what, expected, actual.get());
            throw timedOut;
        }
    }

    /** Starts what the activity asked to start last, as the system would. */
    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the recorded intent, so a second call sees the start
        // after it, or null.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A user's scroll to the end of the (first shown) list with this id. */
    static void scrollToEnd(Activity activity, int listId) {
        RecyclerView list = (RecyclerView) shown(activity.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && v.getId() == listId).get(0);
        // A second of idle lets pending loads and delayed posts finish, so the item count read
        // next is the loaded one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A programmatic scroll reports no scroll-state change by itself. Reporting IDLE by hand
        // is what lets end-of-list handling that waits for a settled scroll run.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The texts with this id that the list's rows show as the user scrolls through it, row by row. */
    static List<String> scrolledTexts(RecyclerView list, int id) {
        // Rows are recycled, so every visible child is re-read after each scroll. Keying by
        // adapter position merges a row seen from several scroll positions. The TreeMap returns
        // the rows in list order.
        Map<Integer, List<String>> rows = new TreeMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                rows.put(list.getChildAdapterPosition(list.getChildAt(c)), texts(list.getChildAt(c), id));
            }
        }
        List<String> seen = new ArrayList<>();
        for (List<String> texts : rows.values()) {
            seen.addAll(texts);
        }
        return seen;
    }

    /** Scrolls the list until a row shows this text, then taps that row. */
    static void tapRow(RecyclerView list, String text) {
        // a list reloading after an earlier answer may be empty for a moment: look again until it shows the row
        boolean[] tapped = {false};
        // Each poll scans from the top again and stops at the first row that shows the text.
        // Returning false makes waitFor retry.
        AppTestSupport.waitFor("a row showing " + text, () -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                if (!shown(list, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).isEmpty()) {
                    tapText(list, text);
                    tapped[0] = true;
                    break;
                }
            }
            return tapped[0];
        });
    }

    /** Titles of the stand-in's articles of one type, newest first. */
    static List<String> titles(String type) {
        List<String> titles = new ArrayList<>();
        for (Store.Article a : store().articles(type, 0)) {
            titles.add(a.title);
        }
        return titles;
    }
}
