/*
 * Copies the resultStatus, result and memo entries of a raw payment result map into fields, which
 * the getters and a debug string expose.
 */
package com.rentania.news.alipay;

import java.util.Map;

/**
 * Description:支付宝支付结果，由 PayTask.payV2 返回的 Map 解析而来
 * (resultStatus 为 "9000" 表示支付成功)
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A missing key leaves its field null, and a null map throws NullPointerException here.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
