package com.rentania.news.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.rentania.news.R;
import com.rentania.news.net.netstate.NetStateReceiver;
import com.rentania.news.standin.BackendStandIn;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.personalcenter.settings.SettingsAcitivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @BeforeClass
    public static void backend() {
        BackendStandIn.shared();
    }

    @Test
    public void splashRoutesToTheMainScreenShowingTheStandInsHeadlines() {
        MainActivity main = StartApp.launchToMain();

        assertEquals(Arrays.asList("首页", "自选", "朋友圈", "我的"), StartApp.tabTitles(main));
        List<String> rows = StartApp.waitForRows(main, R.id.tv_title, 10000);
        // The list must be non-empty, and each shown title must be one of the store's headlines
        // from articles(TYPE_HEADLINE, 0).
        assertTrue(rows.toString(), !rows.isEmpty() && headlineTitles().containsAll(rows));
    }

    @Test
    public void guideShowsOnTheFirstStartAndItsEnterOpensTheMainScreen() {
        Intent next = StartApp.routeFrom(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), 2500);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager_guide);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps straight to the third and last page without a smooth scroll, so the enter button
        // is current at once.
        pager.setCurrentItem(2, false);
        TextView enter = guide.findViewById(R.id.tv_guide_enter);
        assertEquals("立即体验 V1.0", enter.getText().toString());
        enter.performClick();
        assertEquals(MainActivity.class.getName(), StartApp.routeFrom(guide, 0).getComponent().getClassName());

        // A second start of the welcome screen now goes straight to the main screen, because the
        // first run already went through the guide.
        next = StartApp.routeFrom(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), 2500);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aScreenStopsWatchingTheNetworkOnceItIsDestroyed() throws Exception {
        StartApp.launchToMain();
        int watchers = networkWatchers();
        ActivityController<SettingsAcitivity> settings = Robolectric.buildActivity(SettingsAcitivity.class).setup();
        // Creating the settings screen adds exactly one observer, and destroying it must remove
        // exactly that one.
        assertEquals(watchers + 1, networkWatchers());
        settings.pause().stop().destroy();
        assertEquals(watchers, networkWatchers());
    }

    private static int networkWatchers() throws Exception {
        // sObservers is a private static list, so it is read by reflection with a null target.
        Field observers = NetStateReceiver.class.getDeclaredField("sObservers");
        observers.setAccessible(true);
        return ((List<?>) observers.get(null)).size();
    }

    private static List<String> headlineTitles() {
        List<String> titles = new ArrayList<>();
        for (Store.Article article : BackendStandIn.shared().store().articles(Store.TYPE_HEADLINE, 0)) {
            titles.add(article.title);
        }
        return titles;
    }
}
