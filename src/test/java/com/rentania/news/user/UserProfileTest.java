/*
 * Drives the profile editor end to end: from the personal centre it opens the user-info screen,
 * edits the nickname and introduction in their own activities, and picks sex and place in dialogs.
 * It then checks both the rows shown and the fields stored on the backend's user record. The edit
 * screens hand their results back to the info activity, which stays open, so each step waits for
 * the new text there before moving on.
 */
package com.rentania.news.user;

import static com.rentania.news.AppTestSupport.texts;
import static com.rentania.news.AppTestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.personalcenter.user.NickNameEditActivity;
import com.rentania.news.ui.personalcenter.user.UserInfoActivity;
import com.rentania.news.ui.personalcenter.user.UserIntroductionEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    private static final String PHONE = "17713130001";

    @Test
    public void nicknameIntroductionSexAndPlaceAreSavedAndShown() {
        MainActivity main = UserFlow.personalCentre(PHONE);
        main.findViewById(R.id.ll_user_info).performClick();
        UserInfoActivity info = AppTestSupport.next(main, UserInfoActivity.class);
        // Waiting for the initial nickname makes sure the profile has loaded, so the row taps
        // below land on filled rows.
        UserFlow.waitForText(info, "用户0001");

        UserFlow.tap(info, "昵称");
        NickNameEditActivity nick = AppTestSupport.next(info, NickNameEditActivity.class);
        ((EditText) nick.findViewById(R.id.cet_nick_name)).setText("银行观察员");
        nick.findViewById(R.id.tv_nav_right).performClick();
        UserFlow.waitForText(info, "银行观察员");
        // This is checked only after the info screen shows the new name, so the save round trip
        // has finished and the editor has closed itself.
        assertTrue(nick.isFinishing());

        UserFlow.tap(info, "简介");
        UserIntroductionEditActivity intro = AppTestSupport.next(info, UserIntroductionEditActivity.class);
        ((EditText) intro.findViewById(R.id.edt_content)).setText("只看银行股");
        // The counter reads typed length over the limit: the five characters typed give 5/200.
        assertEquals(asList("5/200"), texts(intro, R.id.tv_txt_count));
        intro.findViewById(R.id.tv_nav_right).performClick();
        UserFlow.waitForText(info, "只看银行股");

        UserFlow.tap(info, "性别");
        UserFlow.tapInDialog("女");
        UserFlow.tap(info, "所在地");
        // The place dialog is confirmed with its default choice, so the test compares against
        // whatever address was stored, not a fixed value.
        UserFlow.tapInDialog("确定");
        Store.User me = UserFlow.user(PHONE);
        // Sex and place have no screen of their own to wait on, so the test polls the stored user
        // record; the choice made above is stored as gender 2.
        waitFor("the sex and the place saved", () -> me.gender == 2 && !me.address.isEmpty());
        // The right-hand texts are read in row order: nickname, place, sex, introduction.
        assertEquals(asList("银行观察员", me.address, "女", "只看银行股"), texts(info, R.id.tv_right_txt));
        assertEquals("银行观察员", me.nickname);
        assertEquals("只看银行股", me.profile);
    }

}
