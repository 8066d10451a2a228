/*
 * Binds `MyWalletActivity`'s title bar, logo, balance label and its recharge and withdrawals
 * buttons to their layout IDs. Both buttons get their own debouncing listener, which filters rapid
 * repeat taps. Each listener calls the same `onViewClicked(View)` and passes the clicked view
 * along, so the activity can tell the buttons apart by ID. References to both buttons are kept so
 * that `unbind` can clear the activity's five bound fields and detach both listeners. `unbind` can
 * run only once.
 */
package com.rentania.news.ui.personalcenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View viewBtnRecharge;

  private View viewBtnWithdrawals;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The decor view is the root for every lookup, so all views in the activity's window can be
    // bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Both buttons use the same lookup, cast and store sequence. The description text names the
    // method only so that a missing ID produces a clear error.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    viewBtnRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, because the activity's single handler switches on
        // its ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdrawals, "field 'btnWithdrawals' and method 'onViewClicked'");
    target.btnWithdrawals = Utils.castView(view, R.id.btn_withdrawals, "field 'btnWithdrawals'", Button.class);
    // Stored separately from the recharge button's reference so that `unbind` can detach each
    // listener.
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
    MyWalletActivity target = this.target;
    // The target is cleared right after this check, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.ivLogo = null;
    target.tvBalance = null;
    target.btnRecharge = null;
    target.btnWithdrawals = null;

    // Both listeners are detached from their stored views, which stops later clicks from reaching
    // the activity once it is unbound.
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
    viewBtnWithdrawals.setOnClickListener(null);
    viewBtnWithdrawals = null;
  }
}
