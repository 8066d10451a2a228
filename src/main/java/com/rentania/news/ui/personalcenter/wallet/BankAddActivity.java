/*
 * Lets the user add a bank card from three text fields: the holder's real name, the card number
 * and the branch. A tap on the submit button checks the fields in order and stops at the first
 * empty one. Only when all three are filled does it build a request from their current text and
 * the session ID. When an `AddBankCardResults` response arrives, it posts the refresh string that
 * `BankSelectActivity` listens for, then closes. The left title icon closes the screen without
 * saving.
 */
package com.rentania.news.ui.personalcenter.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.model.request.AddBankCardParams;
import com.rentania.news.model.results.AddBankCardResults;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.RadiusButton;

public class BankAddActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
	@BindView(R.id.nav)
	CustomTitlebar ctNav;
	@BindView(R.id.edt_real_name)
	EditText edtRealName;
	@BindView(R.id.edt_bank_id)
	EditText edtBankId;
	@BindView(R.id.edt_bank_branch)
	EditText edtBankBranch;
	@BindView(R.id.rbtn_sumbit_info)
	RadiusButton rbtnSumbitInfo;

	public static void launch(Activity activity) {
		Router.newIntent(activity).to(BankAddActivity.class).data(new Bundle()).launch();
	}

	@Override
	public void bindEvent() {
		super.bindEvent();
		ctNav.setAction(this);
	}

	/**
	 * 添加银行卡
	 */
	private void addBankCardData() {
		// The field text is read at the moment of submission, so this must only run after
		// `onViewClicked` has rejected empty fields. The session ID travels beside the card data,
		// not inside it.
		addBankCardData(BusinessUtils.getRequestBody(new AddBankCardParams(new AddBankCardParams.DataBean(
						edtRealName.getText().toString(),
						edtBankId.getText().toString(),
						edtBankBranch.getText().toString()
				), BusinessUtils.returnSessionID())));
	}

	@Override
	public void respSuccess(Object t) {
		super.respSuccess(t);
		// Other response types get only the base class handling, and the screen stays open.
		if (t instanceof AddBankCardResults) {
			// This exact string is what `BankSelectActivity.onEventMainThread` compares against to
			// reload its list, so both sides must change together. It is posted before `finish` so
			// the list screen underneath refreshes.
			BusProvider.getBus().post("EBUS_REFRESH_WITHDRAWALS");

			context.finish();
		}
	}

	@Override
	public void performAction(View view) {
		switch (view.getId()) {
			case R.id.iv_nav_left:
				context.finish();
				break;
			// The right title action is accepted but does nothing on this screen.
			case R.id.tv_nav_right:
				break;
		}
	}

	@OnClick(R.id.rbtn_sumbit_info)
	public void onViewClicked() {
		// Each field is tested both as an `Editable` and as a string. The checks run in the order
		// name, card number, branch, and each shows its own toast and returns. A click with all
		// three empty therefore reports only the missing name.
		if (Utils.isEmpty(edtRealName.getText()) || Utils.isEmpty(edtRealName.getText().toString())) {
			ViewUtils.toast(ResUtil.getString(R.string.user_msg_bind_bankcard_realname_is_empty));
			return;
		}
		if (Utils.isEmpty(edtBankId.getText()) || Utils.isEmpty(edtBankId.getText().toString())) {
			ViewUtils.toast(ResUtil.getString(R.string.user_msg_bind_bankcard_cardid_is_empty));
			return;
		}
		if (Utils.isEmpty(edtBankBranch.getText()) || Utils.isEmpty(edtBankBranch.getText().toString())) {
			ViewUtils.toast(ResUtil.getString(R.string.user_msg_bind_bankcard_bank_branch_is_empty));
			return;
		}

		addBankCardData();
	}


	@Override
	public void showErrorLayout() {

	}

	@Override
	public void hideErrorLayout() {

	}

	@Override
	public SimpleRecAdapter getAdapter() {
		// This screen has no list, so no adapter is supplied.
		return null;
	}

	@Override
	public void showEmptyLayout(String text) {

	}

	@Override
	public void showBottomLayout() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_bank_add;
	}
}
