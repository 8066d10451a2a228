/*
 * Verifies the home screen's four tabs (headlines, 24-hour news, reports, notices), the headline
 * banner, and the headline list's paging and pull-to-refresh. Expected rows come from the Store's
 * articles of each type. Actual rows are scraped from each tab's XRecyclerView by scrolling
 * through it. Tabs are switched by tapping their shown titles. page reaches a tab's fragment view
 * through the ViewPager's FragmentPagerAdapter, so rows stays empty until that view exists. Row
 * taps are checked through the serializable extras of the intents they start.
 */
package com.rentania.news.home;

import static com.rentania.news.home.HomeSteps.scrollToEnd;
import static com.rentania.news.home.HomeSteps.startNext;
import static com.rentania.news.home.HomeSteps.tapText;
import static com.rentania.news.home.HomeSteps.titles;
import static com.rentania.news.home.HomeSteps.waitForEqual;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.comm.CustomFinestWebView;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.NoticePDFActivity;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private MainActivity main;

    @Before
    public void startSignedOut() {
        App.userInfo = null;
        AppTestSupport.backend();
        main = StartApp.launchToMain();
    }

    @Test
    public void theFourTabsListTheirArticlesAndRowsOpenTheirPages() {
        // waitForEqual polls because the list fills after the backend answers, and rows(0) is
        // empty until the headline fragment has a view.
        waitForEqual("headlines", titles(Store.TYPE_HEADLINE), () -> rows(0));

        tapText(main, "24小时");
        waitForEqual("24h news", titles(Store.TYPE_NEWS), () -> rows(1));
        tapText(main, "研报");
        waitForEqual("reports", titles(Store.TYPE_REPORT), () -> rows(2));
        tapText(main, "公告");
        // Notice rows show the company name, a full-width colon, then the title, such as
        // 东岳银行：2023年年度报告摘要, so the expected list is built the same way.
        List<String> notices = new ArrayList<>();
        for (Store.Article a : HomeSteps.store().articles(Store.TYPE_NOTICE, 0)) {
            notices.add(HomeSteps.store().targetName(a) + "：" + a.title);
        }
        waitForEqual("notices, each after its company", notices, () -> rows(3));

        tapText(main, notices.get(0));
        // The tap carries a NoticePdfPageTransmit under NoticePDFActivity.TAG, whose id and URL
        // must match the first notice.
        NoticePdfPageTransmit notice = (NoticePdfPageTransmit) shadowOf(main).getNextStartedActivity()
                .getSerializableExtra(NoticePDFActivity.TAG);
        Store.Article first = HomeSteps.store().articles(Store.TYPE_NOTICE, 0).get(0);
        assertEquals(first.id, notice.getArticleID());
        // The URL is the backend base URL followed by the stored content minus its first
        // character: content /a.pdf would give the base URL plus a.pdf.
        assertEquals(AppTestSupport.backend().baseUrl() + first.content.substring(1), notice.getUrl());

        tapText(main, "头条");
        // The second headline is tapped so the check proves the id is that row's own, not the
        // first row's.
        tapText(main, titles(Store.TYPE_HEADLINE).get(1));
        ArticleTransmit article = (ArticleTransmit) shadowOf(main).getNextStartedActivity()
                .getSerializableExtra(ArticleDetailsActivity.TAG);
        assertEquals(HomeSteps.store().articles(Store.TYPE_HEADLINE, 0).get(1).id, article.getArticleID());
    }

    @Test
    public void theHeadlineBannerOpensItsPageInTheAppsWebView() {
        // The banner image appears only after loading, so the test waits for the view before
        // clicking it.
        AppTestSupport.waitFor("banner", () -> page(0).findViewById(R.id.image) != null);
        page(0).findViewById(R.id.image).performClick();

        CustomFinestWebView web = startNext(main, CustomFinestWebView.class);
        WebView view = (WebView) HomeSteps.shown(web.getWindow().getDecorView(), v -> v instanceof WebView).get(0);
        // The banner must open the app's own web-view activity, which loads home/share/1 from the
        // backend's base URL.
        assertEquals(AppTestSupport.backend().baseUrl() + "home/share/1", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void scrollingPastTheLastPageEndsTheListAndPullingRefreshesIt() {
        List<String> headlines = titles(Store.TYPE_HEADLINE);
        waitForEqual("headlines", headlines, () -> rows(0));

        // Scrolling to the end asks for the next page. The footer text 没有更多了 shows that nothing
        // more came, and the rows stay as they were.
        scrollToEnd(main, R.id.recyclerview);
        AppTestSupport.waitFor("the end of the list", () -> atTheEnd().contains("没有更多了"));
        assertEquals("the empty page 2 adds nothing", headlines, rows(0));

        ((XRecyclerView) page(0).findViewById(R.id.recyclerview)).refresh();
        // After refresh, the end marker must disappear, showing the list reset its no-more state.
        // The list must then hold page 1 once, not page 1 appended to itself.
        AppTestSupport.waitFor("the list reloaded", () -> !atTheEnd().contains("没有更多了"));
        waitForEqual("page 1 again, not appended", headlines, () -> rows(0));
    }

    /** What the headline list shows once scrolled to its end. */
    private List<String> atTheEnd() {
        // Jumps to the last adapter position, waits 100 ms of looper time, then returns every text
        // under the headline page (id -1), so any end-of-list message is among them.
        XRecyclerView list = page(0).findViewById(R.id.recyclerview);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return HomeSteps.texts(page(0), -1);
    }

    /**
     * Reaches the tab's fragment through the pager's adapter and returns its view, which rows
     * allows to be null.
     */
    private View page(int tab) {
        ViewPager pager = main.findViewById(R.id.vp_home);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /**
     * A missing page view yields an empty list, so waitForEqual keeps polling instead of failing
     * on null.
     */
    private List<String> rows(int tab) {
        View page = page(tab);
        return page == null ? Collections.<String>emptyList()
                : HomeSteps.scrolledTexts((XRecyclerView) page.findViewById(R.id.recyclerview), R.id.tv_title);
    }
}
