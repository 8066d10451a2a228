/*
 * Shared steps for the user-area tests, in two halves. The UI half finds a view whose full text
 * equals the given string by depth-first search over shown views. If the text is not on screen, it
 * can scroll each shown RecyclerView row by row, and it clicks the nearest ancestor that has a
 * listener. handedTo then reads the intent Robolectric recorded for the started screen. The API
 * half posts request params through the app's ApiService with the current session id and blocks
 * until the first response, so the backend holds the result before the test continues.
 */
package com.rentania.news.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.model.request.ArticleFavoriteOrCancelParams;
import com.rentania.news.model.request.ArticleSpreadParams;
import com.rentania.news.model.request.CommentsAddParams;
import com.rentania.news.model.request.CompanyCommentsAddParams;
import com.rentania.news.model.request.FollowUserOrCompanyParams;
import com.rentania.news.model.request.RewardArticleParams;
import com.rentania.news.model.request.SaveOrReleaseArticleParams;
import com.rentania.news.model.request.ShareArticleForAppParams;
import com.rentania.news.net.Api;
import com.rentania.news.net.ApiService;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.personalcenter.user.UserCareListActivity;
import com.rentania.news.ui.personalcenter.user.UserHomePageActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.robolectric.shadows.ShadowDialog;

/** The user area tests' steps: the app from its start, taps on shown texts, what the screens hand on. */
final class UserFlow {

    private UserFlow() {
    }

    /**
     * Signs in first, then opens the app as that user.
     */
    static MainActivity personalCentre(String phone) {
        AppTestSupport.signIn(phone);
        return personalCentre();
    }

    /** The app from its launcher (signed in as last signed in), on the personal centre tab. */
    static MainActivity personalCentre() {
        MainActivity main = StartApp.launchToMain();
        // Selects the last bottom-navigation item, which is taken to be the personal centre tab.
        MainActivity.navigationController.setSelect(MainActivity.navigationController.getItemCount() - 1);
        // That tab is ready once its "我的收藏" entry is shown.
        AppTestSupport.waitFor("the personal centre", () -> find(main.getWindow().getDecorView(), "我的收藏") != null);
        return main;
    }

    /** From the personal centre's follow count to the followed user's home page. */
    static UserHomePageActivity userHome(String nickname) {
        MainActivity main = personalCentre();
        // Clicked directly because the follow-count row is found by id, not by text.
        main.findViewById(R.id.rl_care).performClick();
        UserCareListActivity follows = AppTestSupport.next(main, UserCareListActivity.class);
        waitForText(follows, nickname);
        tap(follows, nickname);
        return AppTestSupport.next(follows, UserHomePageActivity.class);
    }

    static Store.User user(String phone) {
        return AppTestSupport.backend().store().userByMobile(phone);
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void longPress(Activity activity, String text) {
        View view = reveal(activity.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, view);
        // Climbs from the matched text view to the first ancestor with a long-click listener. If
        // none is found, the click on the topmost view returns false and the assertion fails.
        while (!view.hasOnLongClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue("nothing to long-press at " + text, view.performLongClick());
    }

    static void tapInDialog(String text) {
        // Uses the most recently shown dialog according to Robolectric, whichever activity opened
        // it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View root = dialog.getWindow().getDecorView();
        AppTestSupport.waitFor("\"" + text + "\" in the dialog", () -> find(root, text) != null);
        tap(root, text);
    }

    static void tap(View root, String text) {
        View view = reveal(root, text);
        assertNotNull("not shown: " + text, view);
        // Text views inside list rows usually have no listener of their own, so the click goes to
        // the row or the button that contains them.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue("nothing to tap at " + text, view.performClick());
    }

    /** What the activity handed to the screen it started last. */
    static <T> T handedTo(Activity from, Class<? extends Activity> screen, Class<T> type) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each tap that
        // starts a screen is matched by one handedTo call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Returns the first extra of the wanted type. With two such extras, which one is returned
        // depends on the key set's order.
        for (String key : intent.getExtras().keySet()) {
            if (type.isInstance(intent.getExtras().get(key))) {
                return type.cast(intent.getExtras().get(key));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " handed to " + screen.getSimpleName());
    }

    /** Waits for the text, scrolling the lists to it as the user would. */
    static void waitForRow(Activity activity, String text) {
        // Unlike waitForText, this may scroll lists on every poll to bring the row into view.
        AppTestSupport.waitFor("\"" + text + "\"", () -> reveal(activity.getWindow().getDecorView(), text) != null);
    }

    static void waitForText(Activity activity, String text) {
        AppTestSupport.waitFor("\"" + text + "\"", () -> find(activity.getWindow().getDecorView(), text) != null);
    }

    /** The shown text view, the lists under the root scrolled row by row to it when needed. */
    static View reveal(View root, String text) {
        // Only scrolls if the text is not already visible. Each list is walked from position 0,
        // and the main looper is idled after each scroll so rows bind before searching again.
        // Lists are left where the text was found.
        View view = find(root, text);
        List<RecyclerView> lists = new ArrayList<>();
        // Lists are collected once, before any scrolling, from the views shown at that moment.
        collectLists(root, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; view == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                view = find(root, text);
            }
        }
        return view;
    }

    private static void collectLists(View view, List<RecyclerView> out) {
        // Hidden lists are skipped; their descendants are still visited but are never shown.
        if (view instanceof RecyclerView && view.isShown()) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static View find(View view, String text) {
        // A hidden view hides its whole subtree, so matching text inside it is never returned.
        if (!view.isShown()) {
            return null;
        }
        // The whole text must match exactly; the first match in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // What the signed-in user did on other screens, through the app's own Api.

    static void commentArticle(int articleId, String text) {
        // blockingFirst waits for the response, and a failed call throws here instead of later in
        // the test.
        api().addComments(body(new CommentsAddParams(new CommentsAddParams.DataBean(articleId, 0, text), sid()))).blockingFirst();
    }

    static void commentCompany(int companyId, String text) {
        api().addCompanyComment(body(new CompanyCommentsAddParams(
                new CompanyCommentsAddParams.DataBean(companyId, 0, text), sid()))).blockingFirst();
    }

    static void favourite(int articleId) {
        api().favoriteOrCancelArticle(body(new ArticleFavoriteOrCancelParams(
                new ArticleFavoriteOrCancelParams.DataBean(articleId, 1), sid()))).blockingFirst();
    }

    static void share(int articleId, String words) {
        api().articleForAppParams(body(new ShareArticleForAppParams(
                new ShareArticleForAppParams.DataBean(articleId, words), sid()))).blockingFirst();
    }

    /** Publishes a news article about company 1; gives its id. */
    static int publish(String title, String text) {
        // The response data is the new article's id.
        return api().saveOrReleaseArticle(body(new SaveOrReleaseArticleParams(new SaveOrReleaseArticleParams.DataBean(
                0, 2, "资讯", "公司", 1, title, "<p>" + text + "</p>"), sid()))).blockingFirst().getData();
    }

    static void reward(int articleId, double money) {
        api().rewardArticle(body(new RewardArticleParams(new RewardArticleParams.DataBean(articleId, money), sid()))).blockingFirst();
    }

    static void sponsor(int articleId, double price, int packets, String keyword) {
        api().spreadArticle(body(new ArticleSpreadParams(
                new ArticleSpreadParams.DataBean(articleId, price, packets, keyword, "", ""), sid()))).blockingFirst();
    }

    /** type 1 a user, 2 a company (the watch-list) */
    static void follow(int type, int id) {
        api().followUserOrCompany(body(new FollowUserOrCompanyParams(
                new FollowUserOrCompanyParams.DataBean(type, id, 1), sid()))).blockingFirst();
    }

    /**
     * Uses the app's own configured ApiService, so requests reach the same backend the screens
     * talk to.
     */
    private static ApiService api() {
        return Api.getApiService();
    }

    private static RequestBody body(Object params) {
        return BusinessUtils.getRequestBody(params);
    }

    /**
     * The session of the last sign-in; each API helper acts as that user.
     */
    private static String sid() {
        return BusinessUtils.returnSessionID();
    }
}
