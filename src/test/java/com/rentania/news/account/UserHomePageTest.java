/*
 * Checks another user's home page and one's own. pageOf opens the page through
 * UserHomePageActivity.launch with the id, avatar and nickname a list row would pass, then waits
 * for the fetched profile to fill the header. The first test follows and unfollows user 2 while
 * signed in, checking the store's follows set and the fans counter. It then checks the
 * private-message intent and the intent each list row and counter starts. The second test checks
 * that signed-out follow and message taps lead to login, and that one's own page hides all three
 * buttons.
 */
package com.rentania.news.account;

import static com.rentania.news.AppTestSupport.backend;
import static com.rentania.news.AppTestSupport.signIn;
import static com.rentania.news.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rentania.news.R;
import com.rentania.news.model.transmit.ChatTransmit;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.personalcenter.LoginActivity;
import com.rentania.news.ui.personalcenter.message.ChatActivity;
import com.rentania.news.ui.personalcenter.user.UserCareListActivity;
import com.rentania.news.ui.personalcenter.user.UserCollectionArticleActivity;
import com.rentania.news.ui.personalcenter.user.UserCommentsActivity;
import com.rentania.news.ui.personalcenter.user.UserFansListActivity;
import com.rentania.news.ui.personalcenter.user.UserForwardArticleActivity;
import com.rentania.news.ui.personalcenter.user.UserHomePageActivity;
import com.rentania.news.ui.personalcenter.user.UserOptionalListActivity;
import com.rentania.news.ui.personalcenter.user.UserWriteArticleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UserHomePageTest extends AccountTest {

    /** Opens the user's page the way a follow list's row does: id, avatar and nickname it knows. */
    private static UserHomePageActivity pageOf(MainActivity main, int userId) {
        Store.User user = backend().store().user(userId);
        UserInfoTransmit transmit = new UserInfoTransmit();
        transmit.setUserID(userId);
        // The first character of the stored avatar path is dropped before it is joined to the
        // backend's base URL. A null avatar stays null.
        transmit.setAvatar(user.avatar == null ? null : backend().baseUrl() + user.avatar.substring(1));
        transmit.setNikeName(user.nickname);
        UserHomePageActivity.launch(main, transmit);
        UserHomePageActivity page = open(UserHomePageActivity.class, next(main));
        // The header is filled only after the page's own request returns, so callers get a page
        // whose introduction already matches the store.
        waitFor("profile", () -> user.profile.equals(text(header(page), R.id.tv_introduction)));
        return page;
    }

    private static View header(UserHomePageActivity page) {
        // The introduction text's parent serves as the header, and the counters and buttons are
        // looked up inside it.
        return (View) page.findViewById(R.id.tv_introduction).getParent();
    }

    @Test
    public void anotherUsersPageFollowUnfollowPrivateMessageAndTheirLists() {
        signIn("13911110012");
        Store store = backend().store();
        Store.User me = store.userByMobile("13911110012");
        // Read before following, so the checks can expect fans + 1 after following and fans again
        // after unfollowing.
        int fans = store.fansOf(2);
        MainActivity main = keep(StartApp.launchToMain());
        UserHomePageActivity page = pageOf(main, 2);
        View header = header(page);

        assertEquals("研报小李", text(header, R.id.tv_title));
        assertTrue("certified author", header.findViewById(R.id.tv_presentation).isShown());
        assertEquals(store.followsOf(2) + "", text(header, R.id.tv_like_count));
        assertEquals(fans + "", text(header, R.id.tv_fans_count));

        tap(header.findViewById(R.id.rbtn_care));
        // Both the store's follows set and the shown fans counter must change. The follow button
        // is then replaced by the already-following one.
        waitFor("followed", () -> me.follows.contains(2) && (fans + 1 + "").equals(text(header, R.id.tv_fans_count)));
        assertTrue(header.findViewById(R.id.rbtn_already_care).isShown());
        tap(header.findViewById(R.id.rbtn_already_care));
        waitFor("unfollowed", () -> !me.follows.contains(2) && (fans + "").equals(text(header, R.id.tv_fans_count)));
        assertTrue(header.findViewById(R.id.rbtn_care).isShown());

        tap(header.findViewById(R.id.rbtn_private_msg));
        // The chat screen gets the user's id, type and nickname in one serializable extra under
        // ChatActivity.TAG.
        ChatTransmit talk = (ChatTransmit) started(page, ChatActivity.class).getSerializableExtra(ChatActivity.TAG);
        assertEquals(2, talk.getUserID());
        assertEquals(1, talk.getUserType());
        assertEquals("研报小李", talk.getNikeName());

        // rows and opens are parallel arrays. Tapping rows[i] must start opens[i], with a
        // UserInfoTransmit for user 2 as the only extra.
        String[] rows = {"TA的自选", "TA的文章", "TA的收藏", "TA的转发", "TA的评论"};
        Class<?>[] opens = {UserOptionalListActivity.class, UserWriteArticleActivity.class, UserCollectionArticleActivity.class,
                UserForwardArticleActivity.class, UserCommentsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tapRow(page, rows[i]);
            assertEquals(2, ((UserInfoTransmit) onlyExtra(started(page, opens[i]))).getUserID());
        }
        tap(header.findViewById(R.id.rl_care));
        // The follow and fans counters pass the bare user id as the only extra.
        assertEquals(2, onlyExtra(started(page, UserCareListActivity.class)));
        tap(header.findViewById(R.id.rl_fans));
        assertEquals(2, onlyExtra(started(page, UserFansListActivity.class)));
    }

    @Test
    public void signedOutFollowAndMessageAskForLoginAndOnesOwnPageHasNeither() {
        MainActivity main = keep(StartApp.launchToMain());
        UserHomePageActivity page = pageOf(main, 1);
        View header = header(page);
        for (int button : new int[]{R.id.rbtn_care, R.id.rbtn_private_msg}) {
            // The reset makes sure the assertion sees this button's toast and not the same toast
            // from the previous pass.
            ShadowToast.reset();
            tap(header.findViewById(button));
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            started(page, LoginActivity.class);
        }

        // After signing in with this number, the page of user 1 is the signed-in user's own page.
        signIn("13800000001");
        View own = header(pageOf(main, 1));
        assertFalse(own.findViewById(R.id.rbtn_care).isShown());
        assertFalse(own.findViewById(R.id.rbtn_already_care).isShown());
        assertFalse(own.findViewById(R.id.rbtn_private_msg).isShown());
    }
}
