/*
 * Displays the wallet balance that the caller passes in through the launch intent. It re-fetches
 * the balance whenever the string "EBUS_SELECT_USER_MONEY" arrives on the event bus. The balance
 * is held in `mWalletTransmit`; each successful fetch replaces it, and the withdrawals button
 * reads it. The recharge button opens `RechargeActivity`. The title bar's right action opens the
 * payments details screen and its left icon closes this one.
 */
package com.rentania.news.ui.personalcenter.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.model.request.MyWalletParams;
import com.rentania.news.model.results.MyWalletResults;
import com.rentania.news.model.transmit.WalletTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.widget.CustomTitlebar;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
	/**
	 * Also serves as the intent extra key, so `launch` and `initData` must use the same value.
	 */
	private static final String TAG = "MyWalletActivity";

	@BindView(R.id.nav)
	CustomTitlebar ctNav;
	@BindView(R.id.iv_logo)
	ImageView ivLogo;
	@BindView(R.id.tv_balance)
	TextView tvBalance;
	@BindView(R.id.btn_recharge)
	Button btnRecharge;
	@BindView(R.id.btn_withdrawals)
	Button btnWithdrawals;

	private WalletTransmit mWalletTransmit;

	public static void launch(Activity activity, WalletTransmit walletTransmit) {
		Router.newIntent(activity).to(MyWalletActivity.class).putSerializable(TAG, walletTransmit).launch();
	}

	@Override
	public boolean useEventBus() {
		return true;
	}

	@Override
	public void initData(Bundle bundle) {
		super.initData(bundle);

		// The extra is read and used without a check, so this screen must be started through
		// `launch` with a non-null `WalletTransmit`.
		mWalletTransmit = (WalletTransmit) getIntent().getSerializableExtra(TAG);

		double money = mWalletTransmit.getMoney();
		// The double is turned into text by string concatenation, so 12.5 shows as "12.5" and 100
		// shows as "100.0".
		tvBalance.setText("" + money);
	}

	@Override
	public void bindEvent() {
		super.bindEvent();
		ctNav.setAction(this);
	}

	@Subscribe
	public void onEventMainThread(String msg) {
		// Only "EBUS_SELECT_USER_MONEY" triggers a fetch; any other string posted on the bus is
		// ignored.
		switch (msg) {
			case "EBUS_SELECT_USER_MONEY":
				loadMoneyData(false);
				break;
		}
	}

	/**
	 * 刷新 余额
	 */
	private void loadMoneyData(boolean loading) {
		getMoneyData(loading, BusinessUtils.getRequestBody(new MyWalletParams(null, BusinessUtils.returnSessionID())));
	}

	@Override
	public void respSuccess(Object t) {
		super.respSuccess(t);
		if (t instanceof MyWalletResults) {
			MyWalletResults results = (MyWalletResults) t;
			// The stored transmit is replaced as well as the label, so a later withdrawal starts
			// from the refreshed balance rather than the launch value.
			mWalletTransmit = new WalletTransmit(results.getData().getMoney());
			tvBalance.setText("" + results.getData().getMoney());
		}
	}

	@Override
	public void performAction(View view) {
		switch (view.getId()) {
			case R.id.iv_nav_left:
				context.finish();
				break;
			case R.id.tv_nav_right:
				// The right title action opens payments details. The left icon simply finishes.
				PaymentsDetailsActivity.launch(context);
				break;
		}
	}

	@OnClick({R.id.btn_recharge, R.id.btn_withdrawals})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_recharge:
				RechargeActivity.launch(context);
				break;
			case R.id.btn_withdrawals:
				// A new transmit holding the current balance is passed on, instead of the stored
				// object.
				final WalletTransmit walletTransmit = new WalletTransmit(mWalletTransmit.getMoney());
				WithdrawalsActivity.launch(context, walletTransmit);
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_wallet;
	}

	@Override
	public SimpleRecAdapter getAdapter() {
		return null;
	}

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
