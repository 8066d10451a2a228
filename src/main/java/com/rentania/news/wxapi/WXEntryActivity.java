package com.rentania.news.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.droidlover.xdroidmvp.event.BusProvider;

import com.rentania.news.R;
import com.rentania.news.comm.Const;
import com.rentania.news.model.transmit.WeiXinTransmit;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.ViewUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页面：WeChat opens <package>.wxapi.WXEntryActivity with the result of an authorisation
 * (SendAuth) or a share (SendMessageToWX). An authorisation code is posted on the bus as
 * WeiXinTransmit, where LoginActivity and UserBindActivity wait for it; a share result is shown
 * as a toast. The page has no layout and closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Const.PAY_WEIXIN_APP_ID, true);
        // handleIntent calls onReq/onResp for a WeChat intent; anything else leaves the page open,
        // so it is closed here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() would keep returning the intent that first created the page
        // when WeChat reuses it for a later result.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that WeChat starts are not served here; the page only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // 授权登录/绑定：只有成功时才把 code 交给订阅者
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                BusProvider.getBus().post(new WeiXinTransmit(((SendAuth.Resp) resp).code));
            }
        } else if (resp instanceof SendMessageToWX.Resp) {
            // 分享结果
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ViewUtils.toast(ResUtil.getString(R.string.share_success));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ViewUtils.toast(ResUtil.getString(R.string.share_cancel));
                    break;
                // Every other code (denied, failed, unsupported) counts as a failed share.
                default:
                    ViewUtils.toast(ResUtil.getString(R.string.share_fail));
                    break;
            }
        }
        // Reached for every response type, including ones matched by neither branch, so the page
        // never stays open.
        finish();
    }
}
