/*
 * Verifies the user's current phone number with an SMS code before letting them bind a new one.
 * The get-code button sends an SMS request for the cached mobile number, and the title-bar right
 * action submits the typed code. A true reply opens BindPhoneActivity. The button's countdown
 * survives leaving and reopening the screen through two static fields, written in onDestroy and
 * read in initbtnGetCode. The screen closes itself when the bind-list refresh event arrives.
 */
package com.rentania.news.ui.personalcenter.settings;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.model.request.SmsCodeParams;
import com.rentania.news.model.request.ValidOldPhoneParams;
import com.rentania.news.model.results.ValidOldPhoneResults;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.ClearEditText;
import com.rentania.news.widget.CountDownButton;
import com.rentania.news.widget.CustomTitlebar;

import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 类说明：验证原手机
 *
 */

public class ValidatePhoneActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.tv_section)
    TextView tvSection;
    @BindView(R.id.tv_validate_code)
    TextView tvValidateCode;
    @BindView(R.id.cet_validate_code)
    ClearEditText cetValidateCode;
    @BindView(R.id.btn_get_code)
    CountDownButton btnGetCode;

    private String validateCode = "";//原手机验证码
    /**
     * Static, so the values outlive the activity and are shared by every instance. previousTime is
     * the wall-clock time at the last destroy, and currTimeNum is the seconds left on the button
     * at that moment; both at zero means no countdown is pending.
     */
    private static long previousTime = 0;//初始化时间
    private static int currTimeNum = 0;//当前剩余时间

    public static void launch(Activity context) {
        Router.newIntent(context).to(ValidatePhoneActivity.class).data(new Bundle()).launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    public void initView() {
        initbtnGetCode();
        if (!Utils.isEmpty(App.userInfo)) {
            // Formats the cached mobile, parsed as a long, into the section string; this is
            // skipped when no user info is cached.
            tvSection.setText(String.format(ResUtil.getString(R.string.user_valid_phone_section), Long.valueOf(App.userInfo.getData().getUserInfo().getMobile())));
        }
        validateCode = cetValidateCode.getText().toString();
    }

    /**
     * Resumes a countdown left over from a previous visit. Example: destroyed with 45s showing and
     * reopened 10 s later gives seconds = 10 and 45 - 10 = 35, so the timer restarts for 35000 ms,
     * ticking each second, and the button is disabled. With both statics at zero, or once the
     * remaining time has run out, the difference is not positive and the button is enabled.
     */
    private void initbtnGetCode() {
        long currTime = System.currentTimeMillis();//当前时间
        long seconds = (currTime - previousTime) / 1000;//时间差  换算成秒为单位

        //上次时间剩余时间
        if (currTimeNum - seconds > 0) {
            btnGetCode.startCountDownTimer((currTimeNum - seconds) * 1000, 1000, "%ds");
            setbtnGetCodeDisabled();
        } else {
            setbtnGetCodeEnable();
        }
    }

    private void setbtnGetCodeEnable() {
        btnGetCode.setEnableCountDown(true);
        btnGetCode.setBackgroundResource(R.drawable.general_round_rectangle_enable_btn_bg);
        btnGetCode.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    private void setbtnGetCodeDisabled() {
        btnGetCode.setEnableCountDown(false);
        btnGetCode.setBackgroundResource(R.drawable.general_round_rectangle_btn_bg);
        btnGetCode.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    @Subscribe
    public void onEventMainThread(String type) {
        if (type.equals("EBUS_REFRESH_BIND_LIST")) {
            finish();
        }
    }

    private void validOldPhone() {
        // The request carries the code as typed plus the session ID; the reply comes back in
        // respSuccess as ValidOldPhoneResults.
        validOldPhone(BusinessUtils.getRequestBody(new ValidOldPhoneParams(new ValidOldPhoneParams.DataBean(cetValidateCode.getText().toString()), BusinessUtils.returnSessionID())));
    }

    @Override
    public void respSuccess(Object result) {
        super.respSuccess(result);
        if (result instanceof ValidOldPhoneResults) {
            if (Utils.getBoolean(((ValidOldPhoneResults) result).getData())) {
                BindPhoneActivity.launch(context);// 新号码
            } else {
                ViewUtils.toast(ResUtil.getString(R.string.user_msg_valid_code_error));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity销毁的时候记录倒计时的剩余时间
        String btnText = btnGetCode.getText().toString();//获得按钮上的文字
        if (btnText.equals(getResources().getString(R.string.login_btn_get_code)) || TextUtils.isEmpty(btnText)) {//如果倒计时已经完成（按钮上的文字为获取验证码时）
            currTimeNum = 0;
            previousTime = 0;
        } else {//否则记录已经过去的时间（当前剩余时间）
            currTimeNum = Integer.valueOf(btnText.substring(0, btnText.length() - 1));//获取按钮上剩余的时间
            previousTime = System.currentTimeMillis(); //获取当前时间
        }
    }

    @Override
    public void performAction(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
            case R.id.tv_nav_right:
                // Blank input is rejected locally with a toast, and no request is sent.
                if (Utils.isEmpty(cetValidateCode.getText().toString())) {
                    ViewUtils.toast(ResUtil.getString(R.string.user_msg_valid_code_empty));
                } else {
                    validOldPhone();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_validate_phone;
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String msg) {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        return null;
    }


    /**
     * Wired to the button by the binding class. Requests an SMS for the cached mobile, with type
     * value 1 and the session ID, through the inherited smsCode call.
     */
    @OnClick(R.id.btn_get_code)
    public void onViewClicked() {
        smsCode(BusinessUtils.getRequestBody(new SmsCodeParams(new SmsCodeParams.DataBean(App.userInfo.getData().getUserInfo().getMobile(), 1), BusinessUtils.returnSessionID())));
    }
}
