/*
 * Lets the user withdraw wallet money to a bank card. The balance arrives with the launch intent
 * and is then refreshed by a wallet request; that reply and the withdrawal reply both come back
 * through respSuccess and are told apart by result type. The card is picked on another screen and
 * delivered over the event bus into mBankCard, while the text watcher normalises the typed amount
 * and caps it at the balance. Submitting checks the card, the amount format, its sign and the
 * balance in that order before sending the request, then posts a bus event and closes.
 */
package com.rentania.news.ui.personalcenter.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.model.request.MyWalletParams;
import com.rentania.news.model.request.WithDrawalsParams;
import com.rentania.news.model.results.MyWalletResults;
import com.rentania.news.model.results.WithDrawalsResults;
import com.rentania.news.model.transmit.BankCardInfoTransmit;
import com.rentania.news.model.transmit.WalletTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;

import org.greenrobot.eventbus.Subscribe;

/**
 * 提现：选择银行卡，输入不超过可提现余额的金额后提交
 */
public class WithdrawalsActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener,
        TextWatcher {
    private static final String TAG = "WithdrawalsActivity";

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @BindView(R.id.iv_avatar)
    ImageView ivBankLogo;
    @BindView(R.id.tv_bank_card_name)
    TextView tvBankCardName;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.btn_withdrawals)
    Button btnWithdrawals;

    //可提现余额
    private double balance;
    //选中的银行卡，未选择时为 null
    private BankCardInfoTransmit mBankCard;

    /**
     * initData calls getMoney on this extra without a null check, so walletTransmit must not be
     * null.
     */
    public static void launch(Activity activity, WalletTransmit walletTransmit) {
        // TAG is also the extra key read back in initData.
        Router.newIntent(activity).to(WithdrawalsActivity.class).putSerializable(TAG, walletTransmit).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawals;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Title bar clicks are routed back to performAction.
        ctNav.setAction(this);
        // Every edit now runs afterTextChanged, including edits the watcher makes itself through
        // setText.
        edtMoney.addTextChangedListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        WalletTransmit walletTransmit = (WalletTransmit) getIntent().getSerializableExtra(TAG);
        // The balance passed at launch is shown first, then refreshed from the server, since the
        // wallet page may hold an amount from before a recharge.
        showBalance(walletTransmit.getMoney());
        // The reply reaches respSuccess as MyWalletResults and overwrites the launch balance
        // through showBalance.
        loadWithdrawalsData();
    }

    private void loadWithdrawalsData() {
        // The wallet query sends no data, only the session id.
        getWithdrawalsData(false, BusinessUtils.getRequestBody(new MyWalletParams(null, BusinessUtils.returnSessionID())));
    }

    private void showBalance(double money) {
        // This is the cap that both afterTextChanged and the submit check compare against.
        balance = money;
        // The label is followed by the raw double, so a whole amount of 5 is shown as "5.0".
        tvBalance.setText(ResUtil.getString(R.string.user_withdrawals_balance) + money);
    }

    /**
     * BankSelectActivity posts the chosen card on the bus and closes; this page stays registered
     * while it is covered, so the card arrives here.
     */
    @Subscribe
    public void onEventMainThread(BankCardInfoTransmit transmit) {
        // Kept for the submit check, which also needs the card id for the request.
        mBankCard = transmit;
        String cardNum = "";
        // A number such as "6222021234567890" shows as "7890"; an empty number or one shorter than
        // four digits leaves the brackets empty.
        if (!Utils.isEmpty(transmit.getCardnum()) && transmit.getCardnum().length() >= 4) {
            cardNum = transmit.getCardnum().substring(transmit.getCardnum().length() - 4);
        }
        // Shown as the branch name followed by the last four digits in full-width brackets.
        tvBankCardName.setText(transmit.getBranchname() + "（" + cardNum + "）");
        ILFactory.getLoader().loadNetRoundImg(ivBankLogo, transmit.getPic(), BusinessUtils.getLoaderNormalOptions());
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.rl_bank_card, R.id.btn_withdrawals})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_card:
                // The card list page also leads to BankAddActivity for a new card.
                BankSelectActivity.launch(context);
                break;
            case R.id.btn_withdrawals:
                // isEmpty is true here only when no card has been chosen, since a card object is
                // neither text, a collection nor a number.
                if (Utils.isEmpty(mBankCard)) {
                    ViewUtils.toast(ResUtil.getString(R.string.user_withdrawals_select_bank_card));
                    break;
                }
                // afterTextChanged has normally already fixed the text, so this usually just
                // confirms the money pattern; if it still needed fixing, it is rewritten and the
                // user is asked for the amount again.
                if (!Utils.isPassMoneyEditText(edtMoney)) {
                    ViewUtils.toast(ResUtil.getString(R.string.user_withdrawals_input_money));
                    break;
                }
                // The pattern accepts forms like "5." that Double.valueOf still parses.
                double money = Double.valueOf(edtMoney.getText().toString());
                // "0" and "0.00" pass the pattern and are rejected here.
                if (money <= 0) {
                    ViewUtils.toast(ResUtil.getString(R.string.user_msg_withdrawals_money_must_greater_than_zero));
                    break;
                }
                // The watcher caps only when the text changes, so a balance that dropped after the
                // server refresh is caught here.
                if (money > balance) {
                    ViewUtils.toast(ResUtil.getString(R.string.user_msg_withdrawals_money_greater_than_balance));
                    break;
                }
                // The body carries the amount and the card id together with the session id.
                withDrawals(true, BusinessUtils.getRequestBody(new WithDrawalsParams(
                        new WithDrawalsParams.DataBean(money, mBankCard.getId()), BusinessUtils.returnSessionID())));
                break;
        }
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        // Both requests share this callback, so the result class decides whether this was the
        // balance refresh or the withdrawal.
        if (data instanceof MyWalletResults) {
            showBalance(((MyWalletResults) data).getData().getMoney());
        } else if (data instanceof WithDrawalsResults) {
            // The wallet page and the personal centre reload the balance on this event.
            BusProvider.getBus().post("EBUS_SELECT_USER_MONEY");
            ViewUtils.toast(ResUtil.getString(R.string.user_msg_withdrawals_success));
            context.finish();
        }
    }

    /**
     * A valid amount above the balance is cut down to the balance.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // isPassMoneyEditText may rewrite the text, which calls this method again; the outer call
        // then sees false and stops, leaving the check of the fixed text to the inner call.
        if (Utils.isPassMoneyEditText(edtMoney)) {
            if (Double.valueOf(edtMoney.getText().toString()) > balance) {
                // With a balance of 120.5 and "300" typed, the box becomes "120.5"; the
                // re-triggered call finds it no longer above the balance and stops.
                String max = Utils.getNormalNumber(balance);
                edtMoney.setText(max);
                // The cursor is moved to the end so typing continues after the new value.
                edtMoney.setSelection(max.length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void performAction(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
        }
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // The page has no list, so there is no adapter.
        return null;
    }

    /**
     * The base class's error, empty and bottom layout hooks do nothing on this screen.
     */
    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String text) {

    }

    @Override
    public void showBottomLayout() {

    }
}
