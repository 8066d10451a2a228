/*
 * Looks up the five views of a bank card row by resource id and stores them in the matching
 * ViewHolder fields, then nulls them again on unbind. The constructor must run before the adapter
 * reads any field, and unbind may run only once per instance.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;

public class BankCardSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankCardSelectAdapter.ViewHolder target;

  @UiThread
  public BankCardSelectAdapter$ViewHolder_ViewBinding(BankCardSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails on a missing id or a view of the wrong type, and the quoted field name
    // goes into that error text.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_name, "field 'tvBankCardName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardSelectAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so unbinding twice is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvBankCardName = null;
    target.ivCheck = null;
    target.vDivider = null;
    target.rlContent = null;
  }
}
