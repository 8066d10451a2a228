/*
 * Fills in and clears the coin, price and container views of a BalanceSelectAdapter.ViewHolder.
 * The constructor looks each view up by id with findRequiredViewAsType, which fails on a missing
 * id or a wrong view type. unbind nulls the fields and works only once; a second call finds target
 * null and throws IllegalStateException.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;

public class BalanceSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BalanceSelectAdapter.ViewHolder target;

  @UiThread
  public BalanceSelectAdapter$ViewHolder_ViewBinding(BalanceSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvVirtualCoin = Utils.findRequiredViewAsType(source, R.id.tv_virtual_coin, "field 'tvVirtualCoin'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVirtualCoin = null;
    target.tvMoney = null;
    target.rlParent = null;
  }
}
