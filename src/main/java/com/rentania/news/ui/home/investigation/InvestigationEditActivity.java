/*
 * Shows the details of one investigation handed over through the launching intent, lets the user
 * type two answers with live character counts, and sends both as an entrustment request. The data
 * flows in this order: launch stores an InvestigationTransmit in the intent under TAG, and
 * initData reads it back and fills the header views. bindEvent wires the title bar and the two
 * text watchers. The button click sends the cleaned answers through investigationOfentrustment.
 * respSuccess closes the page once an InvestigationOfentrustmentResults arrives. initData calls
 * getters on the transmit without a null check, so the activity must be started with that extra
 * present.
 */
package com.rentania.news.ui.home.investigation;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.model.request.InvestigationOfentrustmentParams;
import com.rentania.news.model.results.InvestigationOfentrustmentResults;
import com.rentania.news.model.transmit.InvestigationTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

public class InvestigationEditActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    /**
     * Used as the intent extra key by both launch and initData, so the two sides must keep using
     * the same constant or the transmit is lost.
     */
    private static final String TAG = "InvestigationEditActivi";

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_investigation_object)
    TextView tvInvestigationObject;
    @BindView(R.id.tv_investigation_date)
    TextView tvInvestigationDate;
    @BindView(R.id.tv_investigation_address)
    TextView tvInvestigationAddress;
    @BindView(R.id.tv_first_txt_count)
    TextView tvFirstTxtCount;
    @BindView(R.id.edt_first_answer)
    EditText edtFirstAnswer;
    @BindView(R.id.edt_second_answer)
    EditText edtSecondAnswer;
    @BindView(R.id.tv_second_txt_count)
    TextView tvSecondTxtCount;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rbtn_entrustment_investigation)
    RadiusButton rbtnEntrustmentInvestigation;

    /**
     * Stays null until initData runs; investigationOfentrustment later reads the investigation ID
     * from it.
     */
    private InvestigationTransmit investigationTransmit =null;
    /**
     * 启动此类
     *
     * @param mContext
     * @param investigationTransmit
     */
    public static void launch(Activity mContext, InvestigationTransmit investigationTransmit) {

        // The transmit object travels as a Serializable extra, so the activity receives a
        // deserialized instance rather than the caller's object.
        Router.newIntent(mContext)
                .to(InvestigationEditActivity.class)
                .putSerializable(TAG, investigationTransmit)
                .launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();

        // Routes title bar clicks to performAction below.
        ctNav.setAction(this);

        edtFirstAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rewrites the counter on every edit as the current length followed by the suffix
                // string, so typing the twelfth character shows "12" plus the suffix.
                tvFirstTxtCount.setText(s.length() + ResUtil.getString(R.string.home_investigation_mult_input_count));
                // The watcher never trims the text. The toast fires only when the length lands
                // exactly on 200, so one paste that jumps from 150 to 250 characters shows no
                // toast.
                if(200 == s.length()){
                    ViewUtils.toast(ResUtil.getString(R.string.home_msg_introduction_edit_page_txt_too_much));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirrors the first watcher for the second answer and its counter, with the same exact-200
        // check.
        edtSecondAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvSecondTxtCount.setText(s.length() + ResUtil.getString(R.string.home_investigation_mult_input_count));
                if(200 == s.length()){
                    ViewUtils.toast(ResUtil.getString(R.string.home_msg_introduction_edit_page_txt_too_much));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        investigationTransmit = (InvestigationTransmit) getIntent().getSerializableExtra(TAG);
        // Loads the company logo from the network with the shared default loader options.
        ILFactory.getLoader().loadNet(ivAvatar,investigationTransmit.getCompanyLogo(),BusinessUtils.getLoaderNormalOptions());
        tvCompanyName.setText(investigationTransmit.getCompanyName());
        tvInvestigationObject.setText(investigationTransmit.getInvestigationObject());
        tvInvestigationAddress.setText(investigationTransmit.getInvestigationAddress());
        tvInvestigationDate.setText(investigationTransmit.getInvestigationDate());
        // The fee text is the fixed amount "1000" plus the currency string; it does not come from
        // the transmit.
        tvPay.setText("1000" + ResUtil.getString(R.string.home_money));
        // The watchers fire only on changes, so the counters are seeded here. With empty fields
        // each shows "0" plus the suffix.
        tvFirstTxtCount.setText(edtFirstAnswer.getText().toString().length() + ResUtil.getString(R.string.home_investigation_mult_input_count));
        tvSecondTxtCount.setText(edtSecondAnswer.getText().toString().length() + ResUtil.getString(R.string.home_investigation_mult_input_count));
    }


    /**
     * 发送委托调查请求
     */
    private void investigationOfentrustment(String first ,String second) {
        // Packs the investigation ID and the two answers together with the session ID. That body
        // goes to the one-argument overload, and the reply is handled in respSuccess.
        InvestigationOfentrustmentParams investigationOfentrustmentParams =
                new InvestigationOfentrustmentParams(new InvestigationOfentrustmentParams.DataBean(investigationTransmit.getInvestigationID(),first,second), BusinessUtils.returnSessionID());


        investigationOfentrustment(BusinessUtils.getRequestBody(investigationOfentrustmentParams));
    }

    @Override
    public void respSuccess(Object data) {
        // The base class handles the reply first; only an InvestigationOfentrustmentResults
        // triggers the toast and finish below.
        super.respSuccess(data);
        // The questions were sent: the user is told so and the page closes.
        if (data instanceof InvestigationOfentrustmentResults) {
            ViewUtils.toast(ResUtil.getString(R.string.home_msg_investigation_entrust_success));
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_investigation_edit;
    }

    /**
     * The page shows no list, so there is no adapter to supply.
     */
    @Override
    public SimpleRecAdapter getAdapter() {
        return null;
    }

    /**
     * The error, empty and bottom layout hooks do nothing on this page.
     */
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
    public void performAction(View v) {
        // The left icon closes the page, and the right text opens the rules page on top of this
        // one.
        switch (v.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
            case R.id.tv_nav_right:
                //投资调查规则
                InvestigationRuleActivity.launch(context);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.rbtn_entrustment_investigation)
    public void onViewClicked(View view) {
        // Hides the keyboard first, then passes both answers through Utils.replaceSpecialStr
        // before building the request. Empty answers are sent as they are; nothing here checks
        // their length.
        switch (view.getId()) {
            case R.id.rbtn_entrustment_investigation:
                //委托调查
                ViewUtils.hideKeyboard(context);
                investigationOfentrustment(Utils.replaceSpecialStr(edtFirstAnswer.getText().toString()),Utils.replaceSpecialStr(edtSecondAnswer.getText().toString()));
                break;
            default:
                break;
        }
    }
}
