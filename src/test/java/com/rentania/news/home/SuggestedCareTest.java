/*
 * Covers the suggested-follow screen reached from the home shortcut. It checks that users with
 * usertype 2 are listed by fan count, that one can be followed and unfollowed, and that the fan
 * count rises after refresh. It also checks that a row opens the user's page and that a follow
 * with a rejected session id signs the app out. Helpers read from the Store: fans counts a
 * nickname's followers, and following checks the signed-in user's follows under the Store's lock.
 * row climbs from a name view to the list's direct child. shownText returns a label's text only
 * while it is visible, since a row has separate follow and followed buttons.
 */
package com.rentania.news.home;

import static com.rentania.news.home.HomeSteps.startNext;
import static com.rentania.news.home.HomeSteps.store;
import static com.rentania.news.home.HomeSteps.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.home.SuggestedCareActivity;
import com.rentania.news.ui.personalcenter.LoginActivity;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuggestedCareTest {

    @Test
    public void theBigNamesAreFollowedAndUnfollowedAndOpenTheirPages() {
        App.userInfo = null;
        // Signs in with a phone number used only by this test, and the returned user id selects
        // the matching Store record.
        Store.User me = store().user(AppTestSupport.signIn("13900007005").getData().getUserInfo().getUserId());
        MainActivity main = StartApp.launchToMain();
        main.findViewById(R.id.ll_add_frends).performClick();
        SuggestedCareActivity care = startNext(main, SuggestedCareActivity.class);

        // User 2 is the one followed, unfollowed and opened.
        Store.User lee = store().user(2);
        List<String> bigNames = new ArrayList<>();
        for (Store.User u : store().users()) {
            if (u.usertype == 2) {
                bigNames.add(u.nickname);
            }
        }
        // Sorts descending by current fan count, so 120 fans come before 45. Equal counts keep
        // Store order because List.sort is stable.
        bigNames.sort((x, y) -> Integer.compare(fans(y), fans(x)));
        waitForTexts(care, R.id.tv_user_name, bigNames);
        // Captured before following so the refreshed row can be expected to show exactly one more.
        int fansBefore = store().fansOf(lee.id);

        row(care, lee.nickname).findViewById(R.id.rbtn_care).performClick();
        AppTestSupport.waitFor("following " + lee.nickname, () -> following(me, lee.id));
        // After following, the followed button must be visible with 已关注.
        assertEquals("已关注", shownText(row(care, lee.nickname), R.id.rbtn_already_care));

        ((XRecyclerView) care.findViewById(R.id.recyclerview)).refresh();
        // The fan line updates only after the list is refreshed: fansBefore of 7 expects 8位粉丝.
        AppTestSupport.waitFor("the new fan counted", () -> (fansBefore + 1 + "位粉丝").equals(shownText(row(care, lee.nickname), R.id.tv_fans)));

        row(care, lee.nickname).findViewById(R.id.rbtn_already_care).performClick();
        AppTestSupport.waitFor("no longer following", () -> !following(me, lee.id));
        // Unfollowing must bring back the follow button, showing + 关注.
        assertEquals("+ 关注", shownText(row(care, lee.nickname), R.id.rbtn_care));

        // Tapping the row's centre must start the user's page with a UserInfoTransmit under the
        // key UserHomePageActivity, carrying lee's id.
        row(care, lee.nickname).findViewById(R.id.rl_center).performClick();
        UserInfoTransmit opened = (UserInfoTransmit) shadowOf(care).getNextStartedActivity()
                .getSerializableExtra("UserHomePageActivity");
        assertEquals(lee.id, opened.getUserID());
    }

    @Test
    public void aFollowWithAnExpiredSessionIsRefusedAndAsksForLoginAgain() {
        App.userInfo = null;
        Store.User me = store().user(AppTestSupport.signIn("13900007006").getData().getUserInfo().getUserId());
        MainActivity main = StartApp.launchToMain();
        main.findViewById(R.id.ll_add_frends).performClick();
        SuggestedCareActivity care = startNext(main, SuggestedCareActivity.class);
        // Waits for the list before breaking the session so that the row to tap exists.
        AppTestSupport.waitFor("the big names", () -> !AppTestSupport.texts(care, R.id.tv_user_name).isEmpty());
        // Replaces the session id in the signed-in user data; the next follow request carries it
        // and must be refused.
        App.userInfo.getData().setSessionId("expired");

        row(care, store().user(1).nickname).findViewById(R.id.rbtn_care).performClick();
        // The refusal must clear App.userInfo, show the expiry toast and start login, while the
        // Store still holds no follow.
        AppTestSupport.waitFor("the login screen", () -> App.userInfo == null);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(care).getNextStartedActivity().getComponent().getClassName());
        assertFalse("nothing stored", following(me, 1));
    }

    /**
     * Uses the first user with this nickname, and an unknown name counts as 0 fans.
     */
    private static int fans(String nickname) {
        for (Store.User u : store().users()) {
            if (u.nickname.equals(nickname)) {
                return store().fansOf(u.id);
            }
        }
        return 0;
    }

    private static boolean following(Store.User me, int userId) {
        // Reads follows while holding the same Store object's lock, so the read cannot overlap
        // code that writes while holding it.
        synchronized (store()) {
            return me.follows.contains(userId);
        }
    }

    /** The list row showing this name. */
    private static View row(SuggestedCareActivity care, String name) {
        // Idles first so pending list updates are laid out before searching.
        shadowOf(Looper.getMainLooper()).idle();
        for (View nameView : HomeSteps.shown(care.findViewById(R.id.recyclerview), v -> v.getId() == R.id.tv_user_name
                && name.equals(((TextView) v).getText().toString()))) {
            View row = nameView;
            // Climbs parents until the next one is the XRecyclerView, so row ends as the list's
            // item view that contains the name.
            for (ViewParent p = row.getParent(); !(p instanceof XRecyclerView); p = p.getParent()) {
                row = (View) p;
            }
            return row;
        }
        // Fails when no shown row has the name, for example before the list has loaded.
        throw new AssertionError("no row for " + name);
    }

    private static String shownText(View row, int id) {
        View view = row.findViewById(id);
        // Returns null for a hidden view, so a wait keeps polling and an assertion shows what is
        // missing.
        return view.isShown() ? ((TextView) view).getText().toString() : null;
    }
}
