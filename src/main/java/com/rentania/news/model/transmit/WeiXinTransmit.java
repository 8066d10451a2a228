package com.rentania.news.model.transmit;

import com.rentania.news.model.BaseModel;

import java.io.Serializable;

/**
 * Bus event posted by the WeChat callback activity when an authorization succeeds. code is the
 * SendAuth code that the login and bind pages send to the server.
 */
public class WeiXinTransmit extends BaseModel implements Serializable {

    private static final long serialVersionUID = -7719021856343320145L;

    private String code;   //微信授权code

    /**
     * The authorization code is fixed here; the login and bind pages read it and send it to the
     * server.
     */
    public WeiXinTransmit(String code) {
        super();
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
