package com.rentania.news.account;

import static com.rentania.news.AppTestSupport.backend;
import static com.rentania.news.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.ui.personalcenter.PersonalCenterFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account tests' frame: each starts on a phone with nobody signed in in memory (on a tall
 * screen, so whole pages fit) and ends with the screens it opened taken off the bus, so that later
 * tests do not hear them; and what a user does there: tap, type, pick a menu row, pull a list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public abstract class AccountTest {

    private static final List<Activity> opened = new ArrayList<>();

    @Before
    public void freshPhone() {
        backend();
        App.userInfo = null;
        App.lastPhone = null;
        App.avatar = null;
        App.nickName = null;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull("nothing was started", intent);
        return keep(Robolectric.buildActivity(screen, intent).setup().get());
    }

    static <T extends Activity> T keep(T activity) {
        opened.add(activity);
        return activity;
    }

    @After
    public void putDown() {
        EventBus bus = EventBus.getDefault();
        for (Activity a : opened) {
            List<Object> listeners = new ArrayList<>();
            listeners.add(a);
            if (a instanceof FragmentActivity) {
                listeners.addAll(((FragmentActivity) a).getSupportFragmentManager().getFragments());
            }
            for (Object o : listeners) {
                if (bus.isRegistered(o)) {
                    bus.unregister(o);
                }
            }
        }
        opened.clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap: only on a shown, enabled, clickable view. */
    static void tap(View view) {
        assertTrue("not tappable: " + view, view.isShown() && view.isEnabled() && view.isClickable());
        view.performClick();
        idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the menu row (GroupListAdapter) with this name. */
    static void tapRow(Activity activity, String name) {
        tap(AppTestSupport.row(activity.getWindow().getDecorView(), R.id.tv_menu_name, name));
    }

    /** The title bar's right-hand text button (next, done, submit). */
    static void tapTitleRight(Activity activity) {
        tap(activity.findViewById(R.id.nav).findViewById(R.id.tv_nav_right));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent of the screen the activity started last, which must be this one. */
    static Intent started(Activity from, Class<?> screen) {
        Intent intent = next(from);
        assertNotNull(screen.getSimpleName() + " was not started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The one extra (a transmit, an id) the intent carries. */
    static Object onlyExtra(Intent intent) {
        return intent.getExtras().get(intent.getExtras().keySet().iterator().next());
    }

    /** Waits until the activity starts another screen (after a server answer) and returns its intent. */
    static Intent awaitNext(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor("a screen opened", () -> (started[0] = next(activity)) != null);
        return started[0];
    }

    /** Reads the shown dialog's message and taps its OK button. */
    static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        tap(dialog.findViewById(R.id.rb_positive));
    }

    /** Gets an SMS code for the phone on the login screen, types it and logs in. */
    static void logIn(Activity login, String phone) {
        type(login, R.id.cet_phone, phone);
        tap(login, R.id.btn_get_code);
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.cet_validate_code, backend().smsCodeFor(phone));
        tap(login, R.id.btn_login);
        waitFor("logged in", login::isFinishing);
    }

    /** The Me tab's page of the main screen. */
    static View meTab(Activity main) {
        return AppTestSupport.fragment((FragmentActivity) main, PersonalCenterFragment.class).getView();
    }

    /** The name the Me tab's header shows. */
    static String meName(Activity main) {
        return text(meTab(main), R.id.tv_title);
    }

    /** Whether the main screen's bottom tab shows the new-message dot. */
    static boolean dotOn(Activity main, String tab) {
        return AppTestSupport.tab(main, tab).findViewById(R.id.tab_item_dot).getVisibility() == View.VISIBLE;
    }

    /** The shown views of this class under the view, in layout order. */
    static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (view.isShown() && type.isInstance(view)) {
            out.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return out;
    }
}
