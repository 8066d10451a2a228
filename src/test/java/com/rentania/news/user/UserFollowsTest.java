/*
 * Checks the follow, fan and watch-list screens reached from the personal centre and from another
 * user's home page. Follows and watch-list adds are made either through UserFlow's API helpers or
 * by tapping a row's button. Each tap is checked twice: in the Store's lists, by polling with
 * waitFor since the request completes asynchronously, and in the buttons and counts the screens
 * show afterwards. Counts on the main screen are polled too, because it is expected to refresh
 * while other activities are on top.
 */
package com.rentania.news.user;

import static com.rentania.news.AppTestSupport.texts;
import static com.rentania.news.AppTestSupport.waitFor;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.optional.CompanyHomeActivity;
import com.rentania.news.ui.personalcenter.user.UserCareListActivity;
import com.rentania.news.ui.personalcenter.user.UserFansListActivity;
import com.rentania.news.ui.personalcenter.user.UserHomePageActivity;
import com.rentania.news.ui.personalcenter.user.UserOptionalListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserFollowsTest {

    private final Store store = AppTestSupport.backend().store();

    @Test
    public void myFollowsAndFansFollowAndUnfollowFromTheRows() {
        AppTestSupport.signIn("17713130030");
        Store.User me = UserFlow.user("17713130030");
        AppTestSupport.signIn("17713130031");
        // Another account follows this one, which gives a fan count of 1.
        UserFlow.follow(1, me.id);
        AppTestSupport.signIn("17713130030");
        // Following users 1 and 2 gives a follow count of 2.
        UserFlow.follow(1, 1);
        UserFlow.follow(1, 2);
        MainActivity main = UserFlow.personalCentre();
        // The counts come from a request, so they are polled until the follow count reads "2".
        waitFor("the counts", () -> texts(main, R.id.tv_like_count).equals(singletonList("2")));
        assertEquals(singletonList("1"), texts(main, R.id.tv_fans_count));

        main.findViewById(R.id.rl_care).performClick();
        UserCareListActivity follows = AppTestSupport.next(main, UserCareListActivity.class);
        UserFlow.waitForText(follows, store.user(2).nickname);
        assertEquals(asList(store.user(1).nickname, store.user(2).nickname), texts(follows, R.id.tv_user_name));
        // Taps the first "已关注" shown, which is user 1's row. The Store is then expected to list
        // only user 2 as followed.
        UserFlow.tap(follows, "已关注");
        waitFor("the unfollow", () -> me.follows.equals(singletonList(2)));
        // Exactly one row now offers "+ 关注" and the other still shows "已关注".
        assertEquals(singletonList("+ 关注"), texts(follows, R.id.rbtn_care));
        assertEquals(singletonList("已关注"), texts(follows, R.id.rbtn_already_care));
        // The personal centre behind the list updates its follow count from 2 to 1.
        waitFor("the follow count", () -> texts(main, R.id.tv_like_count).equals(singletonList("1")));

        main.findViewById(R.id.rl_fans).performClick();
        UserFansListActivity fans = AppTestSupport.next(main, UserFansListActivity.class);
        UserFlow.waitForText(fans, "用户0031");
        // Following the fan back brings the follow count from 1 to 2 again.
        UserFlow.tap(fans, "+ 关注");
        waitFor("the follow back", () -> me.follows.contains(UserFlow.user("17713130031").id));
        assertEquals(singletonList("已关注"), texts(fans, R.id.rbtn_already_care));
        waitFor("the follow count", () -> texts(main, R.id.tv_like_count).equals(singletonList("2")));
    }

    @Test
    public void fansListsShowCompanyAccountsWithTheirWatchCountAndButton() {
        // Company rows are labelled with the abbreviation followed by the code in full-width
        // parentheses.
        String bank = store.company(1).abbr + "（" + store.company(1).code + "）";
        AppTestSupport.signIn("13800000001");
        MainActivity main = UserFlow.personalCentre();
        main.findViewById(R.id.rl_fans).performClick();
        UserFansListActivity mine = AppTestSupport.next(main, UserFansListActivity.class);
        UserFlow.waitForText(mine, bank);
        assertTrue(texts(mine, R.id.tv_article).contains(store.watcherIdsOf(1).size() + "人自选"));
        // Which button is expected depends on whether user 1's watch list already contains company
        // 1.
        assertEquals(1, texts(mine, store.user(1).selections.contains(1) ? R.id.rbtn_optional_already_add : R.id.rbtn_optional_add).size());

        AppTestSupport.signIn("17713130032");
        UserFlow.follow(1, 1);
        UserHomePageActivity home = UserFlow.userHome(store.user(1).nickname);
        home.findViewById(R.id.rl_fans).performClick();
        UserFansListActivity theirs = AppTestSupport.next(home, UserFansListActivity.class);
        UserFlow.waitForText(theirs, bank);
        // The watcher count is read before the tap. After it the row should read one more, for
        // example 3 before gives "4人自选".
        int watchers = store.watcherIdsOf(1).size();
        UserFlow.tap(theirs, "+ 自选");
        waitFor("the watch-list add", () -> UserFlow.user("17713130032").selections.contains(1));
        assertTrue(texts(theirs, R.id.tv_article).contains((watchers + 1) + "人自选"));
        assertEquals(singletonList("已自选"), texts(theirs, R.id.rbtn_optional_already_add));
    }

    @Test
    public void anotherUsersWatchListAddsToMineAndOpensTheCompany() {
        AppTestSupport.signIn("17713130033");
        UserFlow.follow(1, 1);
        UserHomePageActivity home = UserFlow.userHome(store.user(1).nickname);
        UserFlow.tap(home, "TA的自选");
        UserOptionalListActivity watched = AppTestSupport.next(home, UserOptionalListActivity.class);
        // The first company on user 1's watch list. The test expects it to be the first row and to
        // carry the first "+ 自选" button.
        Store.Company first = store.company(store.user(1).selections.get(0));
        String name = first.abbr + "（" + first.code + "）";
        UserFlow.waitForText(watched, name);
        // One row per company on user 1's watch list.
        assertEquals(store.user(1).selections.size(), texts(watched, R.id.tv_user_name).size());
        int watchers = store.watcherIdsOf(first.id).size();

        UserFlow.tap(watched, "+ 自选");
        waitFor("the watch-list add", () -> UserFlow.user("17713130033").selections.contains(first.id));
        // The first row's count rises by one once the signed-in user adds the company.
        assertEquals((watchers + 1) + "人自选", texts(watched, R.id.tv_article).get(0));
        UserFlow.tap(watched, name);
        OptionalTransmit company = UserFlow.handedTo(watched, CompanyHomeActivity.class, OptionalTransmit.class);
        assertEquals(first.id, company.getCompanyID());
    }
}
