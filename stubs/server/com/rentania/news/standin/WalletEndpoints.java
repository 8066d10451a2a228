/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * the wallet: balance, payment history, recharge orders, bank cards, withdrawals.
 */
package com.rentania.news.standin;

import com.google.gson.JsonElement;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import static com.rentania.news.standin.BackendStandIn.fail;
import static com.rentania.news.standin.BackendStandIn.object;
import static com.rentania.news.standin.BackendStandIn.ok;

/**
 * tixianchaxun, balancedetail, charge, getbinddingcards, bindbankcard, withdraw. Answer keys
 * follow MyWalletResults, PaymentsDetailsResults, ReChargeAliPayPrepareResults,
 * ReChargeWxPrepareResults, BinkCardListResults. A recharge order is made and kept unpaid: the
 * payment itself belongs to Alipay / WeChat, which are not here.
 */
class WalletEndpoints {

    /** the merchant ids this stand-in signs its payment orders with */
    private static final String ALIPAY_APP_ID = "2021000000000000";
    private static final String WX_APP_ID = "wx0000000000000000";
    private static final String WX_MCH_ID = "1900000000";

    private final BackendStandIn server;
    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** signs the Alipay order strings (RSA2) */
    private final KeyPair alipayKeys;
    /** the WeChat Pay API key the app-pay sign is made with */
    private final String wxApiKey;

    private WalletEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
        try {
            // The key pair is made fresh on each start and is registered nowhere. Alipay checks an
            // order's sign against the public key the merchant has registered, so it rejects these
            // order strings. Only their format matches a real one.
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048, random);
            alipayKeys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        wxApiKey = randomHex(16);
    }

    static void register(BackendStandIn server) {
        WalletEndpoints e = new WalletEndpoints(server);
        server.signedIn("tixianchaxun", e::balance);
        server.signedIn("balancedetail", e::history);
        server.signedIn("charge", e::charge);
        server.signedIn("getbinddingcards", e::cards);
        server.signedIn("bindbankcard", e::bindCard);
        server.signedIn("withdraw", e::withdraw);
    }

    /** MyWalletParams → MyWalletResults {data {money}}. */
    private Object balance(BackendStandIn.Call call) {
        return ok(object("money", call.user.money));
    }

    /**
     * CommonParams data {Index: 1-based page, Size} → PaymentsDetailsResults {data: [{type, money,
     * item1, item3, time}]}, newest first; a page past the end is an empty list.
     */
    private Object history(BackendStandIn.Call call) {
        int index = Math.max(1, call.integer("Index", 1));
        int size = call.integer("Size", 20);
        if (size <= 0) {
            size = 20;
        }
        List<Store.LedgerEntry> all = store.ledgerOf(call.user.id);
        List<Object> page = new ArrayList<>();
        for (int i = (index - 1) * size; i < all.size() && i < index * size; i++) {
            Store.LedgerEntry e = all.get(i);
            page.add(object("type", e.type, "money", e.money, "item1", e.item1, "item3", e.item3, "time", e.time));
        }
        return ok(page);
    }

    /**
     * ReChargePrepareParams data {Price, Style} → an unpaid order. Style 0: ReChargeAliPayPrepareResults
     * with the signed Alipay order string; style 1: ReChargeWxPrepareResults with the fields of a
     * WeChat PayReq.
     */
    private Object charge(BackendStandIn.Call call) throws Exception {
        double price = money(call, "Price");
        if (!(price > 0)) {
            return fail(1, "充值金额必须大于0");
        }
        int style = call.integer("Style", -1);
        if (style != 0 && style != 1) {
            return fail(1, "不支持的支付方式");
        }
        Store.RechargeOrder order = store.addRechargeOrder(call.user.id, price, style);
        String amount = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
        return style == 0 ? ok(alipayOrder(order, amount)) : ok(wxPayReq(order));
    }

    /** The app-pay order string: sorted, URL-encoded parameters plus an RSA2 sign over them. */
    private String alipayOrder(Store.RechargeOrder order, String amount) throws Exception {
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", ALIPAY_APP_ID);
        params.put("biz_content", server.gson.toJson(object(
                "out_trade_no", order.no, "total_amount", amount, "subject", "余额充值",
                "product_code", "QUICK_MSECURITY_PAY")));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", chinaTime("yyyy-MM-dd HH:mm:ss"));
        params.put("version", "1.0");
        StringBuilder content = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            content.append(content.length() == 0 ? "" : "&").append(p.getKey()).append('=').append(p.getValue());
            encoded.append(p.getKey()).append('=').append(encode(p.getValue())).append('&');
        }
        Signature rsa = Signature.getInstance("SHA256withRSA");
        rsa.initSign(alipayKeys.getPrivate());
        rsa.update(content.toString().getBytes(StandardCharsets.UTF_8));
        return encoded.append("sign=").append(encode(Base64.getEncoder().encodeToString(rsa.sign()))).toString();
    }

    /** The fields of a WeChat app-pay request, signed (MD5, upper case) with the API key. */
    private Map<String, Object> wxPayReq(Store.RechargeOrder order) throws Exception {
        // This prepayid is made up locally. In WeChat Pay a prepayid is issued by WeChat's
        // unified-order call, so WeChat will not accept one built this way and the payment cannot
        // go through.
        String prepayid = "wx" + order.no + randomHex(8);
        String nonce = randomHex(16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String signed = "appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WX_MCH_ID
                + "&prepayid=" + prepayid + "&timestamp=" + timestamp + "&key=" + wxApiKey;
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte b : md5) {
            sign.append(String.format("%02X", b));
        }
        return object("appid", WX_APP_ID, "mch_id", WX_MCH_ID, "prepayid", prepayid, "nonce_str", nonce,
                "timestamp", timestamp, "package", "Sign=WXPay", "sign", sign.toString());
    }

    /** BinkCardListParams → BinkCardListResults {data: [{id, cardnum, branchname, pic}]}. */
    private Object cards(BackendStandIn.Call call) {
        List<Object> list = new ArrayList<>();
        for (Store.BankCard c : store.bankCardsOf(call.user.id)) {
            list.add(object("id", c.id, "cardnum", c.cardnum, "branchname", c.branchname, "pic", server.url(c.pic)));
        }
        return ok(list);
    }

    /** AddBankCardParams data {OpenCardName, BankCard, BankBranch}, each required → the card is bound. */
    private Object bindCard(BackendStandIn.Call call) {
        String holder = trimmed(call.string("OpenCardName"));
        String cardnum = trimmed(call.string("BankCard"));
        String branch = trimmed(call.string("BankBranch"));
        if (holder.isEmpty()) {
            return fail(1, "请输入持卡人姓名");
        }
        if (cardnum.isEmpty()) {
            return fail(1, "请输入银行卡号");
        }
        if (branch.isEmpty()) {
            return fail(1, "请输入开户支行");
        }
        if (!cardnum.matches("\\d{12,19}")) {
            return fail(1, "银行卡号格式不正确");
        }
        store.addBankCard(call.user.id, holder, cardnum, branch);
        return ok();
    }

    /**
     * WithDrawalsParams data {Money, CardId} → the money leaves the balance for one of the user's
     * cards and shows in the payment history.
     */
    private Object withdraw(BackendStandIn.Call call) {
        double money = money(call, "Money");
        if (!(money > 0)) {
            return fail(1, "提现金额必须大于0");
        }
        int cardId = call.integer("CardId", 0);
        Store.BankCard card = null;
        for (Store.BankCard c : store.bankCardsOf(call.user.id)) {
            if (c.id == cardId) {
                card = c;
            }
        }
        if (card == null) {
            return fail(1, "请选择银行卡");
        }
        String tail = card.cardnum.substring(card.cardnum.length() - 4);
        if (!store.withdraw(call.user, money, card.branchname + "（" + tail + "）")) {
            return fail(1, "提现金额不能超过可提现余额");
        }
        return ok();
    }

    /** A money field rounded to fen, NaN when absent or not a number. */
    private static double money(BackendStandIn.Call call, String key) {
        JsonElement e = call.data.get(key);
        try {
            return BigDecimal.valueOf(e.getAsDouble()).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (RuntimeException notANumber) {
            return Double.NaN;
        }
    }

    private static String trimmed(String s) {
        return s == null ? "" : s.trim();
    }

    private static String encode(String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(s, "UTF-8");
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String chinaTime(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return f.format(new Date());
    }
}
