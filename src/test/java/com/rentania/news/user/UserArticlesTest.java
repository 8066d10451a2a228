/*
 * Runs the personal centre's article screens end to end under Robolectric. Each test first builds
 * its state through UserFlow's API helpers, acting as the account signed in last, and then
 * launches the app and taps rows by their visible text. It checks both the titles a list renders
 * and the transmit object each row hands to the activity it starts. Expected titles, ids and
 * totals are read from the backend's Store rather than written out, so the assertions hold for
 * whatever that store is seeded with.
 */
package com.rentania.news.user;

import static com.rentania.news.AppTestSupport.texts;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.model.transmit.SpreadTransmit;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.home.RewardDetailsActivity;
import com.rentania.news.ui.home.SponsorDetailsActivity;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.NoticePDFActivity;
import com.rentania.news.ui.home.article.SpreadDetailsActivity;
import com.rentania.news.ui.personalcenter.user.MyCollectionArticleActivity;
import com.rentania.news.ui.personalcenter.user.MyForwardArticleActivity;
import com.rentania.news.ui.personalcenter.user.MySpreadActivity;
import com.rentania.news.ui.personalcenter.user.MyWriteArticleActivity;
import com.rentania.news.ui.personalcenter.user.UserCollectionArticleActivity;
import com.rentania.news.ui.personalcenter.user.UserForwardArticleActivity;
import com.rentania.news.ui.personalcenter.user.UserHomePageActivity;
import com.rentania.news.ui.personalcenter.user.UserWriteArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserArticlesTest {

    /**
     * Read for expected titles, spread ids and balances. The second test writes to it only while
     * holding its monitor.
     */
    private final Store store = AppTestSupport.backend().store();

    @Test
    public void myCollectedAndForwardedArticlesOpenTheirPages() {
        AppTestSupport.signIn("17713130020");
        UserFlow.favourite(1);
        UserFlow.favourite(9);
        UserFlow.share(3, "值得一看");
        MainActivity main = UserFlow.personalCentre();

        UserFlow.tap(main, "我的收藏");
        MyCollectionArticleActivity collected = AppTestSupport.next(main, MyCollectionArticleActivity.class);
        UserFlow.waitForText(collected, title(1));
        // The collection is expected newest first: article 9 comes before article 1.
        assertEquals(asList(title(9), title(1)), texts(collected, R.id.tv_title));
        UserFlow.tap(collected, title(9));
        // Article 9 opens NoticePDFActivity with a PDF url instead of the details screen, unlike
        // article 1 below. The url is passed as the assertion message so a failure shows what was
        // handed on.
        NoticePdfPageTransmit notice = UserFlow.handedTo(collected, NoticePDFActivity.class, NoticePdfPageTransmit.class);
        assertTrue(notice.getUrl(), notice.getArticleID() == 9 && notice.getUrl().endsWith("/files/notice-9.pdf"));
        UserFlow.tap(collected, title(1));
        assertEquals(1, UserFlow.handedTo(collected, ArticleDetailsActivity.class, ArticleTransmit.class).getArticleID());

        // The main activity is still the tab host, so the next list is started from it and read
        // with AppTestSupport.next.
        UserFlow.tap(main, "我的转发");
        MyForwardArticleActivity forwarded = AppTestSupport.next(main, MyForwardArticleActivity.class);
        UserFlow.waitForText(forwarded, title(3));
        assertEquals(singletonList(title(3)), texts(forwarded, R.id.tv_title));
    }

    @Test
    public void myWrittenArticlesShowTheirRewardsAndSponsorsAndMySpreadsTheirLog() {
        AppTestSupport.signIn("17713130021");
        // Both articles are published by the same account. Their ids are kept so the details
        // screens' transmits can be matched to the right row.
        int rewarded = UserFlow.publish("打赏过的文章", "正文一");
        int sponsored = UserFlow.publish("推广过的文章", "正文二");
        Store.User me = UserFlow.user("17713130021");
        // The balance is set directly in the Store under its lock. 150 leaves room for a 1.0 × 100
        // sponsorship.
        synchronized (store) {
            me.money = 150;
        }
        UserFlow.sponsor(sponsored, 1.0, 100, "正文");
        // A second account with a balance of 10 rewards the first article with 2.0, and then the
        // author signs back in to view the results.
        AppTestSupport.signIn("17713130022");
        synchronized (store) {
            UserFlow.user("17713130022").money = 10;
        }
        UserFlow.reward(rewarded, 2.0);
        AppTestSupport.signIn("17713130021");
        MainActivity main = UserFlow.personalCentre();

        UserFlow.tap(main, "我的文章");
        MyWriteArticleActivity written = AppTestSupport.next(main, MyWriteArticleActivity.class);
        UserFlow.waitForText(written, "打赏过的文章");
        // The newer article, the sponsored one, is listed first.
        assertEquals(asList("推广过的文章", "打赏过的文章"), texts(written, R.id.tv_title));
        // Across the two rows exactly one reward-details label and exactly one sponsor-details
        // label are shown, one for each of the two actions taken above.
        assertEquals(1, texts(written, R.id.tv_reward_details).size());
        assertEquals(1, texts(written, R.id.tv_sponsor_details).size());
        UserFlow.tap(written, "打赏详情");
        assertEquals(rewarded, UserFlow.handedTo(written, RewardDetailsActivity.class, ArticleTransmit.class).getArticleID());
        UserFlow.tap(written, "赞助详情");
        assertEquals(sponsored, UserFlow.handedTo(written, SponsorDetailsActivity.class, ArticleTransmit.class).getArticleID());

        UserFlow.tap(main, "我的推广");
        MySpreadActivity spreads = AppTestSupport.next(main, MySpreadActivity.class);
        UserFlow.waitForText(spreads, "推广过的文章");
        UserFlow.tap(spreads, "推广明细");
        SpreadTransmit log = UserFlow.handedTo(spreads, SpreadDetailsActivity.class, SpreadTransmit.class);
        // The log handed on names the first spread the Store recorded for the sponsored article.
        // Its total of 100 is the packet count passed to sponsor.
        assertEquals(store.spreadsOf(sponsored).get(0).id, log.getSprid());
        assertEquals(100, log.getTotal());
        UserFlow.tap(spreads, "推广过的文章");
        ArticleTransmit article = UserFlow.handedTo(spreads, ArticleDetailsActivity.class, ArticleTransmit.class);
        assertEquals(sponsored, article.getArticleID());
        // The signed-in user wrote this article, so the details screen is told so.
        assertTrue("my own article", article.getSelfWrite());
    }

    @Test
    public void anotherUsersWrittenCollectedAndForwardedArticles() {
        AppTestSupport.signIn("17713130023");
        UserFlow.publish("别人写的文章", "正文");
        UserFlow.favourite(2);
        UserFlow.share(4, "");
        AppTestSupport.signIn("17713130024");
        UserFlow.follow(1, UserFlow.user("17713130023").id);
        UserHomePageActivity home = UserFlow.userHome("用户0023");

        UserFlow.tap(home, "TA的文章");
        UserWriteArticleActivity written = AppTestSupport.next(home, UserWriteArticleActivity.class);
        UserFlow.waitForText(written, "别人写的文章");
        // Another user's written articles show neither the reward-details nor the sponsor-details
        // label.
        assertTrue(texts(written, R.id.tv_reward_details).isEmpty() && texts(written, R.id.tv_sponsor_details).isEmpty());
        UserFlow.tap(written, "别人写的文章");
        assertFalse(UserFlow.handedTo(written, ArticleDetailsActivity.class, ArticleTransmit.class).getSelfWrite());

        UserFlow.tap(home, "TA的收藏");
        UserCollectionArticleActivity collected = AppTestSupport.next(home, UserCollectionArticleActivity.class);
        UserFlow.waitForText(collected, title(2));

        UserFlow.tap(home, "TA的转发");
        UserForwardArticleActivity forwarded = AppTestSupport.next(home, UserForwardArticleActivity.class);
        UserFlow.waitForText(forwarded, title(4));
    }

    /**
     * Looks the title up in the Store; the test then matches rows by that exact text.
     */
    private String title(int articleId) {
        return store.article(articleId).title;
    }
}
