/*
 * Drives two reader journeys through the article screens under Robolectric. In the first, a notice
 * is opened from the home list, then liked, favourited and commented on. In the second, a
 * sponsorship screen's keyword link leads to a selectable copy of an article's text. Each test
 * starts a fresh reader through ArticleSteps and moves from screen to screen with next. It polls
 * with waitFor until the UI or the Store reflects each tap, because results arrive after the tap
 * rather than within it. Counts are read from the Store before acting, so assertions compare
 * against before-plus-one rather than fixed numbers.
 */
package com.rentania.news.article;

import static com.rentania.news.AppTestSupport.next;
import static com.rentania.news.AppTestSupport.tap;
import static com.rentania.news.AppTestSupport.texts;
import static com.rentania.news.AppTestSupport.waitFor;
import static com.rentania.news.article.ArticleSteps.pause;
import static com.rentania.news.article.ArticleSteps.shown;
import static com.rentania.news.article.ArticleSteps.store;
import static com.rentania.news.article.ArticleSteps.text;
import static com.rentania.news.article.ArticleSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.rentania.news.R;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.ArticleTextActivity;
import com.rentania.news.ui.home.article.NoticeCommentActivity;
import com.rentania.news.ui.home.article.NoticePDFActivity;
import com.rentania.news.ui.home.spread.SpreadPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeAndTextTest {

    @Test
    public void readsANoticeLikesKeepsAndCommentsOnIt() {
        Store.User me = user(ArticleSteps.newReader());
        NoticePDFActivity notice = next(ArticleSteps.homeRow("公告", "东岳银行：2023年年度报告摘要"), NoticePDFActivity.class);
        PDFView pdf = notice.findViewById(R.id.pdfView);
        // The PDF view's content description is polled until it reads 2, which is the signal that
        // both pages of the notice are ready before any tap.
        waitFor("the notice's two pages", () -> "2".equals(pdf.getContentDescription()));
        // The test treats article 9 as this notice. Its like and comment counts are captured
        // before tapping so later checks are relative: 5 likes must become 6.
        Store.Article article = store().article(9);
        int likes = article.diggtimes;
        int comments = store().commentCountOf(9);

        tap(notice.findViewById(R.id.iv_fabulous));
        // diggtimes is read from the same Store object on each poll, so the wait ends once the
        // like has been written to it.
        waitFor("the like stored", () -> article.diggtimes == likes + 1);
        pause(750);
        tap(notice.findViewById(R.id.siv_collection));
        waitFor("the favourite stored", () -> store().isFavourite(me.id, 9));

        tap(notice.findViewById(R.id.tv_comment));
        NoticeCommentActivity page = next(notice, NoticeCommentActivity.class);
        // The comment page header shows the count as 评论（n）. Waiting for the captured count, such
        // as 评论（3）, confirms the existing comments loaded before a new one is sent.
        waitFor("the comment count", () -> ("评论（" + comments + "）").equals(text(page, R.id.tv_comm)));
        ((EditText) page.findViewById(R.id.edt_message)).setText("分红方案不错");
        tap(page.findViewById(R.id.btn_msg_send));
        waitFor("the comment listed", () -> texts(page, R.id.tv_comm_content).contains("分红方案不错"));
        // After sending, the header must read one more, so 评论（3） becomes 评论（4）.
        assertEquals("评论（" + (comments + 1) + "）", text(page, R.id.tv_comm));
        // The new reader's first stored comment must point at article 9, which ties the comment to
        // this notice.
        assertEquals(9, store().commentsBy(me.id).get(0).article_id);
        // The notice screen underneath must also show the raised count on its comment button, so
        // the change has to reach the earlier activity.
        waitFor("the notice's count", () -> String.valueOf(comments + 1).equals(text(notice, R.id.rbtn_comm_count)));
    }

    @Test
    public void theSponsorReadsTheTextToPickKeywords() {
        // Only a fresh reader is needed here; the returned user is not used.
        ArticleSteps.newReader();
        ArticleDetailsActivity a = ArticleSteps.openFromHome("东岳银行一季度净利润同比增长12%");
        tap(shown(a, R.id.rbtn_sponsorship));
        SpreadPayActivity pay = next(a, SpreadPayActivity.class);
        // The keywords link on the payment screen must start ArticleTextActivity, or next fails.
        tap(pay.findViewById(R.id.tv_forget_keys));
        ArticleTextActivity page = next(pay, ArticleTextActivity.class);

        // The body fills in later, so the wait is for non-empty text, with null checked before
        // isEmpty.
        waitFor("the text", () -> text(page, R.id.tv_article_text) != null && !text(page, R.id.tv_article_text).isEmpty());
        assertEquals("东岳银行一季度净利润同比增长12%", text(page, R.id.tv_article_title));
        assertEquals("东岳银行公布一季度业绩，净利润同比增长12%。\n\n零售贷款占比继续提升，详见深度报告。", text(page, R.id.tv_article_text));
        // The body being selectable is what lets the reader pick keywords out of it.
        assertTrue(((TextView) page.findViewById(R.id.tv_article_text)).isTextSelectable());
    }
}
