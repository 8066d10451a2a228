package com.rentania.news.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rentania.news.standin.BackendStandIn;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        List<String> rows = StartApp.waitForRows(main, com.rentania.news.R.id.tv_title, 10000);
        assertTrue(rows.toString(), !rows.isEmpty() && headlineTitles().containsAll(rows));
    }

    private static List<String> headlineTitles() {
        List<String> titles = new ArrayList<>();
        for (Store.Article article : BackendStandIn.shared().store().articles(Store.TYPE_HEADLINE, 0)) {
            titles.add(article.title);
        }
        return titles;
    }
}
