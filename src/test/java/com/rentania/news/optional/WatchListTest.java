/*
 * Tests the main screen's watch-list tab and the search-and-add screen under Robolectric. Each
 * test sets up users, selections or saved push marks in the backend's store and in SPUtil,
 * launches the main screen, taps the tab, and waits until the list, the tab's dot or the store
 * reaches the expected state. Push marks live in SPUtil under a news key and a notice key as JSON
 * lists of company ids. Opening a company drops it from the news list, and the tab's dot stays
 * shown while any mark is left. Two login paths are covered: adding while signed out goes through
 * LoginActivity, and an expired session on a pull signs the user out.
 */
package com.rentania.news.optional;

import static com.rentania.news.AppTestSupport.backend;
import static com.rentania.news.AppTestSupport.fragment;
import static com.rentania.news.AppTestSupport.next;
import static com.rentania.news.AppTestSupport.row;
import static com.rentania.news.AppTestSupport.signIn;
import static com.rentania.news.AppTestSupport.tab;
import static com.rentania.news.AppTestSupport.tapTab;
import static com.rentania.news.AppTestSupport.texts;
import static com.rentania.news.AppTestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.model.CompanyIDListModel;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.optional.CompanyHomeActivity;
import com.rentania.news.ui.optional.OptionalAddActivity;
import com.rentania.news.ui.optional.OptionalFragment;
import com.rentania.news.ui.personalcenter.LoginActivity;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.SPUtil;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The watch-list (自选) tab and the search-and-add screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WatchListTest {

    @Test
    public void theTabListsTheUsersCompaniesWithTheirMarksAndOpeningOneClearsItsMark() {
        Store.User user = user("13910100001");
        // The selections are written straight into the store, so the tab's first pull returns
        // companies 1 and 3.
        store().setSelection(user, 1, true);
        store().setSelection(user, 3, true);
        // pushes of news about 远航新能 (id 3) and of a notice of 东岳银行 (id 1) arrived in an earlier run and were saved
        SPUtil.put("PUSH_TYPE_OPTIONAL_NEWS_TAG", new Gson().toJson(new CompanyIDListModel(new ArrayList<>(asList(3)))));
        // This notice mark for company 1 keeps the tab's dot on after company 3's news mark is
        // cleared below.
        SPUtil.put("PUSH_TYPE_OPTIONAL_NOTICE_TAG", new Gson().toJson(new CompanyIDListModel(new ArrayList<>(asList(1)))));

        MainActivity main = StartApp.launchToMain();
        tapTab(main, "自选");
        View list = watchList(main);
        // The list must show company 3 before company 1.
        waitFor("the watch-list", () -> texts(list, R.id.tv_user_name).equals(asList("远航新能", "东岳银行")));

        View yuanhang = row(list, R.id.tv_user_name, "远航新能");
        TextView news = yuanhang.findViewById(R.id.tv_news);
        // Only top-level comments (parent_id 0) of company 3 count toward the row's comment label.
        long comments = store().companyComments().stream().filter(c -> c.company_id == 3 && c.parent_id == 0).count();
        // Each label shows its store count in brackets; for example, 2 news articles give "资讯(2)".
        assertEquals(asList("资讯(" + count(Store.TYPE_NEWS) + ")", "研报(" + count(Store.TYPE_REPORT) + ")", "公告(" + count(Store.TYPE_NOTICE) + ")",
                "评论(" + comments + ")"), asList(news.getText().toString(),
                text(yuanhang, R.id.tv_research_report), text(yuanhang, R.id.tv_notice), text(yuanhang, R.id.tv_comment)));
        // Company 3 is in the saved news mark, so its news label uses the new-message colour.
        assertEquals(ResUtil.getColor(R.color.colorMainNewMsg), news.getCurrentTextColor());
        assertTrue(dotShown(main));

        yuanhang.performClick();

        // The company page takes its transmit under the key "CompanyHomeActivity", holding id 3
        // and the company's name.
        OptionalTransmit opened = (OptionalTransmit) next(main, CompanyHomeActivity.class).getIntent().getSerializableExtra("CompanyHomeActivity");
        assertEquals(asList(3, "远航新能"), asList(opened.getCompanyID(), opened.getCompanyName()));
        // Opening the company returns its news label to the normal text colour.
        assertEquals(ResUtil.getColor(R.color.colorDayThreeTxt), ((TextView) row(list, R.id.tv_user_name, "远航新能").findViewById(R.id.tv_news)).getCurrentTextColor());
        // Company 3 leaves the saved news list, which is left empty rather than removed.
        assertEquals("{\"companyIDList\":[]}", SPUtil.getString("PUSH_TYPE_OPTIONAL_NEWS_TAG", ""));
        // The notice mark for company 1 is still saved, so the dot stays.
        assertTrue(dotShown(main));

        row(list, R.id.tv_user_name, "东岳银行").performClick();
        next(main, CompanyHomeActivity.class);
        // Opening company 1 clears the last mark, so the dot goes.
        assertFalse(dotShown(main));
    }

    @Test
    public void searchingAndAddingACompanyPutsItOnTheWatchListAndTheTabShowsIt() {
        Store.User user = user("13910100002");
        MainActivity main = StartApp.launchToMain();
        tapTab(main, "自选");
        View list = watchList(main);
        // A new user has no selections, so the tab shows only the empty message.
        waitFor("the empty watch-list", () -> texts(list, R.id.empty_tv_msg).equals(asList("暂无数据")));

        list.findViewById(R.id.iv_nav_right).performClick();
        OptionalAddActivity add = next(main, OptionalAddActivity.class);
        // The add screen must reach exactly six items before the search starts.
        waitFor("hot companies, then all companies", () -> add.getAdapter().getItemCount() == 6);
        assertEquals("搜索结果", texts(add, R.id.tv_section).get(0));

        ((EditText) add.findViewById(R.id.cet_search)).setText("远航");
        waitFor("the search result", () -> texts(add, R.id.tv_user_name).equals(asList("远航新能")));
        View row = row(add.getWindow().getDecorView(), R.id.tv_user_name, "远航新能");
        // The watcher count is read before the add so the +1 below can be checked.
        int watchers = store().watcherIdsOf(3).size();
        // The search row shows the stock code and the watcher count with the "人自选" suffix.
        assertEquals(asList("300721", watchers + "人自选"), asList(text(row, R.id.tv_date_time), text(row, R.id.tv_sponsor_money)));

        row.findViewById(R.id.rbtn_optional_add).performClick();

        // The store must keep company 3 first; then the open tab's list must pick it up without a
        // manual pull.
        waitFor("the stand-in to keep it", () -> user.selections.contains(3));
        waitFor("the tab to show it", () -> texts(list, R.id.tv_user_name).equals(asList("远航新能")));
        View added = row(add.getWindow().getDecorView(), R.id.tv_user_name, "远航新能");
        assertEquals((watchers + 1) + "人自选", text(added, R.id.tv_sponsor_money));
        // After the add, the row shows the already-added button in place of the add button.
        assertTrue(added.findViewById(R.id.rbtn_optional_already_add).isShown());

        // Tapping the already-added button removes the company, and both the store and the tab
        // then drop it.
        added.findViewById(R.id.rbtn_optional_already_add).performClick();

        waitFor("the stand-in to drop it", () -> !user.selections.contains(3));
        waitFor("the tab to empty", () -> texts(list, R.id.tv_user_name).isEmpty());
    }

    @Test
    public void addingWithoutLoginAsksForItAndAfterLoginBothListsShowTheUsersChoice() {
        // The user exists in the store but is not signed in; App.userInfo is cleared on the next
        // line to make sure of that.
        Store.User user = store().createUser("13910100003");
        store().setSelection(user, 2, true);
        App.userInfo = null;
        MainActivity main = StartApp.launchToMain();
        tapTab(main, "自选");
        View list = watchList(main);
        waitFor("the empty watch-list", () -> texts(list, R.id.empty_tv_msg).equals(asList("暂无数据")));
        list.findViewById(R.id.iv_nav_right).performClick();
        OptionalAddActivity add = next(main, OptionalAddActivity.class);
        waitFor("the companies", () -> add.getAdapter().getItemCount() > 0);
        ((EditText) add.findViewById(R.id.cet_search)).setText("青川");
        waitFor("the search result", () -> texts(add, R.id.tv_user_name).equals(asList("青川酒业")));

        row(add.getWindow().getDecorView(), R.id.tv_user_name, "青川酒业").findViewById(R.id.rbtn_optional_add).performClick();

        // Adding while signed out shows this toast and starts the login screen from the add
        // screen.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        LoginActivity login = next(add, LoginActivity.class);
        ((EditText) login.findViewById(R.id.cet_phone)).setText(user.mobile);
        login.findViewById(R.id.btn_get_code).performClick();
        // The code the backend sent for this number is read back and typed in, as a user would.
        waitFor("the SMS code", () -> backend().smsCodeFor(user.mobile) != null);
        ((EditText) login.findViewById(R.id.cet_validate_code)).setText(backend().smsCodeFor(user.mobile));
        login.findViewById(R.id.btn_login).performClick();

        // After login, the tab loads the selection made before this test, company 2.
        waitFor("the tab to show the user's company", () -> texts(list, R.id.tv_user_name).equals(asList("青川酒业")));
        // The open search screen also refreshes its row to show the company as watched.
        waitFor("the search row to show it is watched",
                () -> row(add.getWindow().getDecorView(), R.id.tv_user_name, "青川酒业").findViewById(R.id.rbtn_optional_already_add).isShown());
    }

    @Test
    public void anExpiredSessionOnTheTabsPullSignsOutSendsToLoginAndTheTabEmpties() {
        Store.User user = user("13910100011");
        store().setSelection(user, 2, true);
        MainActivity main = StartApp.launchToMain();
        tapTab(main, "自选");
        View list = watchList(main);
        waitFor("the watch-list", () -> texts(list, R.id.tv_user_name).equals(asList("青川酒业")));
        // Ending the session in the store makes the next request with it fail as expired.
        store().endSession(App.userInfo.getData().getSessionId());

        ((XRecyclerView) list.findViewById(R.id.recyclerview)).refresh();

        waitFor("the expiry message", () -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        next(main, LoginActivity.class);
        // The expiry signs the app out, which clears App.userInfo.
        assertNull(App.userInfo);
        // With no user signed in, the tab shows the empty message.
        waitFor("the tab to empty", () -> texts(list, R.id.empty_tv_msg).equals(asList("暂无数据")));
    }

    private static Store.User user(String phone) {
        signIn(phone);
        return store().userByMobile(phone);
    }

    /** How many articles of the type 远航新能 (id 3) has. */
    private static int count(String type) {
        // The count is for company 3 and articles of the given type, as the store holds them.
        return store().articles(type, 3).size();
    }

    private static Store store() {
        return backend().store();
    }

    private static View watchList(MainActivity main) {
        return fragment(main, OptionalFragment.class).getView();
    }

    private static boolean dotShown(MainActivity main) {
        // The watch-list tab's dot counts as shown only when it is VISIBLE.
        return tab(main, "自选").findViewById(R.id.tab_item_dot).getVisibility() == View.VISIBLE;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
