package com.rentania.news.article;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.model.results.CommentsResults;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.robolectric.shadows.ShadowDialog;

/** What the reading tests share: a fresh reader, an article opened from the home headlines, dialogs, spans. */
final class ArticleSteps {

    private ArticleSteps() {
    }

    static Store store() {
        return AppTestSupport.backend().store();
    }

    /** A phone the stand-in has not seen. */
    static String newPhone() {
        // "1366" and seven random zero-padded digits make an 11-digit number, e.g. 5521 gives
        // 13660005521.
        return "1366" + String.format("%07d", (int) (Math.random() * 1e7));
    }

    /** Signs a new reader in and returns the phone. */
    static String newReader() {
        String phone = newPhone();
        AppTestSupport.signIn(phone);
        return phone;
    }

    /** The present time as the stand-in writes times. */
    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return format.format(new Date());
    }

    static void signOut() {
        AppTestSupport.backend(); // started before the app's Api reads where it is
        // Clearing the stored user info is what signs the app out.
        App.userInfo = null;
    }

    static Store.User user(String phone) {
        return store().userByMobile(phone);
    }

    /** The app from its start, then a tap on the headline with this title. */
    static ArticleDetailsActivity openFromHome(String title) {
        return openFromHome("头条", title);
    }

    /** The app from its start, then a tap on the home tab with this title and on the row with that one. */
    static ArticleDetailsActivity openFromHome(String tab, String title) {
        MainActivity main = homeRow(tab, title);
        ArticleDetailsActivity article = AppTestSupport.next(main, ArticleDetailsActivity.class);
        AppTestSupport.waitFor("the article", () -> AppTestSupport.texts(article, R.id.tv_article_title).contains(title));
        return article;
    }

    /** The main screen after a tap on the row with this title in the home tab with that one. */
    static MainActivity homeRow(String tab, String title) {
        MainActivity main = StartApp.launchToMain();
        StartApp.waitForRows(main, R.id.tv_title, 10000);
        // The tab is tapped by its text, so the tab name must match the shown label exactly.
        AppTestSupport.tapText(main.getWindow().getDecorView(), tab);
        AppTestSupport.waitFor(title + " listed", () -> {
            // the user scrolls the shown list down until the row comes into view
            eachView(main.getWindow().getDecorView(), R.id.recyclerview, list -> list.scrollBy(0, 300));
            return shownTitle(main, title) != null;
        });
        // The tap goes by the full shown text, which may carry a company before the title, hence
        // shownTitle instead of title.
        AppTestSupport.tapText(main.getWindow().getDecorView(), shownTitle(main, title));
        return main;
    }

    /** The shown row title that ends with this title (a notice row puts its company before it). */
    private static String shownTitle(Activity main, String title) {
        for (String shown : AppTestSupport.texts(main, R.id.tv_title)) {
            // endsWith, not equals, so notice rows match without their company prefix.
            if (shown.endsWith(title)) {
                return shown;
            }
        }
        return null;
    }

    /** The first shown view with this id. */
    static <T extends View> T shown(Activity activity, int id) {
        List<View> views = new ArrayList<>();
        eachView(activity.getWindow().getDecorView(), id, views::add);
        @SuppressWarnings("unchecked")
        T first = views.isEmpty() ? null : (T) views.get(0);
        return first;
    }

    /** Comments on the article (by a new user), as if written before. */
    static void comments(int articleId, int count) {
        Store.User other = store().createUser(newPhone());
        for (int i = 1; i <= count; i++) {
            // Comment i is dated 12:(10+i), so three comments get 12:11, 12:12 and 12:13 in
            // writing order.
            store().addComment(articleId, other.id, 0, "看法" + i, "2024-05-06T12:" + (10 + i) + ":00");
        }
    }

    /**
     * Waits until the comment is among the loaded comments, then scrolls to where the comments start
     * (a scroll made before they arrive leaves them below the screen).
     */
    static void scrollToComments(ArticleDetailsActivity article, String content) {
        AppTestSupport.waitFor("the comments loaded", () -> {
            for (Object comment : article.getCommViewAdapter().getDataSource()) {
                if (content.equals(((CommentsResults.DataBean) comment).getContent())) {
                    return true;
                }
            }
            return false;
        });
        ((RecyclerView) article.findViewById(R.id.recyclerview)).scrollToPosition(2);
    }

    static void setMoney(Store.User user, double money) {
        // Written under the store's lock, the same lock these tests hold when they read users'
        // lists.
        synchronized (store()) {
            user.money = money;
        }
    }

    /** The text of the first shown text view with this id. */
    static String text(Activity activity, int id) {
        List<String> texts = AppTestSupport.texts(activity, id);
        return texts.isEmpty() ? null : texts.get(0);
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The spans of this type in the text of the shown text views with this id. */
    static <T> void eachSpan(Activity activity, int id, Class<T> type, BiConsumer<TextView, T> tap) {
        eachView(activity.getWindow().getDecorView(), id, view -> {
            CharSequence text = ((TextView) view).getText();
            if (text instanceof Spanned) {
                // Only Spanned text can hold spans; plain strings are passed over.
                for (T span : ((Spanned) text).getSpans(0, text.length(), type)) {
                    tap.accept((TextView) view, span);
                }
            }
        });
    }

    private static void eachView(View view, int id, Consumer<View> action) {
        // A hidden view is skipped with all its children, so only views on screen are ever found.
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            action.accept(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                eachView(((ViewGroup) view).getChildAt(i), id, action);
            }
        }
    }

    /** Lets the main thread run for a while (animations, throttles of 700 ms between taps). */
    static void pause(long millis) {
        // idleFor moves Robolectric's clock so delayed main-thread tasks run; the sleep lets the
        // same time pass for code that reads the real clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Keeps the interrupt visible to the caller.
            Thread.currentThread().interrupt();
        }
    }
}
