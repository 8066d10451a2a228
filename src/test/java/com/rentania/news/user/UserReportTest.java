/*
 * Covers both ways into the report screen. From an author's home page the report names a user;
 * from a long press on a comment in an article it names the comment. Each test picks reasons,
 * types words and sends. It then reads the newest report the backend's Store holds for the
 * signed-in reporter through lastReport and checks that each input landed in its own field.
 */
package com.rentania.news.user;

import static com.rentania.news.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.personalcenter.user.ReportingAuthActivity;
import com.rentania.news.ui.personalcenter.user.UserHomePageActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserReportTest {

    /**
     * Both tests write into this one Store, so reports are picked out by reporter id rather than
     * by position.
     */
    private final Store store = AppTestSupport.backend().store();

    @Test
    public void anAuthorIsReportedWithTheReasonsAndTheWordsEachInItsField() {
        AppTestSupport.signIn("17713130050");
        // The follow between ids 1 and 2 is set up first; user 2's home page is then reached
        // through the nickname the Store holds for it.
        UserFlow.follow(1, 2);
        UserHomePageActivity home = UserFlow.userHome(store.user(2).nickname);
        AppTestSupport.tap(home.findViewById(R.id.tv_nav_right));
        ReportingAuthActivity report = AppTestSupport.next(home, ReportingAuthActivity.class);

        UserFlow.tap(report, "垃圾广告");
        UserFlow.tap(report, "虚假信息");
        ((EditText) report.findViewById(R.id.edt_content)).setText("冒充券商发广告");
        AppTestSupport.tap(report.findViewById(R.id.tv_nav_right));

        Store.Report sent = lastReport("17713130050");
        assertEquals(2, sent.reportUserId);
        assertEquals(0, sent.commentId);
        // Two reason taps are joined with a comma in tap order, and a report on an author carries
        // no comment, so commentId is 0.
        assertEquals("垃圾广告,虚假信息", sent.reason);
        assertEquals("冒充券商发广告", sent.content);
        waitFor("the answer", report::isFinishing);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCommentIsReportedFromTheArticleAndAReasonIsRequired() {
        AppTestSupport.signIn("17713130051");
        MainActivity main = StartApp.launchToMain();
        UserFlow.waitForText(main, store.article(1).title);
        UserFlow.tap(main, store.article(1).title);
        ArticleDetailsActivity article = AppTestSupport.next(main, ArticleDetailsActivity.class);
        // The first comment the Store returns for article 1 is the one long-pressed below to open
        // the report screen.
        Store.Comment comment = store.commentsUnder(1, 0).get(0);
        UserFlow.waitForRow(article, comment.content);
        UserFlow.longPress(article, comment.content);
        UserFlow.tapInDialog("举报");
        ReportingAuthActivity report = AppTestSupport.next(article, ReportingAuthActivity.class);

        AppTestSupport.tap(report.findViewById(R.id.tv_nav_right));
        // Sending before any reason is picked is refused with a toast, and the screen stays open
        // for the retry.
        assertEquals("请至少选择一个举报原因", ShadowToast.getTextOfLatestToast());
        UserFlow.tap(report, "人身攻击");
        AppTestSupport.tap(report.findViewById(R.id.tv_nav_right));

        Store.Report sent = lastReport("17713130051");
        // A comment report carries the comment's id and no user id, and with nothing typed its
        // content is empty.
        assertEquals(0, sent.reportUserId);
        assertEquals(comment.id, sent.commentId);
        assertEquals("人身攻击", sent.reason);
        assertEquals("", sent.content);
    }

    /**
     * Waits until the Store holds a report from this phone's user. It then returns the last such
     * report in list order, since reduce keeping its second argument yields the final match. get
     * cannot fail after that wait.
     */
    private Store.Report lastReport(String phone) {
        int me = UserFlow.user(phone).id;
        waitFor("the report", () -> store.reports().stream().anyMatch(r -> r.user_id == me));
        List<Store.Report> all = store.reports();
        return all.stream().filter(r -> r.user_id == me).reduce((a, b) -> b).get();
    }
}
