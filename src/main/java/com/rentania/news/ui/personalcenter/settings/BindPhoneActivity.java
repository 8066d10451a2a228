/*
 * Binds a phone number to the account. The phone field's length decides whether the get-code
 * button is enabled. Tapping that button sends an SMS code request. The title bar's right button
 * checks both fields and sends the bind request, and respSuccess then refreshes the stored user
 * info, posts a refresh event on the bus and closes the page. Three static fields carry the typed
 * number and the remaining countdown from onDestroy of one instance to initbtnGetCode of the next,
 * so reopening the page resumes the timer.
 */
package com.rentania.news.ui.personalcenter.settings;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.model.request.SmsCodeParams;
import com.rentania.news.model.request.UserBindParams;
import com.rentania.news.model.results.UserBindResults;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.RegexUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.ClearEditText;
import com.rentania.news.widget.CountDownButton;
import com.rentania.news.widget.CustomTitlebar;

/**
 * 设置-手机绑定界面
 */
public class BindPhoneActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.cet_phone)
    ClearEditText cetPhone;
    @BindView(R.id.btn_get_code)
    CountDownButton btnGetCode;
    @BindView(R.id.cet_validate_code)
    ClearEditText cetValidateCode;

    private String validateCode = "";
    private boolean isbtnGetCodeEnabled = false;
    /**
     * These fields are static, so they outlive the activity and are shared by every instance in
     * the process. onDestroy writes them and initbtnGetCode reads them.
     */
    private static  String currPhoneNum = "";
    private static int currTimeNum = 0;
    /**
     * Holds the wall-clock millis at which the saved seconds were recorded, or 0 when no countdown
     * was running.
     */
    private static long previousTime = 0;


    public static void launch(Activity mActivity) {
        Router.newIntent(mActivity)
                .to(BindPhoneActivity.class)
                .data(new Bundle())
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initbtnGetCode();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);

        cetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textChangedMethod(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                textChangedMethod(s);
            }
        });
    }


    // 绑定手机
    private void bindUserByType(String mobile, String code) {
        // Packs the number, the code, the constant 1 and the session id into a request body and
        // passes it to the request-body overload of bindUserByType.
        bindUserByType(BusinessUtils.getRequestBody(new UserBindParams(new UserBindParams.DataBean(mobile, code, 1), BusinessUtils.returnSessionID())));
    }

    @Override
    public void respSuccess(Object result) {
        super.respSuccess(result);
        // Only a bind result is handled here; any other result gets only the base handling.
        if (result instanceof UserBindResults) {
            BusinessUtils.bindUserReInitUserInfo((UserBindResults) result);
            BusProvider.getBus().post("EBUS_REFRESH_BIND_LIST");
            ViewUtils.toast(ResUtil.getString(R.string.user_msg_bind_success));
            finish();
        }
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String emptyContent) {

    }

    @Override
    public SimpleRecAdapter getAdapter() {
        return null;
    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void performAction(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_left: // 返回
                context.finish();
                break;
            case R.id.tv_nav_right: // 完成
                // An empty phone or code, a number that fails RegexUtils.checkMobile, or a code
                // shorter than 4 characters all get the same toast. For example, a 3-digit code
                // never reaches the server.
                if (Utils.isEmpty(cetPhone.getText()) || Utils.isEmpty(cetValidateCode.getText())
                        || !RegexUtils.checkMobile(cetPhone.getText().toString())
                        || cetValidateCode.getText().toString().length() < 4
                        ) {
                    ViewUtils.toast(ResUtil.getString(R.string.user_msg_code_phone_error));
                } else {
                    // 绑定手机
                    bindUserByType(cetPhone.getText().toString(), cetValidateCode.getText().toString());
                }
                break;
            case 0:
            default:
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 已输入的手机号
        if (!TextUtils.isEmpty(cetPhone.getText().toString())) {
            currPhoneNum = cetPhone.getText().toString();
        } else {
            currPhoneNum = "";
        }
        // 剩余时间(textView的时间)
        String userbtnGetCode = btnGetCode.getText().toString();
        // The default label or empty text means no countdown was running, so no time is carried
        // over.
        if (userbtnGetCode.equals(getResources().getString(R.string.login_btn_get_code)) || TextUtils.isEmpty(userbtnGetCode)) {
            currTimeNum = 0;
            previousTime = 0;
        } else {
            // The countdown text ends in one unit letter, as in the %ds format used below, so
            // dropping the last character leaves the seconds. For example, "45s" stores 45 along
            // with the current time.
            currTimeNum = Integer.valueOf(userbtnGetCode.substring(0, userbtnGetCode.length() - 1));
            previousTime = System.currentTimeMillis();
        }
    }

    private void textChangedMethod(Object text){
        if(Utils.isEmpty(text.toString())){
            currPhoneNum = "";
        }
        CharSequence str = btnGetCode.getText();
        // While the button shows anything other than its default label, a countdown is running,
        // and the button state is left alone until it ends.
        if ( !str.equals(getResources().getString(R.string.login_btn_get_code)) ) {  // 获取验证码按钮不是获取验证码则说明已开始倒计时
            return;
        }
        // Only the length is checked here, so any 11 characters enable the button. The RegexUtils
        // mobile check runs only when binding.
        if (Utils.isEmpty(text.toString()) || text.toString().length() != 11){ // 没有输入手机号
            setbtnGetCodeDisabled();
        } else {  // 输入了正确的手机号
            setbtnGetCodeEnable();
        }
    }


    /**
     * 初始化btnGetCode按钮状态
     */
    private void initbtnGetCode(){
        // Refills the number saved by an earlier instance and puts the cursor at its end.
        if (!TextUtils.isEmpty(currPhoneNum)) {
            cetPhone.setText(currPhoneNum);
            cetPhone.setSelection(currPhoneNum.length());
        }

        long currentTime = System.currentTimeMillis();
        // Resumes the saved countdown minus the whole seconds elapsed. For example, 45 seconds
        // saved 10 seconds ago restarts at 35000 ms with 1000 ms ticks. With nothing saved,
        // currTimeNum is 0, the difference is negative, and no timer starts.
        long displayedTime = (currentTime - previousTime)/1000;
        if((currTimeNum - displayedTime) > 0){
            btnGetCode.startCountDownTimer((currTimeNum - displayedTime)*1000, 1000, "%ds");
        }
    }


    /**
     * 获取验证码
     */
    private void getCodeValidate(){
        String phone = cetPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            setbtnGetCodeDisabled();
            ViewUtils.toast(getString(R.string.login_msg_no_phone));
            return;
        }
        btnGetCode.setEnableCountDown(true);// 开启countDown
        setbtnGetCodeEnable();
    }

    /**
     * 设置可用状态
     */
    private void setbtnGetCodeEnable(){
        // Enabling also turns on the button's countdown. The text is white in both states, so only
        // the background drawable tells them apart.
        isbtnGetCodeEnabled = true;
        btnGetCode.setEnableCountDown(true);// 开启countDown
        btnGetCode.setBackgroundResource(R.drawable.general_round_rectangle_enable_btn_bg);  // 设置Enable的样式
        btnGetCode.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * 设置不可用状态
     */
    private void setbtnGetCodeDisabled(){
        isbtnGetCodeEnabled = false;
        btnGetCode.setEnableCountDown(false);// 关闭countDown
        btnGetCode.setBackgroundResource(R.drawable.general_round_rectangle_btn_bg);
        btnGetCode.setTextColor(getResources().getColor(R.color.colorWhite));
    }


    // 获取短信验证码
    @OnClick(R.id.btn_get_code)
    public void onViewClicked() {
        // Sends the SMS code request for whatever is in the phone field, with the constant 1 and
        // the session id; no check is made in this method.
        smsCode(BusinessUtils.getRequestBody(new SmsCodeParams(new SmsCodeParams.DataBean(cetPhone.getText().toString(), 1), BusinessUtils.returnSessionID())));
    }
}
