package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (a billing service that no registry serves; plain
 * stand-in). It answers as a phone without Alipay: every payment is left unpaid, resultStatus
 * "6001" (cancelled) with a memo saying so and an empty result. Only a test may switch it, through
 * answerPaidForTest, to answer "9000" (paid) with a result JSON made from the order string.
 */
public class PayTask {

    private static volatile boolean answerPaid;

    /**
     * The activity is ignored; the real PayTask shows Alipay's payment screen over it and payV2
     * blocks until the user is done, where this answers at once.
     */
    public PayTask(Activity activity) {
    }

    /**
     * FOR TESTS ONLY: no app code may call this. true makes every later payV2 answer paid, false
     * goes back to the default unpaid answer.
     */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        if (answerPaid) {
            answer.put("resultStatus", "9000");
            answer.put("result", paidResult(orderInfo));
            answer.put("memo", "");
        } else {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "Alipay is not installed on this device; payment not made");
        }
        return answer;
    }

    /**
     * The paid answer names the order: out_trade_no and total_amount from the order string's
     * biz_content (a URL-encoded JSON parameter), when it has them.
     */
    private static String paidResult(String orderInfo) {
        JSONObject response = new JSONObject();
        try {
            response.put("code", "10000");
            response.put("msg", "Success");
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals("biz_content")) {
                    JSONObject biz = new JSONObject(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    response.put("out_trade_no", biz.optString("out_trade_no"));
                    response.put("total_amount", biz.optString("total_amount"));
                }
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            // An order string without a readable biz_content still gets the plain success answer.
        }
        try {
            return new JSONObject().put("alipay_trade_app_pay_response", response).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
