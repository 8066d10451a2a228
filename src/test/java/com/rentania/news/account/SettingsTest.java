/*
 * Exercises the settings screens reached from a signed-in user's Me tab: account binding, phone
 * change, push switches, feedback, cache clearing, about, and logging out. settingsOf signs a
 * number in before launching, keeps the main screen in the main field and opens settings from the
 * Me tab. rowOpens taps a named row and returns the intent it started. Each test checks both what
 * the screens show and what the backend's store recorded, and it waits wherever a request finishes
 * in the background.
 */
package com.rentania.news.account;

import static com.rentania.news.AppTestSupport.backend;
import static com.rentania.news.AppTestSupport.signIn;
import static com.rentania.news.AppTestSupport.tapTab;
import static com.rentania.news.AppTestSupport.texts;
import static com.rentania.news.AppTestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.showedToast;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.app.service.MessageService;
import com.rentania.news.app.service.PushNotificationService;
import com.rentania.news.comm.Const;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.comm.CustomFinestWebView;
import com.rentania.news.ui.personalcenter.LoginActivity;
import com.rentania.news.ui.personalcenter.settings.AboutActivity;
import com.rentania.news.ui.personalcenter.settings.BindPhoneActivity;
import com.rentania.news.ui.personalcenter.settings.FeedbackActivity;
import com.rentania.news.ui.personalcenter.settings.PushSettingsActivity;
import com.rentania.news.ui.personalcenter.settings.SettingsAcitivity;
import com.rentania.news.ui.personalcenter.settings.UserBindActivity;
import com.rentania.news.ui.personalcenter.settings.ValidatePhoneActivity;
import com.rentania.news.utils.SPUtil;
import com.rentania.news.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AccountTest {

    /**
     * Set by settingsOf. The logout test reads it afterwards to check the Me tab's dot and its
     * name.
     */
    private MainActivity main;

    /** Signs the phone in, starts the app and opens settings from the Me tab. */
    private SettingsAcitivity settingsOf(String phone) {
        // Signing in comes before the launch, so the app starts already logged in.
        signIn(phone);
        main = keep(StartApp.launchToMain());
        tapTab(main, "我的");
        tap(meTab(main).findViewById(R.id.iv_settings));
        return open(SettingsAcitivity.class, next(main));
    }

    @Test
    public void changingThePhoneProvesTheOldNumberThenBindsTheNewOne() {
        UserBindActivity bind = open(UserBindActivity.class, rowOpens(settingsOf("13911110004"), "账号绑定"));
        // The four right-hand texts are the binding rows in order. Only the phone is bound, and it
        // is shown with its middle digits masked.
        assertEquals(asList("139****0004", "未绑定", "未绑定", "未绑定"), texts(bind, R.id.tv_right_txt));

        ValidatePhoneActivity validate = open(ValidatePhoneActivity.class, rowOpens(bind, "手机号"));
        assertEquals("为了您的账号安全，需要验证当前手机号 13911110004", text(validate, R.id.tv_section));
        tap(validate, R.id.btn_get_code);
        waitFor("code sent", () -> showedToast("验证码已发送"));
        type(validate, R.id.cet_validate_code, backend().smsCodeFor("13911110004"));
        // The title bar's right button submits the code. A correct code makes the validate screen
        // start the bind-phone screen after the check returns, so awaitNext waits for it.
        tapTitleRight(validate);

        BindPhoneActivity bindPhone = open(BindPhoneActivity.class, awaitNext(validate));
        type(bindPhone, R.id.cet_phone, "13911110005");
        tap(bindPhone, R.id.btn_get_code);
        // showedToast would already be true from the first code, so this wait watches for the
        // backend to record a code for the new number instead.
        waitFor("code sent to the new phone", () -> backend().smsCodeFor("13911110005") != null);
        type(bindPhone, R.id.cet_validate_code, backend().smsCodeFor("13911110005"));
        tapTitleRight(bindPhone);

        waitFor("bound", bindPhone::isFinishing);
        assertTrue(showedToast("绑定成功"));
        // A successful bind closes the bind screen and also the validate screen beneath it.
        assertTrue("the check screen closes too", validate.isFinishing());
        // The new number must reach the store, the in-memory user and the binding list, whose
        // first row refreshes to the new masked number.
        assertEquals("13911110005", backend().store().user(App.userInfo.getData().getUserInfo().getUserId()).mobile);
        assertEquals("13911110005", App.userInfo.getData().getUserInfo().getMobile());
        assertEquals("139****0005", texts(bind, R.id.tv_right_txt).get(0));
    }

    @Test
    public void unbindWeChatThenTheWeChatAndWeiboAnswersWhenBindingAgain() throws Exception {
        Store.User user = backend().store().createUser("13911110006");
        // The user is created with a WeChat binding and nickname before signing in, so the binding
        // list shows that nickname.
        user.wxbind = 1;
        user.wxnickname = "阿六的微信";
        UserBindActivity bind = open(UserBindActivity.class, rowOpens(settingsOf("13911110006"), "账号绑定"));
        assertEquals(asList("139****0006", "阿六的微信", "未绑定", "未绑定"), texts(bind, R.id.tv_right_txt));

        tapRow(bind, "微信");
        // Unbinding asks for confirmation, and confirm accepts the dialog that shows this message.
        confirm("解除绑定后将无法使用微信登录Rentania 财经，确定解除吗？");
        waitFor("unbound", () -> showedToast("解除绑定成功"));
        // The test holds the store's own user object, so the dropped binding shows up here without
        // another lookup.
        assertEquals(0, user.wxbind);
        assertEquals(asList("139****0006", "未绑定", "未绑定", "未绑定"), texts(bind, R.id.tv_right_txt));
        assertEquals(0, App.userInfo.getData().getUserInfo().getWxbind());

        tapRow(bind, "微信");
        // Once unbound, a tap asks WeChat to authorise, but nothing opens. The response is
        // therefore delivered to WXEntryActivity by hand, and the backend refuses this bind type.
        assertNull("the WeChat SDK found no WeChat to open", next(bind));
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "wx-auth-code";
        Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().get().onResp(granted);
        waitFor("the stand-in's answer to a WeChat bind", () -> showedToast("不支持的绑定方式"));
        tapRow(bind, "微博");
        assertEquals("Weibo is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushSwitchesAreReadFromTheStandInAndEachTapIsSaved() {
        SettingsAcitivity settings = settingsOf("13911110007");
        PushSettingsActivity push = open(PushSettingsActivity.class, rowOpens(settings, "推送设置"));
        // A new user's six switches all start on.
        waitFor("switches read", () -> checked(push).equals(asList(true, true, true, true, true, true)));

        // Tapping the news and research rows turns off the fourth and sixth switches, and each
        // change is sent to the backend.
        tapRow(push, "资讯");
        tapRow(push, "研报");
        waitFor("saved", () -> backend().store().userByMobile("13911110007").push.research == 0);
        Store.PushSettings saved = backend().store().userByMobile("13911110007").push;
        // The stored fields are listed in the same order as the switches on screen, so both lists
        // have 0/false in the same two places.
        assertEquals(asList(1, 1, 1, 0, 1, 0), asList(saved.one, saved.important, saved.diaoyan, saved.news, saved.announce, saved.research));
        assertEquals(asList(true, true, true, false, true, false), checked(push));

        // A second push screen reads the switches from the backend again. This shows that the taps
        // were stored and not just kept on the first screen.
        PushSettingsActivity again = open(PushSettingsActivity.class, rowOpens(settings, "推送设置"));
        waitFor("read back", () -> checked(again).equals(asList(true, true, true, false, true, false)));
    }

    /** The shown push switches, on or off. */
    private static List<Boolean> checked(Activity activity) {
        // Collects the checked state of each shown CompoundButton, in the order all() returns
        // them.
        List<Boolean> states = new ArrayList<>();
        for (CompoundButton s : all(activity.getWindow().getDecorView(), CompoundButton.class)) {
            states.add(s.isChecked());
        }
        return states;
    }

    @Test
    public void feedbackIsSentAndKeptByTheStandIn() {
        FeedbackActivity feedback = open(FeedbackActivity.class, rowOpens(settingsOf("13911110008"), "意见反馈"));
        type(feedback, R.id.edt_content, "希望增加夜间模式");
        tapTitleRight(feedback);

        waitFor("sent", feedback::isFinishing);
        assertTrue(showedToast("反馈成功，感谢您的宝贵意见"));
        // The newest feedback is the last entry in the store's list.
        Store.Feedback last = backend().store().feedbacks().get(backend().store().feedbacks().size() - 1);
        assertEquals("希望增加夜间模式", last.content);
        assertEquals(backend().store().userByMobile("13911110008").id, last.userId);
    }

    @Test
    public void clearCacheThenAboutShowsTheVersionAndOpensTheAgreementPage() throws Exception {
        SettingsAcitivity settings = settingsOf("13911110009");
        // A file inside a subdirectory of the cache dir must be gone after clearing.
        File cached = new File(settings.getCacheDir(), "images/avatar.png");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        tapRow(settings, "清除缓存");
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        AboutActivity about = open(AboutActivity.class, rowOpens(settings, "关于我们"));
        assertEquals("V1.0", text(about, R.id.tv_app_version));
        tap(about, R.id.rl_agreement);
        CustomFinestWebView page = open(CustomFinestWebView.class, next(about));
        WebView web = all(page.getWindow().getDecorView(), WebView.class).get(0);
        // The agreement row opens the web screen on the agreement URL. That same URL is then
        // fetched over the network with OkHttp to check that it serves the agreement page.
        assertEquals(Const.WEB_PAGE_AGREEMENT, shadowOf(web).getLastLoadedUrl());
        String html = new OkHttpClient().newCall(new Request.Builder().url(Const.WEB_PAGE_AGREEMENT).build()).execute().body().string();
        assertTrue(html, html.contains("<title>用户协议</title>"));
    }

    @Test
    public void logOutClearsTheLoginAndTheMarksAndReturnsToTheLoginScreen() {
        SettingsAcitivity settings = settingsOf("13911110010");
        // Plants state that logout must clear: a company id in the static list, a saved
        // optional-news push tag, and the unread dot on the last bottom tab, which is the Me tab.
        MainActivity.companyIDNewsList.add(1);
        SPUtil.put("PUSH_TYPE_OPTIONAL_NEWS_TAG", "[1]");
        MainActivity.navigationController.setHasMessage(MainActivity.navigationController.getItemCount() - 1, true);
        assertTrue(dotOn(main, "我的"));

        tap(AppTestSupport.row(settings.getWindow().getDecorView(), R.id.tv_btn_name, "退出登录"));
        confirm("确定要退出登录吗？");

        // started asserts that the next started intent is for the login screen.
        started(settings, LoginActivity.class);
        assertNull(App.userInfo);
        assertEquals("", SPUtil.getString("saveLoginUserData", ""));
        assertEquals("", SPUtil.getString("PUSH_TYPE_OPTIONAL_NEWS_TAG", ""));
        assertTrue(MainActivity.companyIDNewsList.isEmpty());
        assertFalse(dotOn(main, "我的"));
        List<String> stopped = new ArrayList<>();
        // Drains every stopped-service intent Robolectric recorded. The message and push
        // notification services must both be among them.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
            stopped.add(i.getComponent().getClassName());
        }
        assertTrue(stopped.toString(), stopped.containsAll(asList(MessageService.class.getName(), PushNotificationService.class.getName())));
        assertEquals("点击登录", meName(main));
        // After logout, settings keeps its five menu rows and no longer shows the logout button.
        assertEquals(asList("账号绑定", "推送设置", "意见反馈", "清除缓存", "关于我们"), texts(settings, R.id.tv_menu_name));
        assertTrue(texts(settings, R.id.tv_btn_name).isEmpty());
    }

    /** Taps the row and returns what it opened. */
    private static Intent rowOpens(Activity activity, String row) {
        tapRow(activity, row);
        return next(activity);
    }

    @Test
    public void phoneChangeRefusesAnEmptyCodeAWrongCodeAndABadNumber() {
        SettingsAcitivity settings = settingsOf("13911110011");
        UserBindActivity bind = open(UserBindActivity.class, rowOpens(settings, "账号绑定"));
        ValidatePhoneActivity validate = open(ValidatePhoneActivity.class, rowOpens(bind, "手机号"));
        tapTitleRight(validate);
        // Submitting with an empty code field is refused at once with this message.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        tap(validate, R.id.btn_get_code);
        waitFor("code sent", () -> showedToast("验证码已发送"));
        String code = backend().smsCodeFor("13911110011");
        type(validate, R.id.cet_validate_code, code.equals("000000") ? "111111" : "000000");
        tapTitleRight(validate);
        waitFor("refused", () -> showedToast("验证码错误"));
        // A wrong code leaves the validate screen open with nothing started. The right code is
        // then accepted on the same screen.
        assertNull("stays to try again", next(validate));
        type(validate, R.id.cet_validate_code, code);
        tapTitleRight(validate);

        BindPhoneActivity bindPhone = open(BindPhoneActivity.class, awaitNext(validate));
        type(bindPhone, R.id.cet_phone, "1391111");
        type(bindPhone, R.id.cet_validate_code, "123456");
        tapTitleRight(bindPhone);
        // A seven-digit number makes the bind screen refuse at once with a message that covers
        // both fields.
        assertEquals("手机号码或验证码有误", ShadowToast.getTextOfLatestToast());

    }
}
