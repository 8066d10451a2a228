/*
 * Connects a SpreadSelfAdapter.NoHaveImageViewHolder to the nine views of its text-only row, with
 * no image views among them. The constructor copies each found view into the holder's field of the
 * same name, and unbind later clears that same set of fields once.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RadiusButton;

public class SpreadSelfAdapter$NoHaveImageViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null after unbind, which is how a repeated unbind is detected.
   */
  private SpreadSelfAdapter.NoHaveImageViewHolder target;

  @UiThread
  public SpreadSelfAdapter$NoHaveImageViewHolder_ViewBinding(
      SpreadSelfAdapter.NoHaveImageViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is absent under source or
    // the view has another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
    target.rbtnMoney = Utils.findRequiredViewAsType(source, R.id.rbtn_money, "field 'rbtnMoney'", RadiusButton.class);
    target.rbtnNews = Utils.findRequiredViewAsType(source, R.id.rbtn_news, "field 'rbtnNews'", RadiusButton.class);
    target.rbtnReport = Utils.findRequiredViewAsType(source, R.id.rbtn_report, "field 'rbtnReport'", RadiusButton.class);
    target.tvSpreadDetails = Utils.findRequiredViewAsType(source, R.id.tv_spread_details, "field 'tvSpreadDetails'", TextView.class);
    // vDivider is found as a plain View, so no type is checked for it.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadSelfAdapter.NoHaveImageViewHolder target = this.target;
    // Calling unbind twice throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder no longer refers to any of its row views after these assignments.
    target.tvTitle = null;
    target.tvAuth = null;
    target.tvLike = null;
    target.tvComm = null;
    target.rbtnMoney = null;
    target.rbtnNews = null;
    target.rbtnReport = null;
    target.tvSpreadDetails = null;
    target.vDivider = null;
  }
}
