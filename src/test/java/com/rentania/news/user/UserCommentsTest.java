/*
 * Checks the two comment screens, the signed-in user's own and another user's, both of which show
 * company comments first and article comments on a second tab. Comments are posted through
 * UserFlow's API helpers before the app is launched. Each row's target is checked through the
 * transmit it hands on: CompanyHomeActivity for a company, NoticePDFActivity for article 9,
 * ArticleDetailsActivity otherwise. The first test also drives the article tab's paging by
 * scrolling its XRecyclerView to the end.
 */
package com.rentania.news.user;

import static com.rentania.news.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.NoticePDFActivity;
import com.rentania.news.ui.optional.CompanyHomeActivity;
import com.rentania.news.ui.personalcenter.user.CommentsArticleFragment;
import com.rentania.news.ui.personalcenter.user.MyCommentActivity;
import com.rentania.news.ui.personalcenter.user.UserCommentsActivity;
import com.rentania.news.ui.personalcenter.user.UserHomePageActivity;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserCommentsTest {

    @Test
    public void myCommentsOnCompaniesAndArticlesOpenWhatTheyAreAboutAndLoadMore() {
        AppTestSupport.signIn("17713130010");
        for (int i = 1; i <= 20; i++) {
            UserFlow.commentArticle(1, "第" + i + "条");
        }
        UserFlow.commentArticle(9, "年报看完了");
        UserFlow.commentCompany(2, "渠道库存健康");
        MainActivity main = UserFlow.personalCentre();
        UserFlow.tap(main, "我的评论");
        MyCommentActivity comments = AppTestSupport.next(main, MyCommentActivity.class);

        // The company tab is shown on opening, so its comment is awaited before switching to the
        // article tab.
        UserFlow.waitForText(comments, "渠道库存健康");
        assertTrue(texts(comments, R.id.tv_object).contains("青川酒业"));
        UserFlow.tap(comments, "渠道库存健康");
        OptionalTransmit company = UserFlow.handedTo(comments, CompanyHomeActivity.class, OptionalTransmit.class);
        assertEquals(2, company.getCompanyID());
        assertEquals("青川酒业", company.getCompanyName());

        UserFlow.tap(comments, "文章");
        UserFlow.waitForText(comments, "年报看完了");
        UserFlow.tap(comments, AppTestSupport.backend().store().article(9).title);
        NoticePdfPageTransmit notice = UserFlow.handedTo(comments, NoticePDFActivity.class, NoticePdfPageTransmit.class);
        assertEquals(9, notice.getArticleID());
        assertTrue(notice.getUrl(), notice.getUrl().endsWith("/files/notice-9.pdf"));
        UserFlow.tap(comments, AppTestSupport.backend().store().article(1).title);
        ArticleTransmit article = UserFlow.handedTo(comments, ArticleDetailsActivity.class, ArticleTransmit.class);
        assertEquals(1, article.getArticleID());
        assertFalse(article.getSelfWrite());

        // Reaches into the fragment behind the article tab to count adapter items, which is more
        // than what is on screen.
        CommentsArticleFragment tab = AppTestSupport.fragment(comments, CommentsArticleFragment.class);
        XRecyclerView list = tab.getView().findViewById(R.id.recyclerview);
        assertEquals(20, tab.getAdapter().getItemCount());
        AppTestSupport.scrollToEnd(list);
        // Scrolling to the end triggers the next page: 20 + 1 = 21 items.
        AppTestSupport.waitFor("page 2", () -> tab.getAdapter().getItemCount() == 21);
        // Scrolls again so the newly loaded last row is laid out. waitForText only searches views
        // that are shown.
        AppTestSupport.scrollToEnd(list);
        UserFlow.waitForText(comments, "第1条");
    }

    @Test
    public void anotherUsersCommentsShowAsTheirs() {
        AppTestSupport.signIn("17713130011");
        // Follows user 1 so that the follow list, and from it that user's home page, can be
        // reached.
        UserFlow.follow(1, 1);
        Store.User author = AppTestSupport.backend().store().user(1);
        UserHomePageActivity home = UserFlow.userHome(author.nickname);
        UserFlow.tap(home, "TA的评论");
        UserCommentsActivity comments = AppTestSupport.next(home, UserCommentsActivity.class);

        // Takes the last company comment by user 1 in the Store's order; get throws if there is
        // none.
        String onCompany = AppTestSupport.backend().store().companyComments().stream()
                .filter(c -> c.user_id == 1).reduce((a, b) -> b).get().content;
        UserFlow.waitForText(comments, onCompany);
        UserFlow.tap(comments, "文章");
        UserFlow.waitForText(comments, AppTestSupport.backend().store().commentsBy(1).get(0).content);
        // Every comment row is labelled with the author's nickname rather than the viewer's.
        assertTrue(texts(comments, R.id.tv_user_name).stream().allMatch(author.nickname::equals));
    }
}
