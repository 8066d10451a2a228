/*
 * Robolectric tests of sponsoring articles with red packets: paying for a spread, refusing bad
 * amounts and short balances, listing spreads in the spread centre, and showing a user's spread
 * log. Each test signs a phone number in with start. It follows every screen the app opens by
 * taking the started intent with startNext, and waits for asynchronous answers with
 * AppTestSupport.waitFor. Expected values come from the backend's Store through store(). Setting a
 * user's money there sets the balance the pay form checks, and the records Store holds afterwards
 * show what a payment wrote.
 */
package com.rentania.news.writing;

import static com.rentania.news.writing.WritingSteps.click;
import static com.rentania.news.writing.WritingSteps.shortcut;
import static com.rentania.news.writing.WritingSteps.start;
import static com.rentania.news.writing.WritingSteps.startNext;
import static com.rentania.news.writing.WritingSteps.store;
import static com.rentania.news.writing.WritingSteps.tapInDialog;
import static com.rentania.news.writing.WritingSteps.tapNavRight;
import static com.rentania.news.writing.WritingSteps.text;
import static com.rentania.news.writing.WritingSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.SpreadDetailsActivity;
import com.rentania.news.ui.home.article.WriteBarActivity;
import com.rentania.news.ui.home.spread.SpreadCenterActivity;
import com.rentania.news.ui.home.spread.SpreadPayActivity;
import com.rentania.news.ui.home.spread.SpreadRuleActivity;
import com.rentania.news.ui.personalcenter.user.MySpreadActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpreadTest {

    @Test
    public void sponsorANewArticleWithRedPacketsPaidFromTheBalanceThenItLeadsTheSpreadCentre() {
        MainActivity main = start("13900090911");
        Store.User me = store().userByMobile("13900090911");
        // A balance of 150 covers the 100 yuan spread below and leaves 50 to check afterwards.
        me.money = 150;
        WriteBarActivity write = shortcut(main, R.id.ll_write_bar, WriteBarActivity.class);
        WriteArticleTest.describe(write, "储能订单点评", "资讯");
        WriteArticleTest.paragraph(write).setText("储能订单继续增长。");
        tapNavRight(write);
        tapInDialog("是");
        // The sponsor form is started asynchronously after 是 is tapped, so it is awaited with
        // peek, which leaves the intent queued for startNext.
        AppTestSupport.waitFor("the sponsor form", () -> shadowOf(write).peekNextStartedActivity() != null);
        SpreadPayActivity pay = startNext(write, SpreadPayActivity.class);

        type(pay, R.id.edt_money, "0.5");
        type(pay, R.id.edt_member_count, "200");
        // 0.5 yuan per packet × 200 packets = 100元, shown in tv_pay as soon as both fields are
        // typed.
        assertEquals("100元", text(pay, R.id.tv_pay));
        type(pay, R.id.edt_must_input_key, "储能");
        // Only one optional keyword is filled, so keyword3 stays empty. The joined check below
        // then reads "储能 订单 " with a trailing space, which also shows keyword3 is an empty string,
        // not null (null would append "null").
        type(pay, R.id.edt_select_input_key_one, "订单");
        click(pay, R.id.rbtn_pay);
        WriteArticleTest.waitForToast("文章已提交，审核通过后发布");
        // A successful payment closes both the editor and the pay form.
        assertTrue(write.isFinishing() && pay.isFinishing());

        // The pay form itself starts the spread centre.
        SpreadCenterActivity centre = startNext(pay, SpreadCenterActivity.class);
        AppTestSupport.waitFor("the spread centre", () -> !AppTestSupport.texts(centre, R.id.tv_title).isEmpty());
        assertEquals("储能订单点评", AppTestSupport.texts(centre, R.id.tv_title).get(0));
        // The new spread's row comes first, showing its 0.5元 price.
        assertEquals("0.5元", AppTestSupport.texts(centre, R.id.rbtn_money).get(0));
        // 150 − 100 = 50 left after paying.
        assertEquals(50.0, me.money, 0.001);
        Store.Article article = store().articlesBy(me.id).get(0);
        Store.Spread spread = store().spreadsOf(article.id).get(0);
        assertEquals(me.id, spread.user_id);
        assertEquals(0.5, spread.price, 0.001);
        assertEquals(200, spread.total);
        assertEquals("储能 订单 ", spread.keyword1 + " " + spread.keyword2 + " " + spread.keyword3);
        // The user's first ledger entry is the sponsor charge.
        assertEquals(Store.LEDGER_SPONSOR, store().ledgerOf(me.id).get(0).type);
    }

    @Test
    public void aClearedPriceATooSmallTotalAndAShortBalanceAreRefusedAndTheRulesPageExplains() {
        MainActivity main = start("13900090912");
        Store.User me = store().userByMobile("13900090912");
        me.money = 120;
        // Opens the pay form directly for article 2, without the editor; spreadsOf(2) below checks
        // the same article.
        SpreadPayActivity.launch(main, new ArticleTransmit(2, false, "HeadLineFragment"));
        SpreadPayActivity pay = startNext(main, SpreadPayActivity.class);
        type(pay, R.id.edt_must_input_key, "白酒");

        type(pay, R.id.edt_money, "0.5");
        type(pay, R.id.edt_member_count, "400");
        // 0.5 × 400 = 200元. Clearing the price then gives 0元, so an empty price counts as zero.
        assertEquals("200元", text(pay, R.id.tv_pay));
        type(pay, R.id.edt_money, "");
        assertEquals("0元", text(pay, R.id.tv_pay));
        click(pay, R.id.rbtn_pay);
        // The first two refusals are read right after click, which has already idled the main
        // looper. Only the balance refusal below is awaited.
        assertEquals("红包金额必须大于0", ShadowToast.getTextOfLatestToast());

        type(pay, R.id.edt_money, "1");
        type(pay, R.id.edt_member_count, "50");
        click(pay, R.id.rbtn_pay);
        // 1 × 50 = 50元, under the 100元 minimum.
        assertEquals("推广总金额不能少于100元", ShadowToast.getTextOfLatestToast());

        // 1 × 130 = 130元 passes the minimum but exceeds the 120 balance.
        type(pay, R.id.edt_member_count, "130");
        click(pay, R.id.rbtn_pay);
        WriteArticleTest.waitForToast("余额不足");
        assertEquals(120.0, me.money, 0.001);
        // A refused payment leaves the balance as it was, writes no spread for this user on
        // article 2, and keeps the form open.
        assertTrue(store().spreadsOf(2).stream().noneMatch(s -> s.user_id == me.id) && !pay.isFinishing());

        // On the pay form, the title bar's right button opens the rules page.
        tapNavRight(pay);
        SpreadRuleActivity rules = startNext(pay, SpreadRuleActivity.class);
        assertTrue(text(rules, R.id.tv_rule_text).contains("推广总金额（单个红包金额 × 红包个数）不能少于100元"));
    }

    @Test
    public void theSpreadCentreListsTheSpreadsWithPacketsLeftLatestFirstAndARowOpensItsArticle() {
        MainActivity main = start("13900090913");
        // Expected titles, built from Store in the order the centre should list them: spreads with
        // packets left, newest first.
        List<String> open = new ArrayList<>();
        List<Store.Spread> spreads = store().spreads();
        // A spread whose fetches have reached its total, e.g. 200 of 200, has no packets left and
        // is dropped.
        spreads.removeIf(s -> s.fetches.size() >= s.total);
        // Descending compareTo on the time strings puts the latest first.
        spreads.sort((x, y) -> y.time.compareTo(x.time));
        for (Store.Spread s : spreads) {
            open.add(store().article(s.article_id).title);
        }

        SpreadCenterActivity centre = shortcut(main, R.id.ll_spread, SpreadCenterActivity.class);
        AppTestSupport.waitFor("the spread centre", () -> !AppTestSupport.texts(centre, R.id.tv_title).isEmpty());
        List<String> shown = AppTestSupport.texts(centre, R.id.tv_title);
        // At first only the first loaded page is shown, so it must equal the same-length prefix of
        // the expected list.
        assertEquals(open.subList(0, shown.size()), shown);

        RecyclerView list = centre.findViewById(R.id.recyclerview);
        // Each poll scrolls to the end again, loading the next page, until the footer reads 没有更多了.
        AppTestSupport.waitFor("the end of the list", () -> {
            AppTestSupport.scrollToEnd(list);
            return AppTestSupport.texts(centre, R.id.xrv_footer_text).contains("没有更多了");
        });
        List<String> last = AppTestSupport.texts(centre, R.id.tv_title);
        // With every page loaded, the final row is the oldest spread that still has packets.
        assertEquals(open.get(open.size() - 1), last.get(last.size() - 1));

        // tap hits the first shown view with exactly this text, so it opens the last row only
        // while no earlier row shares its title.
        WritingSteps.tap(centre.getWindow().getDecorView(), last.get(last.size() - 1));
        // The details screen receives an ArticleTransmit under ArticleDetailsActivity.TAG,
        // carrying the article id and the page it came from.
        ArticleTransmit opened = (ArticleTransmit) shadowOf(centre).getNextStartedActivity()
                .getSerializableExtra(ArticleDetailsActivity.TAG);
        assertEquals(spreads.get(spreads.size() - 1).article_id, opened.getArticleID());
        assertEquals(SpreadCenterActivity.TAG, opened.getFormPage());
    }

    @Test
    public void mySpreadsOpenASpreadsLogOfTheReadersWhoTookItsRedPackets() {
        // The filter below takes this phone's user to have id 2 in Store's seeded data.
        MainActivity main = start("13800000002");
        // Selecting the last bottom-navigation item shows the personal centre, where 我的推广 appears.
        MainActivity.navigationController.setSelect(MainActivity.navigationController.getItemCount() - 1);
        AppTestSupport.waitFor("the personal centre", () -> WritingSteps.find(main.getWindow().getDecorView(), "我的推广") != null);
        WritingSteps.tap(main.getWindow().getDecorView(), "我的推广");
        MySpreadActivity mine = startNext(main, MySpreadActivity.class);
        AppTestSupport.waitFor("my spreads", () -> !AppTestSupport.texts(mine, R.id.tv_spread_details).isEmpty());
        String title = AppTestSupport.texts(mine, R.id.tv_title).get(0);
        // The first row's title picks the Store spread it stands for. findFirst takes the earliest
        // match if the user spread that title more than once.
        Store.Spread s = store().spreads().stream()
                .filter(x -> x.user_id == 2 && store().article(x.article_id).title.equals(title)).findFirst().get();

        // findViewById returns the first tv_spread_details, which is the first row's.
        mine.findViewById(R.id.tv_spread_details).performClick();
        SpreadDetailsActivity log = startNext(mine, SpreadDetailsActivity.class);
        List<String> readers = new ArrayList<>();
        for (Store.Fetch f : s.fetches) {
            // Inserting each reader at the front reverses s.fetches, so the log is expected to
            // list readers in reverse of their stored order.
            readers.add(0, store().user(f.user_id).nickname);
        }
        // Confirms the seeded spread has takers, so the equality below does not just compare two
        // empty lists.
        assertTrue(readers.contains("股民阿强"));
        AppTestSupport.waitFor("the readers", () -> readers.equals(AppTestSupport.texts(log, R.id.tv_user_name)));
        // A BigDecimal built from the double's decimal string avoids binary rounding. For example,
        // price 0.1 × total 3 gives 0.3, where double arithmetic gives 0.30000000000000004.
        // stripTrailingZeros followed by toPlainString turns 100.0 into "100" rather than "1E+2".
        BigDecimal price = new BigDecimal(String.valueOf(s.price));
        String sum = price.multiply(BigDecimal.valueOf(s.total)).stripTrailingZeros().toPlainString();
        String left = price.multiply(BigDecimal.valueOf(s.total - s.fetches.size())).stripTrailingZeros().toPlainString();
        // The section reads: the time with 'T' replaced by a space, the price as Java prints the
        // double (e.g. 0.5), the sum and the remainder in yuan, then the total count and the total
        // minus the fetches.
        assertEquals("推广时间：" + s.time.replace('T', ' ') + "\n单篇阅读红包金额为" + s.price + "圆\n共推了" + sum + "圆，可被领取"
                + s.total + "次\n还剩余" + left + "圆，可被领取" + (s.total - s.fetches.size()) + "次",
                ((TextView) log.findViewById(R.id.tv_section)).getText().toString());
    }
}
