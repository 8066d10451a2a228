/*
 * Drives the login screen end to end under Robolectric. Each test starts the app at its main
 * screen, reaches login through the Me tab's avatar, and checks both the screen and the backend's
 * store. The SMS path requests a code, reads the code the backend issued for that number, signs
 * in, and then relaunches the app to check that the saved login is reloaded. QQ, Weibo and WeChat
 * are checked on a phone without those apps, and WeChat answers are fed straight into
 * WXEntryActivity. A failed attempt must leave App.userInfo null and must create no user.
 */
package com.rentania.news.account;

import static com.rentania.news.AppTestSupport.backend;
import static com.rentania.news.AppTestSupport.tapTab;
import static com.rentania.news.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.personalcenter.LoginActivity;
import com.rentania.news.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AccountTest {

    /** From the Me tab to the login screen, as a user who is not signed in gets there. */
    private static LoginActivity loginScreenFromMeTab(MainActivity main) {
        tapTab(main, "我的");
        // When no one is signed in, an avatar tap shows a please-log-in toast and starts the login
        // screen, and next(main) picks up that started intent.
        tap(meTab(main).findViewById(R.id.iv_avatar));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        return open(LoginActivity.class, next(main));
    }

    @Test
    public void phoneAndSmsCodeSignInWithTheAgreementBoxThenTheNextStartRestoresIt() {
        String phone = "13911110001";
        MainActivity main = keep(StartApp.launchToMain());
        LoginActivity login = loginScreenFromMeTab(main);

        type(login, R.id.cet_phone, phone);
        tap(login, R.id.btn_get_code);
        // The button becomes a countdown label at once. The toast confirming the send comes later
        // and asynchronously, which is why the next line waits for it.
        assertEquals("60s", text(login, R.id.btn_get_code));
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.cet_validate_code, backend().smsCodeFor(phone));
        assertTrue(login.findViewById(R.id.btn_login).isClickable());
        // Unticking the agreement box makes login unclickable even with both fields filled. The
        // second tap ticks it again so that the login tap goes through.
        tap(login, R.id.iv_check);
        assertFalse("unticked agreement blocks login", login.findViewById(R.id.btn_login).isClickable());
        tap(login, R.id.iv_check);
        tap(login, R.id.btn_login);

        waitFor("signed in", login::isFinishing);
        Store.User user = backend().store().userByMobile(phone);
        // The session id the app saved must belong to the same store user that the phone number
        // maps to.
        assertEquals(user.id, backend().store().userForSession(App.userInfo.getData().getSessionId()).id);
        waitFor("me tab shows the user", () -> "用户0001".equals(meName(main)));

        // After freshPhone the relaunched app must still hold this mobile number in App.userInfo,
        // so the login has to come from what the app saved.
        freshPhone();
        MainActivity restarted = keep(StartApp.launchToMain());
        assertEquals(phone, App.userInfo.getData().getUserInfo().getMobile());
        tapTab(restarted, "我的");
        waitFor("restored user shown", () -> "用户0001".equals(meName(restarted)));
    }

    @Test
    public void qqWeiboAndWeChatAnswersOnAPhoneWithoutThoseApps() throws Exception {
        LoginActivity login = loginScreenFromMeTab(keep(StartApp.launchToMain()));

        login.findViewById(R.id.iv_tencent).performClick();
        // The QQ tap shows a waiting dialog. Idling lets the QQ SDK's not-installed answer run,
        // and that answer dismisses the dialog.
        assertTrue("waiting for QQ", ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertFalse("QQ answered not installed", ShadowDialog.getLatestDialog().isShowing());
        tap(login, R.id.iv_weibo);
        assertEquals("Weibo is not installed", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.iv_wechat);
        // With no WeChat present nothing is started, so next(login) is null.
        assertNull("the WeChat SDK found no WeChat to open", next(login));

        // No WeChat app can call back, so WXEntryActivity is built directly and its onResp is
        // given hand-made SendAuth responses.
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().get();
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wx.onResp(cancelled);
        // The sleep and idle give any work caused by the cancel time to finish. The latest toast
        // is still Weibo's, which shows that nothing new was shown.
        Thread.sleep(300);
        idle();
        assertEquals("a cancelled authorisation sends nothing", "Weibo is not installed", ShadowToast.getTextOfLatestToast());
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "wx-auth-code";
        wx.onResp(granted);
        // The granted code reaches the backend, which refuses this login type. The user stays
        // signed out and the login screen stays open.
        waitFor("the stand-in's answer to a WeChat login", () -> "不支持的登录方式".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(App.userInfo);
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPhoneNumbersAndAWrongCodeAreRefusedWithTheirMessages() {
        LoginActivity login = loginScreenFromMeTab(keep(StartApp.launchToMain()));

        tap(login, R.id.btn_get_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // A number beginning with 12 fails the format check. The button keeps its label and the
        // backend records no code for it.
        type(login, R.id.cet_phone, "12911110002");
        tap(login, R.id.btn_get_code);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(login, R.id.btn_get_code));
        assertNull(backend().smsCodeFor("12911110002"));

        type(login, R.id.cet_phone, "13911110002");
        tap(login, R.id.btn_get_code);
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = backend().smsCodeFor("13911110002");
        // Types a six-digit code that differs from the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        type(login, R.id.cet_validate_code, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.btn_login);
        waitFor("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(App.userInfo);
        assertNull(backend().store().userByMobile("13911110002"));
    }
}
