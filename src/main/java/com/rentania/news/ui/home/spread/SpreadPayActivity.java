/*
 * Collects a promotion offer for one article: the amount per red packet, the number of packets and
 * up to three keywords, and shows the running total. Two text watchers keep oneShotMoney and
 * totalMoney current as the user types. The pay button checks those stored values and the keyword
 * fields, then sends the request with spreadArticle. On success respSuccess shows a message chosen
 * by the source page, closes the writing screen if one is open, posts a bus event and moves on to
 * the promotion center. The article arrives as the ArticleTransmit extra stored under TAG.
 */
package com.rentania.news.ui.home.spread;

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
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.model.request.ArticleSpreadParams;
import com.rentania.news.model.results.ArticleSpreadResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.home.article.ArticleTextActivity;
import com.rentania.news.ui.home.article.WriteBarActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.RadiusButton;

/**
 * 设置推广信息
 */
public class SpreadPayActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    public static final String TAG = "SpreadPayActivity";
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.edt_member_count)
    EditText edtMemberCount;
    @BindView(R.id.edt_must_input_key)
    EditText edtMustInputKey;
    @BindView(R.id.edt_select_input_key_one)
    EditText edtSelectInputKeyOne;
    @BindView(R.id.edt_select_input_key_two)
    EditText edtSelectInputKeyTwo;
    @BindView(R.id.tv_forget_keys)
    TextView tvForgetKeys;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rbtn_pay)
    RadiusButton rbtnPay;
    private ArticleTransmit articleTransmit;
    /**
     * Set only by the two text watchers; onViewClicked checks this stored value rather than
     * reading the field again.
     */
    private double oneShotMoney = 0.0; // 单次推广红包话费金额
    private double totalMoney = 0.0; // 单次推广红包话费金额 * 单次推广红包个数 对应的总金额

    public static void launch(Activity activity, ArticleTransmit articleTransmit) {
        Router.newIntent(activity)
                .to(SpreadPayActivity.class)
                .putSerializable(TAG, articleTransmit)
                .launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
        //edtMoney
        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied money field sets the amounts and the total back to 0.
                if (!Utils.isEmpty(s.toString())) {
                    // When the text fails Utils.isPassMoneyEditText, oneShotMoney, totalMoney and
                    // the shown total keep their previous values.
                    if (Utils.isPassMoneyEditText(edtMoney)) {
                        oneShotMoney = (Utils.isEmpty(s.toString())) ? 0.0 : Double.valueOf(s.toString());
                        // The total is amount × count, e.g. 0.5 and 200 give 100.0; an empty count
                        // gives a total of 0.
                        int spreadCount = Utils.isEmpty(edtMemberCount.getText().toString()) ? 0 : Integer.valueOf(edtMemberCount.getText().toString());
                        totalMoney = Utils.getTwoDecimal(oneShotMoney * spreadCount);   // 总金额
                        tvPay.setText(Utils.getNormalNumber(totalMoney) + ResUtil.getString(R.string.home_money));
                    }
                } else {
                    oneShotMoney = 0.0;
                    totalMoney = 0.0;
                    tvPay.setText(Utils.getNormalNumber(totalMoney) + ResUtil.getString(R.string.home_money));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //edtMemberCount
        edtMemberCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入框中的字符串
                String spreadCountStr = s.toString();
                Long spreadCountLong = 0L;
                if (!Utils.isEmpty(spreadCountStr)) {
                    // 去掉开头多余的 0
                    if (spreadCountStr.indexOf("0") == 0 && spreadCountStr.length() > 1 && spreadCountStr.indexOf(".") != 1) {
                        spreadCountStr = spreadCountStr.substring(1, spreadCountStr.length());
                        edtMemberCount.setText(spreadCountStr);
                        // Puts the cursor after the last digit once the text is replaced.
                        edtMemberCount.setSelection(spreadCountStr.length());
                    }
                    spreadCountLong = Long.valueOf(spreadCountStr);
                }
                try {
                    // The money field is parsed again here, and text that is not a number counts
                    // as 0.
                    oneShotMoney = (Utils.isEmpty(edtMoney.getText().toString())) ? 0.0 : Double.valueOf(edtMoney.getText().toString());
                } catch (NumberFormatException e) {
                    oneShotMoney = 0.0;
                }
                totalMoney = Utils.getTwoDecimal(oneShotMoney * spreadCountLong);     // 总金额
                tvPay.setText(Utils.getNormalNumber(totalMoney) + ResUtil.getString(R.string.home_money));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Shows the initial 0.0 total directly, not through getNormalNumber as the watchers do.
        tvPay.setText(totalMoney + ResUtil.getString(R.string.home_money));
        // Read with the same TAG key that launch used; the forget-keys, pay and success paths all
        // use it.
        articleTransmit = (ArticleTransmit) getIntent().getSerializableExtra(TAG);
    }

    @OnClick({R.id.tv_forget_keys, R.id.rbtn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_keys:
                // isAuthor is true only for a logged-in user whose id equals the article's author
                // id; TAG goes along as the source page.
                Boolean isAuthor = false;
                if (!Utils.isEmpty(App.userInfo)) {
                    if (articleTransmit.getAuthID() == App.userInfo.getData().getUserInfo().getUserId()) {
                        isAuthor = true;    // 是作者自己
                    }
                }
                ArticleTextActivity.launch(context, new ArticleTransmit(articleTransmit.getArticleID(), isAuthor, TAG));
                break;
            case R.id.rbtn_pay:
                // An empty count stays 0 and is then stopped by the count check below.
                int spreadCountInt = 0;
                if (!Utils.isEmpty(edtMemberCount.getText().toString())) {
                    spreadCountInt = Integer.valueOf(edtMemberCount.getText().toString());  // 输入框中的字符串为空的时候，不用转换直接本身默认 0
                }

                // 单次推广红包话费金额，不能【小于 0.5 】或【 大于 99 】
                if (oneShotMoney < 0.5) {
                    edtMoney.requestFocus();
                    ViewUtils.toast(ResUtil.getString(R.string.user_spread_money_must_greater_than_zero));
                    return;
                }
                if (oneShotMoney > 99) {
                    // An amount over 99 is cleared, and through the watcher that resets the amount
                    // and total to 0.
                    edtMoney.setText("");
                    edtMoney.requestFocus();
                    ViewUtils.toast(ResUtil.getString(R.string.user_spread_money_can_not_greater_than_99));
                    return;
                }

                // 单次推广红包个数，必须大于 0
                if (spreadCountInt <= 0) {
                    edtMemberCount.requestFocus();
                    ViewUtils.toast(ResUtil.getString(R.string.user_spread_member_cnt_must_greater_than_zero));
                    return;
                }

                // 总金额，不能小于 100
                if (totalMoney < 100) {
                    edtMemberCount.requestFocus();
                    ViewUtils.toast(ResUtil.getString(R.string.user_spread_total_money_must_greater_than_100));
                    return;
                }
                if (Utils.isEmpty(edtMustInputKey.getText().toString())) {
                    edtMustInputKey.requestFocus();
                    ViewUtils.toast(ResUtil.getString(R.string.user_spread_key_is_not_empty));
                    return;
                }
                // Reached only after every check passes; the two optional keyword fields are sent
                // as typed, possibly empty.
                ViewUtils.hideKeyboard(context);
                ArticleSpreadParams.DataBean dataBean = new ArticleSpreadParams.DataBean(articleTransmit.getArticleID(), oneShotMoney, spreadCountInt, edtMustInputKey.getText().toString(), edtSelectInputKeyOne.getText().toString(), edtSelectInputKeyTwo.getText().toString());
                spreadArticle(BusinessUtils.getRequestBody(new ArticleSpreadParams(dataBean, BusinessUtils.returnSessionID())));
                break;
        }
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String emptyTip) {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void hideErrorLayout() {
    }

    @Override
    public void respSuccess(Object o) {
        super.respSuccess(o);
        if (o instanceof ArticleSpreadResults) {
            // A source page of WriteBarActivity picks the upload message, and any other source
            // page picks the spread-success message.
            if (articleTransmit.getFormPage().equals("WriteBarActivity")) {
                ViewUtils.toast(ResUtil.getString(R.string.home_msg_article_already_upload_need_pass));
            } else {
                ViewUtils.toast(ResUtil.getString(R.string.home_msg_article_spread_success));
            }
            // Closes the writing screen if its static instance is set, so going back does not
            // return to it.
            if (!Utils.isEmpty(WriteBarActivity.instance))
                WriteBarActivity.instance.finish();
            // Posts this string on the shared bus for any subscriber that handles it, before this
            // screen finishes.
            BusProvider.getBus().post("EBUS_ARTICLE_DETAILS_REFRESH");
            finish();
            // SpreadCenterActivity.launch opens the center only after its own login check.
            SpreadCenterActivity.launch(context);    // 前往推广中心
        }
    }

    @Override
    public void performAction(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
            // The right title-bar action opens the rules page.
            case R.id.tv_nav_right:
                SpreadRuleActivity.launch(context);    // 前往推广规则页面
                break;
        }
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // This page has no list, so it has no adapter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spread_pay;
    }
}
