/*
 * Robolectric tests that drive ArticleDetailsActivity end to end against Store and the backend
 * from AppTestSupport. Each test sets up a reader, opens an article from the home list by title,
 * acts through taps, dialogs, text spans and EventBus, and waits until both the screen and Store
 * show the change. Store ids 1, 2 and 3 are the BANK, LIQUOR and EV articles in the assertions
 * below, and user 1 is the author rewarded in the reward test.
 */
package com.rentania.news.article;

import static com.rentania.news.AppTestSupport.backend;
import static com.rentania.news.AppTestSupport.tap;
import static com.rentania.news.AppTestSupport.tapText;
import static com.rentania.news.AppTestSupport.texts;
import static com.rentania.news.AppTestSupport.waitFor;
import static com.rentania.news.article.ArticleSteps.dialog;
import static com.rentania.news.article.ArticleSteps.openFromHome;
import static com.rentania.news.article.ArticleSteps.pause;
import static com.rentania.news.article.ArticleSteps.store;
import static com.rentania.news.article.ArticleSteps.text;
import static com.rentania.news.article.ArticleSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.comm.CustomFinestWebView;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.optional.CommentDetailsActivity;
import com.rentania.news.ui.personalcenter.LoginActivity;
import com.rentania.news.widget.RichEditText.CenterAlignImageSpan;
import com.rentania.news.widget.SwipeCaptchaView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailsTest {

    /**
     * Titles used to find articles on the home list; they must match the titles held in Store.
     */
    private static final String BANK = "东岳银行一季度净利润同比增长12%";
    private static final String LIQUOR = "白酒板块迎来旺季备货";
    private static final String EV = "新能源车渗透率再创新高";

    /**
     * Covers the header, paragraphs and sponsors of an opened article, the newest-first comment
     * order, and what paragraph links and images start.
     */
    @Test
    public void readsAnArticleOpenedFromTheHeadlines() {
        ArticleSteps.newReader();
        ArticleDetailsActivity a = openFromHome(BANK);

        assertEquals("财经老王", text(a, R.id.tv_user_name));
        assertTrue(text(a, R.id.tv_time_and_platform).endsWith("来自Rentania 财经"));
        assertEquals(Arrays.asList("东岳银行公布一季度业绩，净利润同比增长12%。", "零售贷款占比继续提升，详见深度报告。"),
                texts(a, R.id.tv_html_paragraph));
        assertEquals("1人赞助：研报小李…等", text(a, R.id.tv_sponsor));
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Parent 0 means top-level comments of article 1, and its first entry is the one the list
        // must show at the top.
        String newest = store().commentsUnder(1, 0).get(0).content;
        ArticleSteps.scrollToComments(a, newest);
        waitFor("the newest comment", () -> texts(a, R.id.tv_comm_content).indexOf(newest) == 0);
        // Scrolls back to the paragraphs and pauses so their views are laid out before their spans
        // are read.
        list.scrollToPosition(0);
        pause(50);

        // Clicks every link span in the paragraphs; the next started activity must be the web view
        // opened on share page 7 of the backend.
        ArticleSteps.eachSpan(a, R.id.tv_html_paragraph, ClickableSpan.class, (view, link) -> link.onClick(view));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomFinestWebView.class.getName(), web.getComponent().getClassName());
        assertEquals(backend().baseUrl() + "home/share/7", web.getStringExtra("CustomFinestWebView.url"));

        tap(ArticleSteps.shown(a, R.id.iv_html_img));
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets all three article images and starts at index 0, the tapped one.
        assertEquals(3, ((List<?>) preview.getSerializableExtra("IMAGE_INFO")).size());
        assertEquals(0, preview.getIntExtra("CURRENT_ITEM", -1));
    }

    @Test
    public void likesAndFavouritesTheArticleAndTakesBoth() {
        Store.User me = user(ArticleSteps.newReader());
        ArticleDetailsActivity a = openFromHome(LIQUOR);
        Store.Article article = store().article(2);
        // Likes are read before tapping so the counter can be checked going up by one and back
        // again.
        int likes = article.diggtimes;

        tap(a.findViewById(R.id.iv_fabulous));
        waitFor("the like stored", () -> article.diggtimes == likes + 1);
        assertEquals(String.valueOf(likes + 1), text(a, R.id.tv_fabulous));
        pause(750);
        tap(a.findViewById(R.id.siv_collection));
        waitFor("the favourite stored", () -> store().isFavourite(me.id, 2));
        assertEquals(1, store().favouriteCountOf(me.id));

        pause(750);
        tap(a.findViewById(R.id.iv_fabulous));
        waitFor("the like taken back", () -> article.diggtimes == likes);
        assertEquals(String.valueOf(likes), text(a, R.id.tv_fabulous));
        pause(750);
        tap(a.findViewById(R.id.siv_collection));
        waitFor("the favourite taken back", () -> !store().isFavourite(me.id, 2));
    }

    @Test
    public void pagesCommentsPostsOneAndLikesIt() {
        // The test expects a first page of 20 and more after scrolling, so comments(3, 21) must
        // leave article 3 with over 20 comments.
        ArticleSteps.comments(3, 21);
        Store.User me = user(ArticleSteps.newReader());
        ArticleDetailsActivity a = openFromHome(EV);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor("the first page", () -> a.getCommViewAdapter().getItemCount() == 20);

        AppTestSupport.scrollToEnd(list);
        waitFor("the next page", () -> a.getCommViewAdapter().getItemCount() > 20);

        int count = store().commentCountOf(3);
        EditText box = a.findViewById(R.id.edt_comment);
        box.requestFocus();
        box.setText("渗透率还会更高");
        tap(a.findViewById(R.id.btn_msg_send));
        waitFor("the comment on top", () -> texts(a, R.id.tv_comm_content).contains("渗透率还会更高"));
        Store.Comment mine = store().commentsBy(me.id).get(0);
        assertEquals(3, mine.article_id);
        // Posting reloads from the first page: the new comment is on top and the list is back to
        // 20 rows instead of keeping the second page.
        assertEquals(20, a.getCommViewAdapter().getItemCount());
        list.scrollToPosition(0);
        // The header count rises by one, e.g. from 21 to 评论（22）.
        waitFor("the count", () -> ("评论（" + (count + 1) + "）").equals(text(a, R.id.tv_comm)));
        list.scrollToPosition(2);
        waitFor("the comment row", () -> texts(a, R.id.tv_comm_content).contains("渗透率还会更高"));

        // Finds the visible row holding the new text so its own like button is tapped, not another
        // comment's.
        View row = AppTestSupport.row(a.getWindow().getDecorView(), R.id.tv_comm_content, "渗透率还会更高");
        tap(row.findViewById(R.id.iv_fabulous));
        waitFor("the comment like stored", () -> mine.diggs == 1);
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_fabulous)).getText().toString());
    }

    @Test
    public void repliesInACommentThread() {
        // Builds a thread on article 1: a top-level question (parent 0) and one answer under it,
        // by two other users.
        Store.User asker = store().createUser(ArticleSteps.newPhone());
        Store.User answerer = store().createUser(ArticleSteps.newPhone());
        Store.Comment question = store().addComment(1, asker.id, 0, "分红率会提高吗？", ArticleSteps.now());
        store().addComment(1, answerer.id, question.id, "大概率会。", ArticleSteps.now());
        Store.User me = user(ArticleSteps.newReader());
        ArticleDetailsActivity a = openFromHome(BANK);
        ArticleSteps.scrollToComments(a, "分红率会提高吗？");
        waitFor("the comments", () -> texts(a, R.id.tv_comm_content).contains("分红率会提高吗？"));

        tap(AppTestSupport.row(a.getWindow().getDecorView(), R.id.tv_comm_content, "分红率会提高吗？").findViewById(R.id.tv_reply));
        CommentDetailsActivity thread = AppTestSupport.next(a, CommentDetailsActivity.class);
        assertEquals("分红率会提高吗？", text(thread, R.id.tv_comments));
        waitFor("the replies", () -> texts(thread, R.id.tv_comm_content).contains("大概率会。"));

        ((EditText) thread.findViewById(R.id.edt_message)).setText("谢谢解答");
        tap(thread.findViewById(R.id.btn_msg_send));
        // A new reply goes to index 0 and the count becomes 2.
        waitFor("the reply on top", () -> texts(thread, R.id.tv_comm_content).indexOf("谢谢解答") == 0);
        assertEquals("2回复", text(thread, R.id.tv_return_counts));

        RecyclerView replyList = thread.findViewById(R.id.recyclerview);
        replyList.scrollToPosition(replyList.getAdapter().getItemCount() - 1);
        waitFor("the earlier reply", () -> texts(thread, R.id.tv_comm_content).contains("大概率会。"));
        // Replying to a reply quotes its author and text in the content while parent_id stays the
        // question, so the thread stays one level deep and the count becomes 3.
        tap(AppTestSupport.row(thread.getWindow().getDecorView(), R.id.tv_comm_content, "大概率会。").findViewById(R.id.tv_reply));
        ((EditText) thread.findViewById(R.id.edt_message)).setText("同意");
        tap(thread.findViewById(R.id.btn_msg_send));
        waitFor("the quoting reply counted", () -> "3回复".equals(text(thread, R.id.tv_return_counts)));
        assertEquals("同意 //@" + answerer.nickname + "：大概率会。", store().commentsBy(me.id).get(0).content);
        assertEquals(question.id, store().commentsBy(me.id).get(0).parent_id);
    }

    /**
     * With a balance of 30, a reward of 10 leaves 20, adds 10 to the author, and writes a ledger
     * entry naming the author and the article title.
     */
    @Test
    public void rewardsTheAuthorFromTheReadersBalanceAndTheOpenRedPacketsShowAgain() {
        Store.User me = user(ArticleSteps.newReader());
        ArticleSteps.setMoney(me, 30);
        Store.User author = store().user(1);
        double authorMoney = author.money;
        ArticleDetailsActivity a = openFromHome(BANK);
        assertEquals(2, packets(a));

        tap(a.findViewById(R.id.rbtn_reward));
        tapText(dialog(), "10元");
        tapText(dialog(), "确定");
        waitFor("the reward", () -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(20.0, me.money, 0.001);
        assertEquals(authorMoney + 10, author.money, 0.001);
        Store.LedgerEntry paid = store().ledgerOf(me.id).get(0);
        assertEquals(Arrays.asList(Store.LEDGER_REWARD_GIVEN, author.nickname, BANK), Arrays.asList(paid.type, paid.item1, paid.item3));
        waitFor("the rewarders shown", () -> text(a, R.id.tv_reward) != null && text(a, R.id.tv_reward).contains(me.nickname));
        pause(200);
        // The two red packets are still in the paragraphs after the rewarders refresh, and the
        // purse is still shown.
        assertEquals(2, packets(a));
        assertTrue(a.findViewById(R.id.iv_purse).isShown());
    }

    /**
     * Counts CenterAlignImageSpan instances across the paragraphs, which the tests treat as the
     * red packets.
     */
    private static int packets(ArticleDetailsActivity a) {
        List<CenterAlignImageSpan> packets = new ArrayList<>();
        ArticleSteps.eachSpan(a, R.id.tv_html_paragraph, CenterAlignImageSpan.class, (view, packet) -> packets.add(packet));
        return packets.size();
    }

    /**
     * Confirming without an amount only toasts; choosing 10 with a balance of 5 is refused,
     * leaving the balance and ledger untouched.
     */
    @Test
    public void rewardNeedsAChoiceAndTheBalanceForIt() {
        Store.User me = user(ArticleSteps.newReader());
        ArticleSteps.setMoney(me, 5);
        ArticleDetailsActivity a = openFromHome(LIQUOR);

        tap(a.findViewById(R.id.rbtn_reward));
        tapText(dialog(), "确定");
        assertEquals("请选择打赏金额", ShadowToast.getTextOfLatestToast());
        tapText(dialog(), "10元");
        tapText(dialog(), "确定");
        waitFor("the refusal", () -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5.0, me.money, 0.001);
        assertTrue(store().ledgerOf(me.id).isEmpty());
    }

    /**
     * All packets are tapped at once, before the first has landed; after 1800 ms the all-collected
     * toast must still appear.
     */
    @Test
    public void redPacketsTappedWhileOneIsStillFlyingAllReachThePurse() {
        user(ArticleSteps.newReader());
        ArticleDetailsActivity a = openFromHome(BANK);
        ArticleSteps.eachSpan(a, R.id.tv_html_paragraph, CenterAlignImageSpan.class, (view, packet) -> packet.onClick(view, 100, 400));
        pause(1800);
        assertEquals("红包已集齐，点击钱袋领取", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Collects each packet with a pause between, then passes the purse captcha by reading the
     * private mNotchX by reflection and dragging the slider to it.
     */
    @Test
    public void collectsTheReadingRedPacketsIntoThePurse() throws Exception {
        Store.User me = user(ArticleSteps.newReader());
        ArticleDetailsActivity a = openFromHome(BANK);
        assertTrue(a.findViewById(R.id.iv_purse).isShown());

        List<CenterAlignImageSpan> packets = new ArrayList<>();
        ArticleSteps.eachSpan(a, R.id.tv_html_paragraph, CenterAlignImageSpan.class, (view, packet) -> {
            packets.add(packet);
            packet.onClick(view, 100, 400);
            pause(1800);
        });
        assertEquals(2, packets.size());
        assertEquals("红包已集齐，点击钱袋领取", ShadowToast.getTextOfLatestToast());

        tap(a.findViewById(R.id.iv_purse));
        SwipeCaptchaView captcha = dialog().findViewById(R.id.swipe_captcha_view);
        SeekBar slider = dialog().findViewById(R.id.sb_drag);
        Field notch = SwipeCaptchaView.class.getDeclaredField("mNotchX");
        notch.setAccessible(true);
        SeekBar.OnSeekBarChangeListener finger = shadowOf(slider).getOnSeekBarChangeListener();
        finger.onStartTrackingTouch(slider);
        slider.setProgress(notch.getInt(captcha));
        finger.onStopTrackingTouch(slider);
        waitFor("the red packet", () -> "红包领取成功".equals(ShadowToast.getTextOfLatestToast()));

        // A successful claim hides the purse, credits the reader, records a red-packet ledger
        // entry and adds the reader as the latest fetch of article 1's spread.
        assertFalse(a.findViewById(R.id.iv_purse).isShown());
        assertEquals(0.5, me.money, 0.001);
        assertEquals(Store.LEDGER_RED_PACKET, store().ledgerOf(me.id).get(0).type);
        List<Store.Fetch> fetches = store().spreadsOf(1).get(0).fetches;
        assertEquals(me.id, fetches.get(fetches.size() - 1).user_id);
    }

    /**
     * Only one packet appears, covering its keyword exactly as written, special characters
     * included; tapping the purse before collecting it gives the not-yet-collected toast.
     */
    @Test
    public void keywordsMatchAsWrittenAndThePurseWaitsForEveryPacket() {
        ArticleSteps.newReader();
        ArticleDetailsActivity a = openFromHome("研报", "储能行业专题：装机高增长");
        List<String> packets = new ArrayList<>();
        ArticleSteps.eachSpan(a, R.id.tv_html_paragraph, CenterAlignImageSpan.class, (view, packet) -> {
            Spanned text = (Spanned) view.getText();
            packets.add(text.subSequence(text.getSpanStart(packet), text.getSpanEnd(packet)).toString());
        });
        assertEquals(Arrays.asList("*ST海能"), packets);

        tap(a.findViewById(R.id.iv_purse));
        assertEquals("红包还没有集齐，继续加油", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Signed out, sending a comment only toasts, opens LoginActivity and stores nothing.
     */
    @Test
    public void commentsNeedALoginAndARefreshStartsFromTheFirstPage() {
        ArticleSteps.comments(3, 21);
        ArticleSteps.signOut();
        ArticleDetailsActivity a = openFromHome(EV);
        waitFor("the comments", () -> a.getCommViewAdapter().getItemCount() >= 20);
        int comments = store().commentCountOf(3);
        EditText box = a.findViewById(R.id.edt_comment);
        box.requestFocus();
        box.setText("未登录的评论");
        tap(a.findViewById(R.id.btn_msg_send));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(comments, store().commentCountOf(3));

        AppTestSupport.scrollToEnd(a.findViewById(R.id.recyclerview));
        waitFor("the next page", () -> a.getCommViewAdapter().getItemCount() > 20);
        // The refresh action reloads from the first page, so a list grown past 20 shrinks back to
        // 20; the pause and recheck show no late page is appended.
        EventBus.getDefault().post("EBUS_COMMENTS_REFRESH");
        waitFor("the first page again", () -> a.getCommViewAdapter().getItemCount() == 20);
        pause(200);
        assertEquals(20, a.getCommViewAdapter().getItemCount());
    }
}
