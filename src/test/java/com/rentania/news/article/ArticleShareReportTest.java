/*
 * Checks the article screen's sharing, reporting, and reward and sponsor lists under Robolectric.
 * Each test signs in a new reader through ArticleSteps and opens an article from the home
 * headlines by its title. An in-app share goes through the forward screen and is checked in the
 * store. WeChat, QQ and Weibo are checked for how each answers on a phone without those apps. A
 * report needs at least one reason, and the stored report joins the chosen reasons with commas.
 * The reward test first rewards an article through the API as another reader, then follows people
 * from the reward and sponsor lists.
 */
package com.rentania.news.article;

import static com.rentania.news.AppTestSupport.next;
import static com.rentania.news.AppTestSupport.row;
import static com.rentania.news.AppTestSupport.tap;
import static com.rentania.news.AppTestSupport.tapText;
import static com.rentania.news.AppTestSupport.texts;
import static com.rentania.news.AppTestSupport.waitFor;
import static com.rentania.news.article.ArticleSteps.dialog;
import static com.rentania.news.article.ArticleSteps.openFromHome;
import static com.rentania.news.article.ArticleSteps.shown;
import static com.rentania.news.article.ArticleSteps.store;
import static com.rentania.news.article.ArticleSteps.text;
import static com.rentania.news.article.ArticleSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentania.news.R;
import com.rentania.news.model.request.RewardArticleParams;
import com.rentania.news.net.Api;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.home.RewardDetailsActivity;
import com.rentania.news.ui.home.SponsorDetailsActivity;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.ForwardArticleActivity;
import com.rentania.news.ui.home.article.ReportingArticlesActivity;
import com.rentania.news.utils.BusinessUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticleShareReportTest {

    /**
     * Headline titles. Rows are found by a shown title that ends with one of these.
     */
    private static final String LIQUOR = "白酒板块迎来旺季备货";
    private static final String EV = "新能源车渗透率再创新高";

    @Test
    public void sharesInsideTheAppAndToTheOutsideApps() {
        Store.User me = user(ArticleSteps.newReader());
        MainActivity main = ArticleSteps.homeRow("头条", EV);
        // The article screen is built by hand from the started intent, and its controller is kept
        // so that Weibo's answer can be delivered to it later as a new intent.
        ActivityController<ArticleDetailsActivity> screen = Robolectric.buildActivity(
                ArticleDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ArticleDetailsActivity a = screen.get();
        waitFor("the article", () -> texts(a, R.id.tv_article_title).contains(EV));

        tap(shown(a, R.id.rbtn_share));
        // The share dialog's in-app option opens the forward screen.
        tapText(dialog(), "Rentania 财经");
        ForwardArticleActivity forward = next(a, ForwardArticleActivity.class);
        ((EditText) forward.findViewById(R.id.edt_content)).setText("值得一读");
        tap(forward.findViewById(R.id.tv_nav_right));
        waitFor("the forward", forward::isFinishing);
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
        List<Store.Forward> forwards = store().forwards();
        Store.Forward shared = forwards.get(forwards.size() - 1);
        // The forward records this reader, article 3 and the typed words, and that article then
        // heads the reader's shared list.
        assertEquals(Arrays.asList(me.id, 3, "值得一读"), Arrays.asList(shared.user_id, shared.article_id, shared.content));
        assertEquals(3, store().sharedArticlesOf(me.id).get(0).id);

        // WeChat through its real SDK: this phone has no WeChat, so nothing leaves the app
        tap(shown(a, R.id.rbtn_share));
        tapText(dialog(), "微信");
        // The WeChat SDK itself reports the app as missing, so the share starts nothing.
        assertFalse(WXAPIFactory.createWXAPI(a, "YOUR_WX_APP_ID", true).isWXAppInstalled());
        assertNull(shadowOf(a).getNextStartedActivity());

        tap(shown(a, R.id.rbtn_share));
        tapText(dialog(), "QQ");
        waitFor("QQ's answer", () -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));

        tap(shown(a, R.id.rbtn_share));
        tapText(dialog(), "微博");
        waitFor("Weibo's answer", () -> shadowOf(a).peekNextStartedActivity() != null);
        // The intent that Weibo's share started is passed back to the article screen as a new
        // intent. Handling it shows the share-error toast.
        screen.newIntent(shadowOf(a).getNextStartedActivity());
        assertEquals("分享出错", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportsAnArticleWithReasonsAndWords() {
        Store.User me = user(ArticleSteps.newReader());
        ArticleDetailsActivity a = openFromHome(LIQUOR);
        tap(a.findViewById(R.id.iv_nav_right));
        // The title bar's right icon opens a popup menu, which Robolectric returns as the latest
        // popup window.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapText(menu.getContentView(), "举报");
        ReportingArticlesActivity report = next(a, ReportingArticlesActivity.class);
        View page = report.getWindow().getDecorView();

        tap(report.findViewById(R.id.tv_nav_right));
        // Submitting with no reason chosen is refused.
        assertEquals("请至少选择一个举报原因", ShadowToast.getTextOfLatestToast());
        tapText(page, "虚假信息");
        tapText(page, "标题党");
        ((EditText) report.findViewById(R.id.edt_content)).setText("标题与正文不符");
        // The counter shows the typed length against a limit of 200. The seven characters typed
        // give 7/200.
        assertEquals("7/200", text(report, R.id.tv_txt_count));
        tap(report.findViewById(R.id.tv_nav_right));
        waitFor("the report", report::isFinishing);

        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        List<Store.Report> reports = store().reports();
        Store.Report sent = reports.get(reports.size() - 1);
        // For an article report, reportUserId and commentId are 0, the article is id 2, and the
        // two chosen reasons are joined with a comma.
        assertEquals(Arrays.asList(me.id, 0, 2, 0, "虚假信息,标题党", "标题与正文不符"),
                Arrays.asList(sent.user_id, sent.reportUserId, sent.articleId, sent.commentId, sent.reason, sent.content));
    }

    @Test
    public void listsWhoRewardedAndSponsoredAndFollowsThemFromTheRows() {
        Store.User giver = user(ArticleSteps.newReader());
        // The giver is the signed-in reader at this point, so returnSessionID supplies the giver's
        // session. A balance of 5 covers the reward of 5 that the API call makes.
        ArticleSteps.setMoney(giver, 5);
        Api.getApiService().rewardArticle(BusinessUtils.getRequestBody(new RewardArticleParams(
                new RewardArticleParams.DataBean(1, 5), BusinessUtils.returnSessionID()))).blockingFirst();
        // A second new reader signs in next, and the reward list must still show the giver from
        // the first step.
        Store.User me = user(ArticleSteps.newReader());
        ArticleDetailsActivity a = openFromHome("东岳银行一季度净利润同比增长12%");

        tap(shown(a, R.id.tv_reward));
        RewardDetailsActivity rewards = next(a, RewardDetailsActivity.class);
        waitFor("the rewarders", () -> texts(rewards, R.id.tv_user_name).contains(giver.nickname));
        View row = row(rewards.getWindow().getDecorView(), R.id.tv_user_name, giver.nickname);
        // The row shows the rewarded amount as a decimal, so 5 becomes 5.0.
        assertEquals("打赏了5.0圆", ((TextView) row.findViewById(R.id.tv_sponsor_money)).getText().toString());
        tap(row.findViewById(R.id.rbtn_care));
        waitFor("the follow", () -> me.follows.contains(giver.id));

        tap(shown(a, R.id.tv_sponsor));
        SponsorDetailsActivity sponsors = next(a, SponsorDetailsActivity.class);
        // This article's sponsor list holds only user 2's nickname. The section line totals one
        // sponsor and 10.0.
        waitFor("the sponsors", () -> texts(sponsors, R.id.tv_user_name).equals(Arrays.asList("研报小李")));
        assertEquals("共1人赞助了10.0圆", text(sponsors, R.id.tv_section));
        tap(row(sponsors.getWindow().getDecorView(), R.id.tv_user_name, "研报小李").findViewById(R.id.rbtn_care));
        // Following from the sponsor row adds user 2 to the reader's follows in the store.
        waitFor("the follow", () -> me.follows.contains(2));
    }
}
