/*
 * Exercises the wallet screens against the backend's Store: balance, payment history, recharge,
 * cards and withdrawal. Each test makes a fresh signed-in user with userWith, which sets the
 * balance and records it as a received reward. The test then reaches the wallet through openWallet
 * or launches a single screen from a bare host activity. Tests change state both through the UI
 * and directly on the Store's user record, then assert on shown texts, toasts, finishing
 * activities, and the Store's ledger, orders and cards. Several tests change the Store behind an
 * open screen, to check that shown balances are reloaded and that the backend, not the screen's
 * copy, decides a withdrawal.
 */
package com.rentania.news.wallet;

import static com.rentania.news.AppTestSupport.backend;
import static com.rentania.news.AppTestSupport.next;
import static com.rentania.news.AppTestSupport.row;
import static com.rentania.news.AppTestSupport.scrollToEnd;
import static com.rentania.news.AppTestSupport.signIn;
import static com.rentania.news.AppTestSupport.tap;
import static com.rentania.news.AppTestSupport.tapTab;
import static com.rentania.news.AppTestSupport.texts;
import static com.rentania.news.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.rentania.news.R;
import com.rentania.news.model.transmit.WalletTransmit;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.personalcenter.wallet.BankAddActivity;
import com.rentania.news.ui.personalcenter.wallet.BankSelectActivity;
import com.rentania.news.ui.personalcenter.wallet.MyWalletActivity;
import com.rentania.news.ui.personalcenter.wallet.PaymentsDetailsActivity;
import com.rentania.news.ui.personalcenter.wallet.RechargeActivity;
import com.rentania.news.ui.personalcenter.wallet.WithdrawalsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The wallet: balance, payment history, recharge, withdrawal with bank cards, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Starts the backend once for the class, before any test signs in or touches the Store.
     */
    @BeforeClass
    public static void startTheStandIn() {
        backend();
    }

    @Test
    public void walletFromThePersonalCentreShowsTheBalanceTheStandInKeeps() {
        Store.User user = userWith("13914140001", 36.5);

        MyWalletActivity wallet = openWallet(user);

        // The balance is shown in the double's own string form, so 36.5 reads "36.5" with no fixed
        // number of decimals.
        assertEquals("36.5", text(wallet, R.id.tv_balance));
    }

    @Test
    public void paymentHistoryListsWhatMovedTheMoneyNewestFirstAndLoadsMoreOnScroll() {
        Store.User user = userWith("13914140002", 20);
        // Twenty red packets, the four entries below and the reward userWith recorded make 25
        // ledger rows: a full first page of 20, then 5 more after one scroll.
        for (int i = 0; i < 20; i++) {
            store().ledger(user.id, Store.LEDGER_RED_PACKET, 0.5, "研报小李", "新能源车销量创新高");
        }
        store().ledger(user.id, Store.LEDGER_SPONSOR, 10, "财经老王", "《银行股估值修复》");
        store().ledger(user.id, Store.LEDGER_REWARD_GIVEN, 2, "财经老王", "《银行股估值修复》");
        store().ledger(user.id, Store.LEDGER_WITHDRAWAL, 3.25, "招商银行南山支行（4321）", "");
        store().ledger(user.id, Store.LEDGER_RECHARGE, 50, "", "");
        MyWalletActivity wallet = openWallet(user);

        tap(wallet.findViewById(R.id.tv_nav_right));
        PaymentsDetailsActivity details = next(wallet, PaymentsDetailsActivity.class);
        // Waits for both the 20 adapter items and four visible titles, since the assertions below
        // read the row views, not the adapter.
        waitFor("the first page", () -> details.getAdapter().getItemCount() == 20 && texts(details, R.id.tv_title).size() >= 4);

        // Newest first: the last four ledger calls appear in reverse order, each type with its own
        // wording, and amounts print as doubles, so 50 shows as 50.0.
        assertEquals(Arrays.asList("充值 50.0圆", "提现 3.25圆", "打赏了 财经老王 2.0圆", "赞助 财经老王 10.0圆 用以推广"),
                texts(details, R.id.tv_title).subList(0, 4));
        // The sign follows the direction: the recharge adds, while the withdrawal, the reward
        // given and the sponsorship subtract.
        assertEquals(Arrays.asList("+50.0", "-3.25", "-2.0", "-10.0"), texts(details, R.id.tv_right_txt).subList(0, 4));
        // The first two details texts belong to the reward and the sponsorship, the entries that
        // name an article; the recharge and withdrawal rows above add none.
        assertEquals(Arrays.asList("《银行股估值修复》", "《银行股估值修复》"), texts(details, R.id.tv_details).subList(0, 2));
        // Each row's time is shown as year-month-day then hour:minute:second.
        assertTrue(texts(details, R.id.tv_sub_title).get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // The first scroll to the end asks for the next page; the second brings the newly loaded
        // last rows into view before their titles are read.
        scrollToEnd(details.findViewById(R.id.recyclerview));
        waitFor("the second page", () -> details.getAdapter().getItemCount() == 25);
        scrollToEnd(details.findViewById(R.id.recyclerview));
        List<String> titles = texts(details, R.id.tv_title);
        // The oldest entry, the 20.0 reward recorded by userWith, ends the list.
        assertEquals("收到 财经老王 20.0圆 打赏", titles.get(titles.size() - 1));
        assertTrue(titles.contains("领取 研报小李 0.5圆 文章红包"));
    }

    @Test
    public void rechargeMakesAnUnpaidOrderThroughAlipayOrWeChatAndLeavesTheBalance() {
        Store.User user = userWith("13914140003", 8);
        MyWalletActivity wallet = openWallet(user);
        tap(wallet.findViewById(R.id.btn_recharge));
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        waitFor("the amount tiles", () -> texts(recharge, R.id.tv_money).contains("￥50"));

        // Picks the 50 tile and pays through the default channel, stored as style 0; with no paid
        // answer requested from PayTask, Alipay's reply ends in the pay_abnormal toast.
        tap(row(recharge.getWindow().getDecorView(), R.id.tv_money, "￥50"));
        tap(recharge.findViewById(R.id.btn_recharge));
        waitFor("Alipay's answer", () -> recharge.getString(R.string.pay_abnormal).equals(ShadowToast.getTextOfLatestToast()));
        Store.RechargeOrder alipay = store().rechargeOrdersOf(user.id).get(0);
        assertEquals(50.0, alipay.price, 0);
        assertEquals(0, alipay.style);

        // The typed amount takes the place of the tile, so the WeChat order below is for 12.5 and
        // is stored as style 1.
        type(recharge, R.id.edt_money, "12.5");
        tap(recharge.findViewById(R.id.rl_wxpay));
        // The toast count is taken before the WeChat tap, so the check further down shows that
        // this attempt added none.
        int toasts = ShadowToast.shownToastCount();
        tap(recharge.findViewById(R.id.btn_recharge));
        waitFor("the WeChat order", () -> store().rechargeOrdersOf(user.id).size() == 2);
        Store.RechargeOrder wechat = store().rechargeOrdersOf(user.id).get(1);
        assertEquals(12.5, wechat.price, 0);
        assertEquals(1, wechat.style);
        // The WeChat SDK logs a failed send under this tag when no WeChat app is present; that log
        // is the only sign the request was handed over.
        waitFor("the PayReq handed to the WeChat SDK, which finds no WeChat app", () -> ShadowLog
                .getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq failed")));

        assertEquals("no WeChat app answers, so nothing is shown", toasts, ShadowToast.shownToastCount());
        assertFalse(recharge.isFinishing());
        // Neither order is paid, and the balance of 8 is unchanged both in the Store and on the
        // wallet screen.
        assertFalse(alipay.paid || wechat.paid);
        assertEquals(8.0, user.money, 0);
        assertEquals("8.0", text(wallet, R.id.tv_balance));
    }

    @Test
    public void withdrawToANewCardShowsInTheBalanceAndTheHistory() {
        Store.User user = userWith("13914140004", 36.5);
        MyWalletActivity wallet = openWallet(user);
        tap(wallet.findViewById(R.id.btn_withdrawals));
        WithdrawalsActivity withdrawals = next(wallet, WithdrawalsActivity.class);
        // The balance handed over from the wallet is shown after its label.
        assertEquals("可提现余额（元）：36.5", text(withdrawals, R.id.tv_balance));

        tap(withdrawals.findViewById(R.id.rl_bank_card));
        BankSelectActivity select = next(withdrawals, BankSelectActivity.class);
        waitFor("the card list", () -> select.findViewById(R.id.tv_use_new_bank_card).isShown());
        tap(select.findViewById(R.id.tv_use_new_bank_card));
        BankAddActivity add = next(select, BankAddActivity.class);
        type(add, R.id.edt_real_name, "王小明");
        // The last four digits, 4321, become the suffix of the card's display name: the branch
        // followed by （4321）.
        type(add, R.id.edt_bank_id, "6225880187654321");
        type(add, R.id.edt_bank_branch, "招商银行南山支行");
        tap(add.findViewById(R.id.rbtn_sumbit_info));
        // The add screen closes once the backend has bound the card; the stored card keeps holder,
        // number and branch exactly as typed.
        waitFor("the card bound", add::isFinishing);
        Store.BankCard card = store().bankCardsOf(user.id).get(0);
        assertEquals(Arrays.asList("王小明", "6225880187654321", "招商银行南山支行"), Arrays.asList(card.holder, card.cardnum, card.branchname));

        waitFor("the new card listed", () -> texts(select, R.id.tv_bank_card_name).contains("招商银行南山支行（4321）"));
        // Tapping the card's row closes the selector and hands the card back to the withdrawal
        // screen, which stays open underneath.
        tap(row(select.getWindow().getDecorView(), R.id.tv_bank_card_name, "招商银行南山支行（4321）").findViewById(R.id.rl_content));
        assertTrue(select.isFinishing());
        assertEquals("招商银行南山支行（4321）", text(withdrawals, R.id.tv_bank_card_name));
        type(withdrawals, R.id.edt_money, "12.3");
        // Withdrawing 12.3 from 36.5 leaves 24.2 in the Store and writes a withdrawal entry, which
        // becomes the newest ledger entry read below.
        tap(withdrawals.findViewById(R.id.btn_withdrawals));
        waitFor("the withdrawal", withdrawals::isFinishing);

        assertEquals(withdrawals.getString(R.string.user_msg_withdrawals_success), ShadowToast.getTextOfLatestToast());
        assertEquals(24.2, user.money, 0);
        Store.LedgerEntry entry = store().ledgerOf(user.id).get(0);
        assertEquals(Store.LEDGER_WITHDRAWAL, entry.type);
        assertEquals(12.3, entry.money, 0);
        // The wallet reloads its balance after the withdrawal, and the next withdrawal launch
        // carries the new 24.2 in its WalletTransmit extra.
        waitFor("the wallet refreshed", () -> text(wallet, R.id.tv_balance).equals("24.2"));
        tap(wallet.findViewById(R.id.btn_withdrawals));
        // getNextStartedActivity reads the intent the tap would start without moving into that
        // activity.
        Intent again = shadowOf(wallet).getNextStartedActivity();
        assertEquals(24.2, ((WalletTransmit) again.getSerializableExtra("WithdrawalsActivity")).getMoney(), 0);

        tap(wallet.findViewById(R.id.tv_nav_right));
        PaymentsDetailsActivity details = next(wallet, PaymentsDetailsActivity.class);
        // Two rows remain: the withdrawal above the reward that userWith recorded.
        waitFor("the history", () -> texts(details, R.id.tv_title).size() == 2);
        assertEquals(Arrays.asList("提现 12.3圆", "-12.3"),
                Arrays.asList(texts(details, R.id.tv_title).get(0), texts(details, R.id.tv_right_txt).get(0)));
    }

    @Test
    public void alipayPaidAnswerShowsSuccessClosesRechargeAndReloadsTheWallet() {
        Store.User user = userWith("13914140005", 8);
        MyWalletActivity wallet = openWallet(user);
        tap(wallet.findViewById(R.id.btn_recharge));
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        waitFor("the amount tiles", () -> texts(recharge, R.id.tv_money).contains("￥5"));
        // meanwhile a red packet taken on another phone changes the balance the stand-in keeps
        user.money = 9.5;
        store().ledger(user.id, Store.LEDGER_RED_PACKET, 1.5, "研报小李", "新能源车销量创新高");

        // Makes PayTask answer paid; the finally block restores the unpaid answer so later tests
        // keep the default.
        PayTask.answerPaidForTest(true);
        try {
            tap(recharge.findViewById(R.id.btn_recharge));
            waitFor("the paid answer handled", recharge::isFinishing);
        } finally {
            PayTask.answerPaidForTest(false);
        }

        assertEquals(recharge.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
        // The wallet shows 9.5, the Store's changed balance, rather than 8 plus the 5 recharged,
        // so it reloads instead of adding the recharge locally.
        waitFor("the wallet reloaded", () -> text(wallet, R.id.tv_balance).equals("9.5"));
        Store.RechargeOrder order = store().rechargeOrdersOf(user.id).get(0);
        assertEquals(5.0, order.price, 0);
        assertFalse("only Alipay's notice to the server would pay it", order.paid);
        assertEquals(9.5, user.money, 0);
    }

    @Test
    public void bankCardNeedsEveryFieldAndAValidNumber() {
        Store.User user = userWith("13914140006", 0);
        // A bare host activity launches the add screen directly, without going through the wallet.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BankAddActivity.launch(host);
        BankAddActivity add = next(host, BankAddActivity.class);

        // Fields are checked in the order holder, number, branch; each tap is refused with the
        // toast for the first empty field.
        tap(add.findViewById(R.id.rbtn_sumbit_info));
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_real_name, "王小明");
        tap(add.findViewById(R.id.rbtn_sumbit_info));
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_bank_id, "4321");
        tap(add.findViewById(R.id.rbtn_sumbit_info));
        assertEquals("请输入开户支行", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_bank_branch, "招商银行南山支行");
        tap(add.findViewById(R.id.rbtn_sumbit_info));
        // With every field filled but only four digits in the number, the refusal comes back later
        // from the backend, so the test waits for that toast.
        waitFor("the stand-in's answer", () -> "银行卡号格式不正确".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(add.isFinishing());
        assertTrue(store().bankCardsOf(user.id).isEmpty());
    }

    @Test
    public void withdrawalNeedsACardAndAnAmountWithinTheBalance() {
        Store.User user = userWith("13914140007", 10);
        // The card exists in the Store but has not been chosen on the screen, so the first attempt
        // is refused for want of a card.
        store().addBankCard(user.id, "王小明", "6225880187654321", "招商银行南山支行");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen takes its balance of 10 from this WalletTransmit, not from the Store.
        WithdrawalsActivity.launch(host, new WalletTransmit(10));
        WithdrawalsActivity withdrawals = next(host, WithdrawalsActivity.class);
        EditText money = withdrawals.findViewById(R.id.edt_money);

        type(withdrawals, R.id.edt_money, "5");
        tap(withdrawals.findViewById(R.id.btn_withdrawals));
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        tap(withdrawals.findViewById(R.id.rl_bank_card));
        BankSelectActivity select = next(withdrawals, BankSelectActivity.class);
        waitFor("the card list", () -> !texts(select, R.id.tv_bank_card_name).isEmpty());
        tap(row(select.getWindow().getDecorView(), R.id.tv_bank_card_name, "招商银行南山支行（4321）").findViewById(R.id.rl_content));

        type(withdrawals, R.id.edt_money, "15");
        // The amount field caps itself at the balance it was given while text is typed: 15 becomes
        // 10.
        assertEquals("typed above the balance, cut to it", "10", money.getText().toString());
        type(withdrawals, R.id.edt_money, "0");
        tap(withdrawals.findViewById(R.id.btn_withdrawals));
        assertEquals("提现金额必须大于0", ShadowToast.getTextOfLatestToast());

        // meanwhile a sponsorship paid on another phone lowers the balance the stand-in keeps
        user.money = 4;
        store().ledger(user.id, Store.LEDGER_SPONSOR, 6, "财经老王", "《银行股估值修复》");
        // 6 is within the screen's balance of 10 but above the Store's 4, so the refusal comes
        // from the backend and no withdrawal is written.
        type(withdrawals, R.id.edt_money, "6");
        tap(withdrawals.findViewById(R.id.btn_withdrawals));
        waitFor("the stand-in's refusal", () -> "提现金额不能超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdrawals.isFinishing());
        assertEquals(4.0, user.money, 0);
        assertTrue(store().ledgerOf(user.id).stream().noneMatch(e -> e.type == Store.LEDGER_WITHDRAWAL));
    }

    @Test
    public void rechargeAmountMustBeAboveZeroAndIsCappedWhileTyped() {
        Store.User user = userWith("13914140008", 0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RechargeActivity.launch(host);
        RechargeActivity recharge = next(host, RechargeActivity.class);

        type(recharge, R.id.edt_money, "0");
        tap(recharge.findViewById(R.id.btn_recharge));
        assertEquals("充值金额必须大于0", ShadowToast.getTextOfLatestToast());
        assertTrue(store().rechargeOrdersOf(user.id).isEmpty());

        // Typing above the cap rewrites the field to 10000 at once, before any tap.
        type(recharge, R.id.edt_money, "20000");
        assertEquals("10000", ((EditText) recharge.findViewById(R.id.edt_money)).getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    private static Store store() {
        // Reaches the Store through backend(), which the class setup has already started.
        return backend().store();
    }

    /** A new user signed in, whose balance came from a reward received earlier. */
    private static Store.User userWith(String phone, double money) {
        signIn(phone);
        Store.User user = store().userByMobile(phone);
        // The Store's record is changed in place. The matching ledger entry is added only for a
        // positive balance, so a user with zero starts with an empty history.
        user.money = money;
        if (money > 0) {
            store().ledger(user.id, Store.LEDGER_REWARD_RECEIVED, money, "财经老王", "《银行股估值修复》");
        }
        return user;
    }

    /** From the app's start: the "我的" tab, then its wallet row once the profile has loaded. */
    private static MyWalletActivity openWallet(Store.User user) {
        MainActivity main = StartApp.launchToMain();
        tapTab(main, "我的");
        // The wallet row shows the balance in Double's string form followed by the home_money
        // string, so 36.5 gives "36.5" plus that suffix; seeing it means the profile has loaded
        // from the backend.
        String balance = user.money + main.getString(R.string.home_money);
        waitFor("the wallet row with the balance", () -> texts(main, R.id.tv_right_txt).contains(balance));
        tap(row(main.getWindow().getDecorView(), R.id.tv_menu_name, main.getString(R.string.user_my_wallet)));
        return next(main, MyWalletActivity.class);
    }

    /**
     * Replaces the field's text through setText, which runs the field's text watchers just as
     * typing would, so caps applied while typing take effect.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
