/*
 * Tests a company's home page end to end under Robolectric on a screen 1280dp high. Each test
 * signs in a seeded user, reaches the page through openCompany (main screen, watch-list tab, add
 * screen, search, then the company's row), taps buttons, tabs and rows, and checks both the views
 * and what the backend's store now keeps. Counts come from the store before any tap, so the
 * assertions hold whatever numbers the seed data has. started() takes the next activity
 * Robolectric recorded, checks its class and returns the Serializable stored under that class's
 * simple name. showTab moves the ViewPager and returns the view of whichever fragment then reports
 * itself visible.
 */
package com.rentania.news.optional;

import static com.rentania.news.AppTestSupport.backend;
import static com.rentania.news.AppTestSupport.fragment;
import static com.rentania.news.AppTestSupport.next;
import static com.rentania.news.AppTestSupport.row;
import static com.rentania.news.AppTestSupport.signIn;
import static com.rentania.news.AppTestSupport.tapTab;
import static com.rentania.news.AppTestSupport.texts;
import static com.rentania.news.AppTestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.rentania.news.R;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.NoticePDFActivity;
import com.rentania.news.ui.home.maintab.ReportFragment;
import com.rentania.news.ui.optional.CompCommentDetailsActivity;
import com.rentania.news.ui.optional.CompanyCommentsFragment;
import com.rentania.news.ui.optional.CompanyHomeActivity;
import com.rentania.news.ui.optional.CompanyNewsFragment;
import com.rentania.news.ui.optional.NoticeFragment;
import com.rentania.news.ui.optional.OptionalAddActivity;
import com.rentania.news.ui.optional.OptionalFragment;
import com.rentania.news.ui.optional.OptionalMemberListActivity;
import com.rentania.news.ui.personalcenter.user.UserHomePageActivity;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A company's home page, its tabs, its comments and their reply threads, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class CompanyHomeTest {

    @Test
    public void likeDislikeAndWatchListButtonsChangeWhatTheStandInKeeps() throws InterruptedException {
        // user() signs in and returns the store's record, whose id the waits below look for in the
        // company's like and dislike sets.
        Store.User user = user("13910100004");
        Store.Company c = backend().store().company(1);
        // These are live store collections, so the sizes are read here, before any tap changes
        // them.
        int likes = c.diggers.size();
        int dislikes = c.downers.size();
        int watchers = backend().store().watcherIdsOf(1).size();
        CompanyHomeActivity home = openCompany("东岳银行");
        // The page shows the stock code in tv_date_time and the watcher count with the "人已自选"
        // suffix.
        assertEquals(asList("东岳银行", "东岳银行", "600901", likes + "", dislikes + "", watchers + "人已自选"),
                asList(text(home, R.id.tv_nav_title), text(home, R.id.tv_user_name), text(home, R.id.tv_date_time),
                        text(home, R.id.tv_fabulous), text(home, R.id.tv_trample), text(home, R.id.tv_sponsor_money)));

        home.findViewById(R.id.iv_trample).performClick();
        waitFor("the dislike kept", () -> c.downers.contains(user.id));
        // For example, with 2 dislikes kept, the label must read "3".
        assertEquals(dislikes + 1 + "", text(home, R.id.tv_trample));

        // Without this pause the like tap below falls inside the screen's drop window, and the
        // wait after it would time out.
        pause();
        home.findViewById(R.id.iv_fabulous).performClick();
        // A like from a user who disliked replaces the dislike, so both sets change on one tap.
        waitFor("the like kept, the dislike taken back", () -> c.diggers.contains(user.id) && !c.downers.contains(user.id));
        assertEquals(asList(likes + 1 + "", dislikes + ""), asList(text(home, R.id.tv_fabulous), text(home, R.id.tv_trample)));

        pause();
        // A second like from the same user takes the like back rather than adding another.
        home.findViewById(R.id.iv_fabulous).performClick();
        waitFor("the like taken back", () -> !c.diggers.contains(user.id));
        assertEquals(likes + "", text(home, R.id.tv_fabulous));

        // The watch-list button adds company 1 to the user's selections and raises the count by
        // one.
        home.findViewById(R.id.rbtn_optional_add).performClick();
        waitFor("the company on the watch-list", () -> user.selections.contains(1));
        assertEquals(watchers + 1 + "人已自选", text(home, R.id.tv_sponsor_money));
        // After the add, the page swaps in the already-added button.
        assertTrue(home.findViewById(R.id.rbtn_optional_already_add).isShown());
    }

    @Test
    public void theWatcherCountOpensWhoWatchesTheCompanyAndOneCanBeFollowed() {
        Store.User user = user("13910100005");
        CompanyHomeActivity home = openCompany("远航新能");
        // Tapping the watcher count opens the list of users who watch company 3.
        home.findViewById(R.id.tv_sponsor_money).performClick();
        OptionalMemberListActivity members = next(home, OptionalMemberListActivity.class);
        View root = members.getWindow().getDecorView();
        waitFor("the watchers", () -> texts(members, R.id.tv_user_name).contains("研报小李"));
        View li = row(root, R.id.tv_user_name, "研报小李");
        Store.User author = backend().store().user(2);
        // Each row shows the author's article count from topicsOf and fan count from fansOf, with
        // their suffixes.
        assertEquals(asList(backend().store().topicsOf(2) + "篇文章", backend().store().fansOf(2) + "位粉丝"),
                asList(text(li, R.id.tv_article_count), text(li, R.id.tv_fans_count)));

        li.findViewById(R.id.rbtn_optional_care).performClick();
        // The follow is checked in the store by author id (user 2).
        waitFor("the follow kept", () -> user.follows.contains(author.id));
        assertTrue(row(root, R.id.tv_user_name, "研报小李").findViewById(R.id.rbtn_optional_already_care).isShown());

        row(root, R.id.tv_user_name, "研报小李").performClick();
        // Tapping the row starts the user's home page with user id 2 in its transmit.
        assertEquals(2, ((UserInfoTransmit) started(UserHomePageActivity.class)).getUserID());
    }

    @Test
    public void theTabsListTheCompanysNoticesNewsAndReportsAndARowOpensIt() {
        user("13800000001"); // 财经老王, who wrote the company's news
        CompanyHomeActivity home = openCompany("远航新能");
        // Notices are tab 0, the pager's first page, so no swipe is needed.
        View notices = fragment(home, NoticeFragment.class).getView();
        waitFor("the notices", () -> texts(notices, R.id.tv_title).contains("远航新能：关于召开股东大会的通知"));
        row(notices, R.id.tv_title, "远航新能：关于召开股东大会的通知").performClick();
        NoticePdfPageTransmit pdf = (NoticePdfPageTransmit) started(NoticePDFActivity.class);
        // Notice 10 opens its PDF at the backend's base URL plus "files/notice-10.pdf".
        assertEquals(asList(10, backend().baseUrl() + "files/notice-10.pdf"), asList(pdf.getArticleID(), pdf.getUrl()));

        showTab(home, 1);
        View news = fragment(home, CompanyNewsFragment.class).getView();
        waitFor("the news", () -> texts(news, R.id.tv_title).contains("远航新能签下海外储能订单"));
        // The tap goes to the row's rl_content child, the part that opens the article.
        row(news, R.id.tv_title, "远航新能签下海外储能订单").findViewById(R.id.rl_content).performClick();
        ArticleTransmit article = (ArticleTransmit) started(ArticleDetailsActivity.class);
        // Article 5 opens with selfWrite set to true.
        assertEquals(asList(5, true), asList(article.getArticleID(), article.getSelfWrite()));

        showTab(home, 2);
        View reports = fragment(home, ReportFragment.class).getView();
        // Report titles come from the store for company 3, in store order.
        List<String> titles = backend().store().articles(Store.TYPE_REPORT, 3).stream().map(a -> a.title).collect(Collectors.toList());
        // With no reports the tab must show only the empty message; otherwise its titles must
        // equal the store's list, in the same order.
        waitFor("the reports (none seeded)", () -> titles.isEmpty() ? texts(reports, R.id.empty_tv_msg).equals(asList("暂无数据"))
                : texts(reports, R.id.tv_title).equals(titles));
    }

    @Test
    public void commentsTabListsPostsAndLikesComments() {
        Store.User user = user("13910100007");
        CompanyHomeActivity home = openCompany("东岳银行");
        // Only top-level comments of company 1 (parent_id 0) count toward the header.
        int comments = backend().store().companyComments().stream().filter(x -> x.company_id == 1 && x.parent_id == 0).toArray().length;
        View tab = showTab(home, 3);
        waitFor("the comments", () -> texts(tab, R.id.tv_comm_content).contains("东岳银行的分红率能维持吗？"));
        // For example, with 4 top-level comments the header reads "评论（4）".
        assertEquals("评论（" + comments + "）", texts(tab, R.id.tv_comm).get(0));

        ((EditText) tab.findViewById(R.id.edt_message)).setText("零售转型值得期待");
        tab.findViewById(R.id.btn_msg_send).performClick();

        // A new comment is placed first in the list, ahead of older ones.
        waitFor("the new comment first", () -> texts(tab, R.id.tv_comm_content).get(0).equals("零售转型值得期待"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("评论（" + (comments + 1) + "）", texts(tab, R.id.tv_comm).get(0));
        // The user is new to this test, so their first stored comment is the one just sent.
        Store.CompanyComment mine = backend().store().companyComments().stream()
                .filter(x -> x.user_id == user.id).findFirst().get();
        // A comment from the tab is kept against company 1 as top-level (parent_id 0).
        assertEquals(asList(1, 0, "零售转型值得期待"), asList(mine.company_id, mine.parent_id, mine.content));

        ((EditText) tab.findViewById(R.id.edt_message)).setText("分红也稳定");
        tab.findViewById(R.id.btn_msg_send).performClick();
        waitFor("the second comment first", () -> texts(tab, R.id.tv_comm_content).get(0).equals("分红也稳定"));
        // A second comment again goes first, and the header grows to comments + 2.
        assertEquals("评论（" + (comments + 2) + "）", texts(tab, R.id.tv_comm).get(0));

        row(tab, R.id.tv_comm_content, "零售转型值得期待").findViewById(R.id.iv_fabulous).performClick();
        waitFor("the like kept", () -> mine.diggers.contains(user.id));
        // The first comment had no likes, so one tap makes the count "1".
        assertEquals("1", texts(row(tab, R.id.tv_comm_content, "零售转型值得期待"), R.id.tv_fabulous).get(0));
    }

    @Test
    public void aCommentsThreadShowsRepliesAndTakesRepliesQuotesAndLikes() {
        Store.User user = user("13910100008");
        CompanyHomeActivity home = openCompany("东岳银行");
        View tab = showTab(home, 3);
        waitFor("the comments", () -> texts(tab, R.id.tv_comm_content).contains("东岳银行的分红率能维持吗？"));
        // Tapping the comment's row opens its reply thread.
        row(tab, R.id.tv_comm_content, "东岳银行的分红率能维持吗？").performClick();
        CompCommentDetailsActivity thread = next(home, CompCommentDetailsActivity.class);
        View root = thread.getWindow().getDecorView();
        waitFor("the replies", () -> texts(root, R.id.tv_comm_content).contains("过去三年都在30%以上。"));
        // The number of reply texts shown is taken as the reply count that the header must state.
        int replies = texts(root, R.id.tv_comm_content).size();
        assertEquals(asList("股民阿强", replies + "回复"), asList(text(thread, R.id.tv_user_name), text(thread, R.id.tv_return_counts)));

        // Tapping reply on a reply makes the next message quote it.
        row(root, R.id.tv_comm_content, "过去三年都在30%以上。").findViewById(R.id.tv_reply).performClick();
        ((EditText) thread.findViewById(R.id.edt_message)).setText("同意");
        thread.findViewById(R.id.btn_msg_send).performClick();

        // A quoting reply is sent as the typed text, then " //@", the quoted author, "：", and the
        // quoted text. It appears first in the list.
        waitFor("the quoting reply first", () -> texts(root, R.id.tv_comm_content).get(0).equals("同意 //@财经老王：过去三年都在30%以上。"));
        // Both the header's count and the list heading grow by one.
        assertEquals(asList(replies + 1 + "回复", "全部回复（" + (replies + 1) + "）"),
                asList(text(thread, R.id.tv_return_counts), text(thread, R.id.tv_comm)));
        Store.CompanyComment mine = backend().store().companyComments().stream().filter(x -> x.user_id == user.id).findFirst().get();
        // The reply is kept under comment 1 of company 1, not under the reply it quotes.
        assertEquals(asList(1, 1), asList(mine.company_id, mine.parent_id));

        // The store's first comment is the one whose likes the thread header's button changes.
        Store.CompanyComment first = backend().store().companyComments().get(0);
        int likes = first.diggers.size();
        thread.findViewById(R.id.iv_fabulous).performClick();
        waitFor("the like kept", () -> first.diggers.contains(user.id));
        assertEquals(likes + 1 + "", text(thread, R.id.tv_fabulous));
    }

    /** From the app's start: the watch-list tab, its add screen, a search, the company's row. */
    static CompanyHomeActivity openCompany(String name) {
        MainActivity main = StartApp.launchToMain();
        tapTab(main, "自选");
        // The add screen opens from the watch-list fragment's right-hand button.
        fragment(main, OptionalFragment.class).getView().findViewById(R.id.iv_nav_right).performClick();
        OptionalAddActivity add = next(main, OptionalAddActivity.class);
        // Searching starts only after the add screen's list has loaded.
        waitFor("the companies", () -> add.getAdapter().getItemCount() > 0);
        ((EditText) add.findViewById(R.id.cet_search)).setText(name);
        // The search must narrow the list to exactly one row, the company's own name.
        waitFor("the search result", () -> texts(add, R.id.tv_user_name).equals(asList(name)));
        // The tap goes to the row's rl_center part, the part that opens the company page.
        row(add.getWindow().getDecorView(), R.id.tv_user_name, name).findViewById(R.id.rl_center).performClick();
        CompanyHomeActivity home = next(add, CompanyHomeActivity.class);
        // The stock code field fills in only when the company's info has arrived.
        waitFor("the company's info", () -> !text(home, R.id.tv_date_time).isEmpty());
        return home;
    }

    /** What the app handed the screen it started last, of this class (its transmit, under the screen's name). */
    static Serializable started(Class<? extends Activity> type) {
        // Each call consumes one recorded start, so two calls in a row read two different starts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Screens take their transmit under their own simple class name, for example
        // "NoticePDFActivity".
        return intent.getSerializableExtra(type.getSimpleName());
    }

    /** Swipes the company page to tab i and gives that tab's view. */
    private static View showTab(CompanyHomeActivity home, int i) {
        ((ViewPager) home.findViewById(R.id.vp_company_home)).setCurrentItem(i);
        // Idling the main looper lets the pager attach and show the fragment for the new page
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment that both reports itself visible and has a view is taken as the shown
        // tab.
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getUserVisibleHint() && f.getView() != null).findFirst().get().getView();
    }

    private static Store.User user(String phone) {
        // Signing in sets the app's session, and the store then holds the user by that mobile
        // number.
        signIn(phone);
        return backend().store().userByMobile(phone);
    }

    private static String text(Activity activity, int id) {
        // Each text() returns the first of the texts under that id.
        return texts(activity, id).get(0);
    }

    private static String text(View root, int id) {
        return texts(root, id).get(0);
    }

    /** A user's pause between two taps: the screen drops a like or dislike tap within 700 ms (of the wall clock) of the last. */
    private static void pause() throws InterruptedException {
        // 750 ms exceeds the 700 ms window, so the next tap counts.
        Thread.sleep(750);
    }
}
