/*
 * Checks where each shortcut in the home screen's header leads when signed out, signed in, and
 * offline. Before each test, the signed-in user is cleared, the backend is readied, the app is
 * launched to MainActivity, and intents started during launch are discarded. This way each tap
 * reads only what it started itself. The private tap helper clicks a view, runs the main looper
 * and returns the next started intent, or null if nothing started. Writing and spreading require
 * login, and writing also needs storage permission, which the test grants midway to see the path
 * change.
 */
package com.rentania.news.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.standin.StartApp;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.home.SuggestedCareActivity;
import com.rentania.news.ui.home.article.WriteBarActivity;
import com.rentania.news.ui.home.investigation.InvestigationActivity;
import com.rentania.news.ui.home.search.HomeSearchActivity;
import com.rentania.news.ui.home.spread.SpreadCenterActivity;
import com.rentania.news.ui.personalcenter.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeShortcutsTest {

    private MainActivity main;

    @Before
    public void startSignedOut() {
        // App.userInfo is static, so it is reset to null so every test starts signed out whatever
        // an earlier test left.
        App.userInfo = null;
        AppTestSupport.backend();
        main = StartApp.launchToMain();
        // Without clearing, the first tap would return an intent left over from launching the app.
        shadowOf(main).clearNextStartedActivities();
    }

    @Test
    public void eachShortcutOpensItsScreenAndWritingAsksForLoginThenStorage() {
        assertEquals(HomeSearchActivity.class.getName(), tap(R.id.tv_search).getComponent().getClassName());
        assertEquals(InvestigationActivity.class.getName(), tap(R.id.ll_investigation).getComponent().getClassName());
        assertEquals(SuggestedCareActivity.class.getName(), tap(R.id.ll_add_frends).getComponent().getClassName());

        // Signed out, writing is redirected to login with a 请先登录 toast, and the spread shortcut
        // also goes to login.
        assertEquals(LoginActivity.class.getName(), tap(R.id.ll_write_bar).getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), tap(R.id.ll_spread).getComponent().getClassName());

        // Once signed in but still without storage permission, writing opens the system's details
        // page for this app instead of the editor.
        AppTestSupport.signIn("13900007002");
        Intent refused = tap(R.id.ll_write_bar);
        assertEquals("storage refused: the app's settings page", Settings.ACTION_APPLICATION_DETAILS_SETTINGS, refused.getAction());
        assertEquals("存储权限未开启，请在设置中开启", ShadowToast.getTextOfLatestToast());

        // Granting both storage permissions on the application lets the same tap reach
        // WriteBarActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(WriteBarActivity.class.getName(), tap(R.id.ll_write_bar).getComponent().getClassName());
        assertEquals(SpreadCenterActivity.class.getName(), tap(R.id.ll_spread).getComponent().getClassName());
    }

    @Test
    public void offlineTheShortcutsOnlySayTheNetworkIsDown() {
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes the app see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        // Offline, a tap starts nothing, so tap returns null, and the toast is the only response.
        assertNull(tap(R.id.tv_search));
        assertEquals("网络异常，请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertNull(tap(R.id.ll_add_frends));
    }

    /** Taps the home header's view and answers what it started. */
    private Intent tap(int id) {
        // The click only posts work, so the main looper is idled before the started intent is
        // read.
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }
}
