/*
 * Holds the WeChat Pay top-up order reply: a status code, a message and a data object with the
 * parameters a payment request needs. The fields are plain strings, kept exactly as received and
 * read through getters. The key package cannot be a Java field name, so it is mapped by annotation
 * onto packageX.
 */
package com.rentania.news.model.results;

import com.google.gson.annotations.SerializedName;
import com.rentania.news.model.BaseModel;

/**
 * Description:微信充值下单，data 为调起微信支付所需的参数
 */
public class ReChargeWxPrepareResults extends BaseModel {
    /**
     * code : 0
     * data : {"appid":"","mch_id":"","prepayid":"","nonce_str":"","timestamp":"1527819630","package":"Sign=WXPay","sign":""}
     * msg : 请求成功.
     */

    private int code;
    /**
     * Null until set, so callers check it before reading payment parameters.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * appid :
         * mch_id :
         * prepayid :
         * nonce_str :
         * timestamp : 1527819630
         * package : Sign=WXPay
         * sign :
         */

        private String appid;
        /**
         * Underscored names mirror the response keys, so the getters and setters keep the
         * underscores as well.
         */
        private String mch_id;
        private String prepayid;
        private String nonce_str;
        /**
         * A String, not a number, so the value is passed on exactly as received.
         */
        private String timestamp;
        /**
         * package is a Java keyword and cannot name a field, so Gson's SerializedName maps the
         * JSON key package onto packageX; getPackageX and setPackageX read and write that key's
         * value.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public void setMch_id(String mch_id) {
            this.mch_id = mch_id;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
