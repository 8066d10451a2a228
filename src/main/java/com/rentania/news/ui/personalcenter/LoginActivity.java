/*
 * Runs the login screen. Users sign in with a phone number plus a six-character SMS code, or
 * through WeChat, QQ or Weibo, and every path ends in loginForRequest, which sends a LoginParams
 * body tagged with a type number. Text watchers and the agreement checkbox keep the get-code and
 * login buttons in step with the rules: a phone must be 11 characters and pass
 * RegexUtils.checkMobile, and a code must be exactly 6. Static fields carry the typed phone and
 * the remaining countdown from onDestroy into the next instance's initbtnGetCode.
 */
package com.rentania.news.ui.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;

import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.UserInfo;
import com.rentania.news.model.request.LoginParams;
import com.rentania.news.model.request.SmsCodeParams;
import com.rentania.news.model.results.LoginResults;
import com.rentania.news.model.transmit.WeiXinTransmit;
import com.rentania.news.router.Router;
import com.rentania.news.ui.base.BaseActivity;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.comm.TencentLoginCallBack;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.RegexUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.ClearEditText;
import com.rentania.news.widget.CountDownButton;
import com.rentania.news.widget.CustomTitlebar;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BasePagerActivity implements CustomTitlebar.TitleBarOnClickListener {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.cet_phone)
    ClearEditText cetPhone;
    @BindView(R.id.btn_get_code)
    CountDownButton btnGetCode;
    @BindView(R.id.cet_validate_code)
    ClearEditText cetValidateCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    private boolean isbtnGetCodeEnabled = false;//判断验证码按钮是否可以点击，true可
    private String validateCode = "";//当前输入的验证码
    /**
     * Starts true, and only checkAgreement flips it; every path that enables the login button
     * requires it.
     */
    private boolean isAgree = true;//是否同意用户协议
    @BindView(R.id.iv_back)
    CustomTitlebar ctNav;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_tencent)
    ImageView ivTencent;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;

    /**
     * These three are static, so they outlive the activity instance: onDestroy writes them and the
     * next instance's initbtnGetCode reads them, letting the phone and a running countdown survive
     * leaving and reopening the screen within the same process.
     */
    private static int currTimeNum = 0;//离开页面时倒计时剩余的秒数
    private static long previousTime = 0;//离开页面的时间
    private static String currPhoneNum = "";//之前输入的手机号
    private UserInfo userInfo;

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Static and replaced on each QQ tap; the QQ callback and onActivityResult read this same
     * instance, so they must follow the tap that created it.
     */
    public static Tencent mTencent;
    /**
     * Kept as a field so onActivityResult can forward non-QQ results to the handler created by the
     * last Weibo tap.
     */
    private SsoHandler mSsoHandler;

    /**
     * Opens this screen with an empty Bundle; nothing is read from the intent.
     */
    public static void launch(Activity context) {
        Router
                .newIntent(context)
                .to(LoginActivity.class)
                .data(new Bundle())
                .launch();
    }

    @Override
    public void bindEvent() {
        ctNav.setAction(this);
        cetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textChangedMethod(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textChangedMethod(s);
            }
        });

        cetValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textChangedMethodForValidateCode(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initbtnGetCode();
    }

    public void initView() {
        // Must come first: bindEvent and everything below use the bound view fields, which are
        // null until this call.
        ButterKnife.bind(this);
        this.bindEvent();
        controlUI();
        // The watchers are attached before this setText, so restoring App.lastPhone also runs
        // textChangedMethod.
        if (!Utils.isEmpty(App.lastPhone)) {
            cetPhone.setText(App.lastPhone);
        }
        //读取当前输入的验证码
        validateCode = cetValidateCode.getText().toString();
        // Same rules as the watchers. Login needs a valid phone, a six-character code and
        // agreement. The get-code button is enabled only for a valid phone and is left as it is
        // otherwise.
        if (Utils.isEmpty(cetPhone.getText().toString()) || cetPhone.getText().toString().length() != 11 || !RegexUtils.checkMobile(cetPhone.getText().toString())) {
            setLoginBtnDisabled();
        } else {
            if (Utils.isEmpty(validateCode) || validateCode.length() != 6 || !isAgree) {
                setLoginBtnDisabled();
            } else {
                setLoginBtnEnable();
            }
            setbtnGetCodeEnable();
        }
    }

    private void controlUI() {
        // Example: on a 1920-pixel-tall screen where dip2px(context, 90) returns 270, rlParent
        // becomes 1650 pixels high.
        int screenHeight = ViewUtils.getScreenHeight(this);
        rlParent.getLayoutParams().height = screenHeight - ViewUtils.dip2px(context, 90);
        // The params are set back so the layout picks up the changed height.
        rlParent.setLayoutParams(rlParent.getLayoutParams());
    }

    /**
     * @param s 手机号对输入框手机号判断
     */
    private void textChangedMethod(Object s) {
        // An emptied field clears the saved phone, even while a countdown is showing.
        if (Utils.isEmpty(s.toString())) {
            currPhoneNum = "";
        }
        // While the button shows anything other than its default label (a countdown), typing
        // leaves both buttons untouched.
        if (!btnGetCode.getText().equals(getResources().getString(R.string.login_btn_get_code))) {
            return;
        }
        if (Utils.isEmpty(s.toString()) || s.toString().length() != 11 || !RegexUtils.checkMobile(s.toString())) {
            setbtnGetCodeDisabled();
            setLoginBtnDisabled();
        } else {
            setbtnGetCodeEnable();
            // A valid phone does not disable login here; the button is only enabled when the code
            // and agreement also pass.
            if (!Utils.isEmpty(validateCode) && validateCode.length() == 6 && isAgree) {
                setLoginBtnEnable();
            }
        }
    }

    private void initbtnGetCode() {
        // Setting the text also runs the phone watcher, and the cursor is moved to the end.
        if (!TextUtils.isEmpty(currPhoneNum)) {
            cetPhone.setText(currPhoneNum);
            cetPhone.setSelection(currPhoneNum.length());
        }
        long currMillis = System.currentTimeMillis();
        // Example: onDestroy saved 45 seconds, and the screen reopens 10 seconds later.
        // spaceSecond is 10, so the countdown restarts at 35000 ms, ticking every 1000 ms. After
        // 50 seconds the difference is -5 and no countdown starts.
        long spaceTime = currMillis - previousTime;

        long spaceSecond = spaceTime / 1000;
        // With nothing saved, currTimeNum is 0, so the difference is never positive and no
        // countdown starts.
        if ((currTimeNum - spaceSecond) > 0) {
            btnGetCode.startCountDownTimer((currTimeNum - spaceSecond) * 1000, 1000, "%ds");
        }
    }


    /**
     * 验证网络获取验证码按钮点击激活状态
     */
    private void getCodeValidate() {
        // Only sets the button state. The toasts that explain a refused number are shown by the
        // caller.
        String phoneNum = cetPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            setbtnGetCodeDisabled();
            return;
        }
        if (phoneNum.length() != 11 || !RegexUtils.checkMobile(phoneNum)) {
            setbtnGetCodeDisabled();
            return;
        }
        btnGetCode.setEnableCountDown(true);
        setbtnGetCodeEnable();
    }

    private void setbtnGetCodeEnable() {
        // Differs from setbtnGetCodeDisabled only in the flag, the countdown switch and the
        // background; the text is white in both states.
        isbtnGetCodeEnabled = true;
        btnGetCode.setEnableCountDown(true);
        btnGetCode.setBackgroundResource(R.drawable.general_round_rectangle_enable_btn_bg);
        btnGetCode.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    private void setbtnGetCodeDisabled() {
        isbtnGetCodeEnabled = false;
        btnGetCode.setEnableCountDown(false);
        btnGetCode.setBackgroundResource(R.drawable.general_round_rectangle_btn_bg);
        btnGetCode.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * @param s 验证码判断
     */
    private void textChangedMethodForValidateCode(Object s) {
        // Stores the code for textChangedMethod, which reads validateCode instead of the field's
        // text.
        validateCode = s.toString();
        if (Utils.isEmpty(s.toString()) || s.toString().length() != 6) {
            setLoginBtnDisabled();
        } else {
            if (Utils.isEmpty(cetPhone.getText().toString()) || cetPhone.getText().toString().length() != 11 || !RegexUtils.checkMobile(cetPhone.getText().toString())) {
                setLoginBtnDisabled();
            } else {
                if (isAgree) {
                    setLoginBtnEnable();
                }
            }
        }
    }

    private void setLoginBtnDisabled() {
        // Clearing the clickable flag is what keeps taps from reaching btn_login while the fields
        // are invalid.
        btnLogin.setBackgroundResource(R.drawable.bg_round_login_disabled_btn);
        btnLogin.setTextColor(ResUtil.getColor(R.color.colorWhite));
        btnLogin.setClickable(false);
    }

    /**
     * 登录按钮可点击状态
     */
    private void setLoginBtnEnable() {
        btnLogin.setBackgroundResource(R.drawable.touch_btn_part);
        btnLogin.setTextColor(ResUtil.getColor(R.color.colorWhite));
        btnLogin.setClickable(true);
    }

    /**
     * 更改用户协议的状态，并判断登录按钮是否能够点击
     */
    private void checkAgreement() {
        // Ticking re-checks both inputs directly from their fields. Unticking always disables
        // login, whatever was typed.
        if (!isAgree) {
            isAgree = true;
            ivCheck.setImageResource(R.mipmap.ic_check_active);

            if (!Utils.isEmpty(cetValidateCode.getText().toString()) && cetValidateCode.getText().toString().length() == 6 && isAgree
                    && !Utils.isEmpty(cetPhone.getText().toString()) && cetPhone.getText().toString().length() == 11 && RegexUtils.checkMobile(cetPhone.getText().toString())) {
                setLoginBtnEnable();
            }
        } else {
            isAgree = false;
            ivCheck.setImageResource(R.mipmap.ic_check_normal);
            setLoginBtnDisabled();
        }
    }

    /**
     * cet_phone, cet_validate_code, iv_back and v_divider_phone are bound here but have no case in
     * the switch below, so clicking them does nothing.
     */
    @OnClick({R.id.cet_phone, R.id.v_divider_phone, R.id.btn_get_code, R.id.cet_validate_code, R.id.btn_login, R.id.iv_check, R.id.tv_agreement, R.id.iv_back, R.id.iv_wechat, R.id.iv_tencent, R.id.iv_weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // showLoading runs before the QQ SDK is called. The result comes back through
            // onActivityResult and the TencentLoginCallBack.
            case R.id.iv_tencent:
                showLoading(context);
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
                BusinessUtils.qqAuthLogin((BaseActivity) context, mTencent, getTencentLoginCallBack());
                break;
            // getCodeValidate sets the button state; the toasts below tell why a number is refused.
            case R.id.btn_get_code:
                getCodeValidate();
                if (Utils.isEmpty(cetPhone.getText().toString())) {
                    ViewUtils.toast(ResUtil.getString(R.string.msg_no_phone));
                    return;
                }
                if (cetPhone.getText().toString().length() != 11 || !RegexUtils.checkMobile(cetPhone.getText().toString())) {
                    ViewUtils.toast(ResUtil.getString(R.string.msg_error_phone));
                    return;
                }
                // The typed phone and the number 2 go into the SMS request together with the
                // session id from BusinessUtils.
                SmsCodeParams.DataBean smsCodeData = new SmsCodeParams.DataBean(cetPhone.getText().toString(), 2);
                smsCode(BusinessUtils.getRequestBody(new SmsCodeParams(smsCodeData, BusinessUtils.returnSessionID())));
                break;
            case R.id.btn_login:
                // Only emptiness is checked here. Length, phone validity and agreement are
                // enforced by the button's clickable state, and the phone itself is read in
                // loginForRequest.
                if (Utils.isEmpty(cetValidateCode.getText().toString())) {
                    ViewUtils.toast(ResUtil.getString(R.string.msg_error_valid_code));
                    return;
                }
                loginForRequest(cetValidateCode.getText().toString(), 1);
                break;
            case R.id.iv_check:
                checkAgreement();
                break;
            case R.id.tv_agreement:
                BusinessUtils.intoWebViewByUrl(context, ResUtil.getString(R.string.nav_user_agreement), Const.WEB_PAGE_AGREEMENT);
                break;
            case R.id.iv_wechat:
                // The WeChat result is handled as a WeiXinTransmit event in onEventMainThread, not
                // through onActivityResult.
                BusinessUtils.wxAuthorization(context);
                break;
            case R.id.iv_weibo:
                // A fresh SsoHandler is created on every tap and kept so onActivityResult can pass
                // results to it.
                mSsoHandler = new SsoHandler(context);
                BusinessUtils.weiboAuthLogin(mSsoHandler);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // QQ 登录回调的请求码
        if (requestCode == 11101
                || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data,
                    BusinessUtils.getLoginListener((BaseActivity) context, mTencent, getTencentLoginCallBack()));
        } else if (!Utils.isEmpty(mSsoHandler)) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @NonNull
    private TencentLoginCallBack getTencentLoginCallBack() {
        // Turns the QQ response into a login code through the shared mTencent and logs in with
        // type 3.
        return bean -> loginForRequest(BusinessUtils.getQQLoginCode(mTencent, bean), 3);
    }

    /**
     * Only type 1 (phone login) sends the phone as key; types 2, 3 and 5 send an empty key.
     * Example: code "123456" by phone gives DataBean(phone, "123456", 1).
     */
    private void loginForRequest(String code, int type) {
        String key = "";
        if (type == 1) {
            key = cetPhone.getText().toString();
        }
        LoginParams.DataBean dataBean = new LoginParams.DataBean(key, code, type);
        login(BusinessUtils.getRequestBody(new LoginParams(dataBean)));
    }

    @Subscribe
    public void onEventMainThread(Object event) {
        // A WeiXinTransmit logs in with type 2 and an Oauth2AccessToken with type 5. Any other
        // event object is ignored.
        if (event instanceof WeiXinTransmit) {
            loginForRequest((((WeiXinTransmit) event)).getCode(), 2);
        } else if (event instanceof Oauth2AccessToken) {
            loginForRequest(BusinessUtils.getWeiboLoginCode(((Oauth2AccessToken) event)), 5);
        }
    }

    @Override
    public void respSuccess(Object data) {
        // The user info is stored before the success event is posted, so subscribers see it. The
        // screen is finished before the message service is started with the same context.
        super.respSuccess(data);
        if (data instanceof LoginResults) {
            BusinessUtils.initUserInfo(((LoginResults) data));
            BusProvider.getBus().post("EBUS_LOGIN_SUCCESS");
            context.finish();
            App.initMessageService(context);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Saves the phone for the next instance; an empty field clears it.
        if (!TextUtils.isEmpty(cetPhone.getText().toString())) {
            currPhoneNum = cetPhone.getText().toString();
        } else {
            currPhoneNum = "";
        }
        String textTemp = btnGetCode.getText().toString();

        // The default label means no countdown is running, so nothing is carried over.
        if (textTemp.equals(getResources().getString(R.string.login_btn_get_code))) {
            currTimeNum = 0;
            previousTime = 0;
            return;
        }
        if (!TextUtils.isEmpty(textTemp)) {
            // Drops the last character, matching the "%ds" format used in initbtnGetCode. For
            // example, "45s" becomes 45, stamped with the current time.
            textTemp = textTemp.substring(0, textTemp.length() - 1);
            currTimeNum = Integer.valueOf(textTemp);
            previousTime = System.currentTimeMillis();
        } else {
            currTimeNum = 0;
            previousTime = 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void performAction(View iview) {
        // Only the left navigation icon is handled, and it closes the screen.
        switch (iview.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String msg) {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public SimpleRecAdapter getAdapter() {
        return null;
    }
}
