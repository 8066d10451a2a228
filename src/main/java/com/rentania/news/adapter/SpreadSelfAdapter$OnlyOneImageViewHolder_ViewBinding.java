/*
 * Connects a SpreadSelfAdapter.OnlyOneImageViewHolder to the eleven views of its one-image row,
 * including the rlTop RelativeLayout and a single right-hand ImageView. The constructor stores
 * each typed view in the holder field of the same name. unbind reverses this by nulling exactly
 * those fields, and it is allowed only once.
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
import com.rentania.news.widget.RadiusButton;

public class SpreadSelfAdapter$OnlyOneImageViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; set to null by unbind to mark the binding as released.
   */
  private SpreadSelfAdapter.OnlyOneImageViewHolder target;

  @UiThread
  public SpreadSelfAdapter$OnlyOneImageViewHolder_ViewBinding(
      SpreadSelfAdapter.OnlyOneImageViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing under source or
    // the found view is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    // rlTop must be a RelativeLayout in the layout, or this lookup fails.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
    target.rbtnMoney = Utils.findRequiredViewAsType(source, R.id.rbtn_money, "field 'rbtnMoney'", RadiusButton.class);
    target.rbtnNews = Utils.findRequiredViewAsType(source, R.id.rbtn_news, "field 'rbtnNews'", RadiusButton.class);
    target.rbtnReport = Utils.findRequiredViewAsType(source, R.id.rbtn_report, "field 'rbtnReport'", RadiusButton.class);
    target.tvSpreadDetails = Utils.findRequiredViewAsType(source, R.id.tv_spread_details, "field 'tvSpreadDetails'", TextView.class);
    // The divider is stored as a plain View, so only its presence is required.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadSelfAdapter.OnlyOneImageViewHolder target = this.target;
    // A second unbind finds target null and throws, so the fields are cleared by one call only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the holder's hold on the inflated row views.
    target.tvTitle = null;
    target.ivRightImg = null;
    target.rlTop = null;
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
