/*
 * Signs in (or clears the user), fills the Store with events, launches the main screen, opens 朋友圈
 * and checks the rows of the visible FriendsCircleFragment. The first test covers paging: a first
 * page of 20, a failed next page that only toasts, and a retry that brings the rest. It also
 * checks that parts of a row open the company or user screens. The second test covers the
 * signed-out empty state and the 推广 page. page() picks the currently visible child, so it must be
 * called again after the pager moves.
 */
package com.rentania.news.optional;

import static com.rentania.news.AppTestSupport.backend;
import static com.rentania.news.AppTestSupport.fragment;
import static com.rentania.news.AppTestSupport.row;
import static com.rentania.news.AppTestSupport.scrollToEnd;
import static com.rentania.news.AppTestSupport.signIn;
import static com.rentania.news.AppTestSupport.tapTab;
import static com.rentania.news.AppTestSupport.texts;
import static com.rentania.news.AppTestSupport.waitFor;
import static com.rentania.news.optional.CompanyHomeTest.started;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentania.news.R;
import com.rentania.news.adapter.FriendsCircleAdapter;
import com.rentania.news.app.App;
import com.rentania.news.model.results.FriendsCircleResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.friends.FriendsCircleFragment;
import com.rentania.news.ui.friends.FriendsFragment;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.optional.CompanyHomeActivity;
import com.rentania.news.ui.personalcenter.user.UserHomePageActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The friends circle (朋友圈) tab: what followed users and the big names did, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendsCircleTest {

    @Test
    public void theCareTabListsWhatFollowedUsersDidLoadsMoreAndRowsOpenWhatTheyTellOf() {
        signIn("13910100009");
        Store store = backend().store();
        Store.User friend = store.createUser("13910100010");
        // The signed-in user follows the new user, so that user's events feed the care tab.
        store.setFollow(store.userByMobile("13910100009"), friend.id, true);
        // 21 comments, one share and one watch-list add give 23 events: 20 fill the first page and
        // the last three come with the second. The seconds field keeps each comment's time
        // distinct, from 10:00:00 to 10:00:20.
        for (int i = 0; i < 21; i++) {
            store.addCompanyComment(2, friend.id, 0, "第" + i + "条", String.format("2024-06-01T10:00:%02d", i));
        }
        store.setSelection(friend, 3, true);
        store.addShare(friend.id, 3, "值得一读", "2024-06-02T09:00:00");
        MainActivity main = StartApp.launchToMain();

        tapTab(main, "朋友圈");
        FriendsCircleFragment care = page(main);
        View list = care.getView();
        // Waits for exactly 20 rows, the first page, before looking rows up by their text.
        waitFor("the first page", () -> care.getAdapter().getItemCount() == 20);
        View added = row(list, R.id.tv_content, "添加 远航新能 至自选");
        assertEquals("用户0010", texts(added, R.id.tv_user_name).get(0));
        assertEquals("新能源车渗透率再创新高", texts(row(list, R.id.tv_content, "值得一读"), R.id.tv_quote).get(0));

        // The content area opens the company the event names (id 3, 远航新能), and the header opens
        // the acting user's home page; each click's started activity carries the transmit checked
        // here.
        added.findViewById(R.id.ll_content).performClick();
        OptionalTransmit company = (OptionalTransmit) started(CompanyHomeActivity.class);
        assertEquals(asList(3, "远航新能"), asList(company.getCompanyID(), company.getCompanyName()));
        added.findViewById(R.id.rl_header).performClick();
        assertEquals(friend.id, ((UserInfoTransmit) started(UserHomePageActivity.class)).getUserID());
        ((RecyclerView) list.findViewById(R.id.recyclerview)).scrollToPosition(3);
        // Scrolling to position 3 and idling binds the row of comment 第20条, whose object must read
        // 青川酒业, the company id 2 the comments were written on.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("青川酒业", texts(row(list, R.id.tv_quote, "第20条"), R.id.tv_object).get(0));

        // The next friend_circle request fails, so scrolling to the end shows the network toast
        // without adding rows. Scrolling again asks for the same page, and the count grows from 20
        // to 23.
        backend().failNext("friend_circle");
        scrollToEnd(list.findViewById(R.id.recyclerview));
        waitFor("the failed page's toast", () -> "网络异常，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        scrollToEnd(list.findViewById(R.id.recyclerview));
        waitFor("the second page, asked for again", () -> care.getAdapter().getItemCount() == 23);
    }

    @Test
    public void withoutLoginTheCareTabIsEmptyAndTheSpreadTabShowsWhatTheBigNamesDid() {
        // With no user, the care page shows the empty message 暂无数据.
        App.userInfo = null;
        MainActivity main = StartApp.launchToMain();
        tapTab(main, "朋友圈");
        View care = page(main).getView();
        waitFor("the empty care tab", () -> texts(care, R.id.empty_tv_msg).equals(asList("暂无数据")));

        ((ViewPager) main.findViewById(R.id.vp_friends)).setCurrentItem(1);
        // Moving the pager to item 1 and idling shows the spread page, which page() then returns.
        shadowOf(Looper.getMainLooper()).idle();
        FriendsCircleFragment spread = page(main);
        waitFor("the big names' events", () -> spread.getAdapter().getItemCount() > 0);
        List<FriendsCircleResults.DataBean> rows = ((FriendsCircleAdapter) spread.getAdapter()).getDataSource();
        // Finds the comment event's index in the adapter's data by its text; the loop runs past
        // the end and throws if no row has it.
        int i = 0;
        while (!"渠道信心不错。".equals(rows.get(i).getItem3())) {
            i++;
        }
        RecyclerView list = spread.getView().findViewById(R.id.recyclerview);
        // Scrolls to one past that index so the row is laid out before it is looked up by its
        // text.
        list.scrollToPosition(i + 1);
        shadowOf(Looper.getMainLooper()).idle();
        View comment = row(spread.getView(), R.id.tv_content, "渠道信心不错。");
        assertEquals(asList("财经老王", "青川酒业召开经销商大会", "青川酒业"), asList(texts(comment, R.id.tv_user_name).get(0),
                texts(comment, R.id.tv_quote).get(0), texts(comment, R.id.tv_object).get(0)));

        // That comment's content opens article 4 in ArticleDetailsActivity.
        comment.findViewById(R.id.ll_content).performClick();
        assertEquals(4, ((ArticleTransmit) started(ArticleDetailsActivity.class)).getArticleID());
    }

    /** The friends tab's page now shown (关注 or 推广). */
    private static FriendsCircleFragment page(MainActivity main) {
        // get() throws while no child fragment is both visible and has a view.
        return (FriendsCircleFragment) fragment(main, FriendsFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getUserVisibleHint() && f.getView() != null).findFirst().get();
    }
}
