/*
 * Looks up the withdrawal screen's views in the given root, stores them in the activity's fields
 * and wires the bank card row and the submit button to the activity's onViewClicked; unbind
 * reverses all of it. A lookup throws, naming the field, if the layout lacks its id.
 */
package com.rentania.news.ui.personalcenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;

/**
 * Binds the withdrawal screen views; the bank card row and the submit button share one click
 * handler.
 */
public class WithdrawalsActivity_ViewBinding implements Unbinder {
  private WithdrawalsActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View viewRlBankCard;

  private View viewBtnWithdrawals;

  @UiThread
  public WithdrawalsActivity_ViewBinding(WithdrawalsActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsActivity_ViewBinding(final WithdrawalsActivity target, View source) {
    this.target = target;

    View view;
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    // Found as a plain View first because the same view also gets a listener; the description
    // names both the field and the method in the error for a missing view.
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rlBankCard' and method 'onViewClicked'");
    target.rlBankCard = Utils.castView(view, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
    viewRlBankCard = view;
    // The debouncing listener drops repeat taps that arrive in quick succession before passing a
    // click on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivBankLogo'", ImageView.class);
    target.tvBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_name, "field 'tvBankCardName'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_withdrawals, "field 'btnWithdrawals' and method 'onViewClicked'");
    target.btnWithdrawals = Utils.castView(view, R.id.btn_withdrawals, "field 'btnWithdrawals'", Button.class);
    viewBtnWithdrawals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.rlBankCard = null;
    target.ivBankLogo = null;
    target.tvBankCardName = null;
    target.tvBalance = null;
    target.edtMoney = null;
    target.btnWithdrawals = null;

    // Removing the listeners drops their hold on the activity, which the anonymous classes capture
    // as target.
    viewRlBankCard.setOnClickListener(null);
    viewRlBankCard = null;
    viewBtnWithdrawals.setOnClickListener(null);
    viewBtnWithdrawals = null;
  }
}
