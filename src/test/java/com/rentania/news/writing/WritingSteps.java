package com.rentania.news.writing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What the writing tests share: the signed-in start, taps on shown texts, the screens a tap opens. */
final class WritingSteps {

    private WritingSteps() {
    }

    static Store store() {
        return AppTestSupport.backend().store();
    }

    /** Signs the phone in (storage allowed, as the user would in the system dialog) and starts the app. */
    static MainActivity start(String phone) {
        AppTestSupport.signIn(phone);
        // Granted before launching, so any storage check made while the first screen starts
        // already sees the permissions as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return StartApp.launchToMain();
    }

    /** A home shortcut (write, spread centre, investigation) tapped, and the screen it opens. */
    static <T extends Activity> T shortcut(MainActivity main, int id, Class<T> type) {
        main.findViewById(id).performClick();
        // Click handlers may post their start to the main looper; idling first makes sure the
        // start is recorded before it is read.
        idle();
        return startNext(main, type);
    }

    /** Starts what the activity asked to start last, as the system would. */
    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        // This takes the intent off the queue, so a second call sees the next start, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", next);
        // Comparing class names makes a start of the wrong screen fail here, with the intent in
        // the message, rather than later as a cast or layout error.
        if (!type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + next);
        }
        // setup() runs the activity through create, start and resume, so it is ready to be tapped.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Starts the screen the caller asked a result of; the result goes back with {@link #answer}. */
    static <T extends Activity> T startForResult(Activity caller, Class<T> type, ShadowActivity.IntentForResult[] asked) {
        // asked is an out-parameter of at least one slot; it keeps the request so that answer can
        // later return the result to the matching request code.
        asked[0] = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull(type.getSimpleName() + " not started", asked[0]);
        // the same start is queued among the plain starts too: take it off there as well
        shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(type, asked[0].intent).setup().get();
    }

    /** Gives the caller what the finished screen set as its result. */
    static void answer(Activity caller, ShadowActivity.IntentForResult asked, Activity finished) {
        shadowOf(caller).receiveResult(asked.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Taps the title bar's right button (publish, rules, custom investigation). */
    static void tapNavRight(Activity activity) {
        activity.findViewById(R.id.tv_nav_right).performClick();
        idle();
    }

    /** Taps the shown text in the dialog shown last. */
    static void tapInDialog(String text) {
        // The decor view holds the whole dialog window, so texts anywhere in the dialog can be
        // found.
        tap(dialog().getWindow().getDecorView(), text);
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Taps the nearest clickable view holding the shown text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("not shown: " + text, view);
        // Climbs until a clickable ancestor; the root's parent is not a View, so the loop stops
        // there and taps the root.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    static View find(View view, String text) {
        // Hidden views and their subtrees are skipped, and so is a tree not attached to a window,
        // so only what the user could see can be tapped.
        if (!view.isShown()) {
            return null;
        }
        // The whole text must match exactly; the first match in depth-first child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        // The id must name a TextView in the current layout, or this throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Lets the main thread run for half a second, for answers that should not come. */
    static void settle() {
        // 10 rounds of 50 ms give background threads real time to post to the main looper, and
        // each idle runs what they posted.
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }

    static void idle() {
        // Runs only the tasks due by the looper's current clock; it does not move the clock
        // forward for delayed ones.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
