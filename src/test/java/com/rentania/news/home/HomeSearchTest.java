/*
 * Drives the home screen's search page under Robolectric and checks its rows against what the
 * Store holds. Each test starts from the search activity that the setup opened. It types or taps a
 * term and switches between the company (公司), author (作者) and article (文章) tabs. It then waits
 * until the views show the rows the Store should give. Watch-list and follow changes are checked
 * in the signed-in user's lists in the Store, and articlesAbout rebuilds the expected article
 * order from the Store's own data so the list can be compared title by title.
 */
package com.rentania.news.home;

import static com.rentania.news.home.HomeSteps.startNext;
import static com.rentania.news.home.HomeSteps.store;
import static com.rentania.news.home.HomeSteps.tapText;
import static com.rentania.news.home.HomeSteps.waitForEqual;
import static com.rentania.news.home.HomeSteps.waitForTexts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.NoticePDFActivity;
import com.rentania.news.ui.home.search.HomeSearchActivity;
import com.rentania.news.widget.BottomTabstrip.item.BaseTabItem;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    /**
     * The Store's record of the user signed in by the setup; its selections and follows lists are
     * what the watch-list and follow taps are checked against.
     */
    private Store.User me;
    private MainActivity main;
    private HomeSearchActivity search;

    @Before
    public void openTheSearchFromHome() {
        // Clears any user left in the static App.userInfo before signing in, so each test starts
        // from this one account.
        App.userInfo = null;
        // The sign-in answer's user id picks the matching Store user, so the test and the app
        // refer to the same account.
        me = store().user(AppTestSupport.signIn("13900007003").getData().getUserInfo().getUserId());
        main = StartApp.launchToMain();
        bottomTab("自选");
        bottomTab("首页");
        main.findViewById(R.id.tv_search).performClick();
        // The search field on the home tab starts HomeSearchActivity, and startNext yields that
        // activity, which every test then drives.
        search = startNext(main, HomeSearchActivity.class);
    }

    @Test
    public void aHotTermSearchesItsCompanyWhichIsAddedToAndTakenOffTheWatchList() {
        // Waits until the three hot terms are bound. The names are compared as a set because their
        // order is not asserted, while the rankings must read 1, 2, 3 in view order.
        AppTestSupport.waitFor("the hot terms", () -> AppTestSupport.texts(search, R.id.tv_hot_search).size() == 3);
        assertEquals(new HashSet<>(asList("东岳银行", "青川酒业", "远航新能")),
                new HashSet<>(AppTestSupport.texts(search, R.id.tv_hot_search)));
        assertEquals(asList("1", "2", "3"), AppTestSupport.texts(search, R.id.tv_ranking));

        // Tapping a hot term puts it in the search field and shows the result tabs in its place;
        // the company row gives the name and, in tv_date_time, the code.
        tapText(search, "青川酒业");
        assertEquals("青川酒业", search.<EditText>findViewById(R.id.cet_search).getText().toString());
        assertTrue("tabs replace the hot terms", AppTestSupport.texts(search, R.id.tv_hot_search).isEmpty());
        waitForTexts(search, R.id.tv_user_name, asList("青川酒业"));
        assertEquals(asList("000869"), AppTestSupport.texts(search, R.id.tv_date_time));

        // Company id 2 is the one the test expects for 青川酒业. Adding, removing and adding again are
        // each checked in the Store, not only in the button's text.
        tapText(search, "+ 自选");
        AppTestSupport.waitFor("the watch-list holds it", () -> selections().contains(2));
        assertEquals(asList("已自选"), AppTestSupport.texts(search, R.id.rbtn_optional_already_add));

        tapText(search, "已自选");
        AppTestSupport.waitFor("taken off the watch-list", () -> !selections().contains(2));
        assertEquals(asList("+ 自选"), AppTestSupport.texts(search, R.id.rbtn_optional_add));
        tapText(search, "+ 自选");
        AppTestSupport.waitFor("on the watch-list again", () -> selections().contains(2));

        // Closing the search and opening 自选 checks that the added company is listed there. The
        // finally takes it off the Store's watch-list even if that wait fails, leaving the Store
        // as the setup found it.
        search.finish();
        bottomTab("自选");
        try {
            waitForTexts(main, R.id.tv_user_name, asList("青川酒业"));
        } finally {
            store().setSelection(me, 2, false);
        }
    }

    @Test
    public void authorsAreFollowedAndArticlesOpenedFromTheirTabs() {
        // Finds the author 研报小李 by part of the name; author id 2 goes onto and then off the user's
        // follow list.
        type("小李");
        tapText(search, "作者");
        waitForTexts(search, R.id.tv_user_name, asList("研报小李"));
        tapText(search, "+ 关注");
        AppTestSupport.waitFor("following the author", () -> follows().contains(2));
        assertEquals(asList("已关注"), AppTestSupport.texts(search, R.id.rbtn_optional_already_care));
        tapText(search, "已关注");
        AppTestSupport.waitFor("no longer following", () -> !follows().contains(2));

        // typed before the tab is switched, so no answer for the old text can land after this one's
        type("东岳");
        tapText(search, "文章");
        // Item 2 of the pager's adapter is the article tab; the wait needs both its list view to
        // exist and that fragment to be the visible one before rows are read.
        AppTestSupport.waitFor("the article tab shown", () -> articleList() != null
                && ((FragmentPagerAdapter) ((ViewPager) search.findViewById(R.id.vp_home_search)).getAdapter()).getItem(2).getUserVisibleHint());
        List<String> expected = articlesAbout("东岳");
        // the user presses 搜索 again if the list stays empty
        long[] pressed = {System.currentTimeMillis()};
        AppTestSupport.waitFor("the articles", () -> {
            if (expected.equals(articleRows())) {
                return true;
            }
            if (System.currentTimeMillis() - pressed[0] > 2000) {
                AppTestSupport.tap(search.findViewById(R.id.btn_search));
                pressed[0] = System.currentTimeMillis();
            }
            return false;
        });
        // Takes the first title from store().articles(Store.TYPE_NOTICE, 1) and taps its row. A
        // notice starts NoticePDFActivity, whose extra must name that same article and a URL
        // ending in .pdf.
        String notice = store().articles(Store.TYPE_NOTICE, 1).get(0).title;
        HomeSteps.tapRow(articleList(), notice);
        NoticePdfPageTransmit pdf = (NoticePdfPageTransmit) shadowOf(search).getNextStartedActivity()
                .getSerializableExtra(NoticePDFActivity.TAG);
        assertEquals(notice, store().article(pdf.getArticleID()).title);
        assertTrue(pdf.getUrl().endsWith(".pdf"));
        List<String> notices = HomeSteps.titles(Store.TYPE_NOTICE);
        // The first expected title that is not a notice must open ArticleDetailsActivity instead;
        // get() throws if every match is a notice.
        String headline = expected.stream().filter(t -> !notices.contains(t)).findFirst().get();
        HomeSteps.tapRow(articleList(), headline);
        ArticleTransmit opened = (ArticleTransmit) shadowOf(search).getNextStartedActivity()
                .getSerializableExtra(ArticleDetailsActivity.TAG);
        assertEquals(headline, store().article(opened.getArticleID()).title);
    }

    @Test
    public void theSearchButtonAnswersInWhicheverTabIsShownAndAnUnknownNameEmptiesTheList() {
        // Typing 东岳 and stepping through 作者 to 文章 checks that the article tab answers the typed
        // text without any press of 搜索; then 公司 lists 东岳银行, not yet on the watch-list.
        type("东岳");
        tapText(search, "作者");
        tapText(search, "文章");
        waitForEqual("the articles", articlesAbout("东岳"), this::articleRows);
        tapText(search, "公司");
        waitForTexts(search, R.id.tv_user_name, asList("东岳银行"));
        assertEquals(asList("+ 自选"), AppTestSupport.texts(search, R.id.rbtn_optional_add));

        // Adds company 1 to the watch-list in the Store alone, not through the app. The button
        // only turns to 已自选 if pressing 搜索 asks the Store again rather than reusing the earlier
        // answer, and the finally removes it whatever the outcome.
        store().setSelection(me, 1, true);
        try {
            tapText(search, "搜索");
            waitForTexts(search, R.id.rbtn_optional_already_add, asList("已自选"));
        } finally {
            store().setSelection(me, 1, false);
        }

        // A name that matches no company must empty the company list, not keep the 东岳银行 row.
        type("没有这家公司");
        waitForEqual("no rows", Collections.<String>emptyList(), () -> AppTestSupport.texts(search, R.id.tv_user_name));
    }

    @Test
    public void anArticleWithAnEmptyBodyIsListedWithTheRest() {
        // A news article with an empty body, added to the Store under a fresh id. Its title holds
        // 白酒, so the search for 白酒 must list it beside 白酒板块迎来旺季备货 and show no toast.
        Store.Article flash = new Store.Article();
        flash.id = store().newArticleId();
        flash.type = Store.TYPE_NEWS;
        flash.title = "白酒渠道快讯";
        flash.author_type = 2;
        flash.author_id = 2;
        flash.industry_id = 2;
        flash.content = "";
        flash.publishtime = "2024-05-07T08:00:00";
        store().addArticle(flash);

        type("白酒");
        tapText(search, "文章");
        waitForEqual("the articles", articlesAbout("白酒"), this::articleRows);
        assertTrue(articlesAbout("白酒").containsAll(asList("白酒渠道快讯", "白酒板块迎来旺季备货")));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets the search text and runs the main looper's queued tasks, so whatever the app does on a
     * text change has happened before the next step.
     */
    private void type(String text) {
        search.<EditText>findViewById(R.id.cet_search).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Copies the list while holding the Store's monitor, so a caller polling from waitFor gets a
     * snapshot that code also locking the Store cannot change mid-copy.
     */
    private List<Integer> selections() {
        synchronized (store()) {
            return new ArrayList<>(me.selections);
        }
    }

    /**
     * The same snapshot as selections(), for the followed ids.
     */
    private List<Integer> follows() {
        synchronized (store()) {
            return new ArrayList<>(me.follows);
        }
    }

    /**
     * Returns the list of pager item 2, the article tab, or null while that fragment has no view
     * yet; articleRows turns that null into an empty list.
     */
    private XRecyclerView articleList() {
        ViewPager pager = search.findViewById(R.id.vp_home_search);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        return page == null ? null : (XRecyclerView) page.findViewById(R.id.recyclerview);
    }

    /** The article tab's rows as the user scrolls through them. */
    private List<String> articleRows() {
        XRecyclerView list = articleList();
        return list == null ? Collections.<String>emptyList() : HomeSteps.scrolledTexts(list, R.id.tv_title);
    }

    /** Titles of the stand-in's articles whose title or subject holds the key, newest first. */
    private static List<String> articlesAbout(String key) {
        // Walks the four article types in turn and keeps an article when its title, or the Store's
        // targetName for it, contains the key.
        List<Store.Article> found = new ArrayList<>();
        for (String type : asList(Store.TYPE_HEADLINE, Store.TYPE_NEWS, Store.TYPE_REPORT, Store.TYPE_NOTICE)) {
            for (Store.Article a : store().articles(type, 0)) {
                if (a.title.contains(key) || store().targetName(a).contains(key)) {
                    found.add(a);
                }
            }
        }
        // Sorts newest first by comparing the publishtime strings. This gives time order only
        // because they all share one fixed-width year-to-seconds form, where text order equals
        // time order.
        found.sort((x, y) -> y.publishtime.compareTo(x.publishtime));
        List<String> titles = new ArrayList<>();
        for (Store.Article a : found) {
            titles.add(a.title);
        }
        return titles;
    }

    /** Taps the main screen's bottom tab with this title. */
    private void bottomTab(String title) {
        // Taps the matching item in the tab strip, then idles the main looper so the tab switch is
        // done before returning; a title with no tab does nothing.
        tapBottomTab(main.findViewById(R.id.tab), title);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree: the first BaseTabItem whose title matches is clicked
     * and its performClick result is returned. A false result lets the search go on to later
     * siblings; true stops it.
     */
    private static boolean tapBottomTab(View view, String title) {
        if (view instanceof BaseTabItem && title.equals(((BaseTabItem) view).getTitle())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapBottomTab(((ViewGroup) view).getChildAt(i), title)) {
                    return true;
                }
            }
        }
        return false;
    }
}
