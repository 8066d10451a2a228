/*
 * Fills and clears the view fields of a SpreadCenterAdapter.OnlyOneImageViewHolder: one right-side
 * image, the rl_top RelativeLayout, text fields, three RadiusButtons and a divider. The
 * constructor resolves each id in source and assigns it to the holder. unbind nulls the same
 * fields and its stored holder reference.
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

public class SpreadCenterAdapter$OnlyOneImageViewHolder_ViewBinding implements Unbinder {
  private SpreadCenterAdapter.OnlyOneImageViewHolder target;

  @UiThread
  public SpreadCenterAdapter$OnlyOneImageViewHolder_ViewBinding(
      SpreadCenterAdapter.OnlyOneImageViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws an IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view is not of the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    // rlTop is typed as RelativeLayout, so the layout element with id rl_top has to be a
    // RelativeLayout or a subclass of it.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
    target.rbtnMoney = Utils.findRequiredViewAsType(source, R.id.rbtn_money, "field 'rbtnMoney'", RadiusButton.class);
    target.rbtnNews = Utils.findRequiredViewAsType(source, R.id.rbtn_news, "field 'rbtnNews'", RadiusButton.class);
    target.rbtnReport = Utils.findRequiredViewAsType(source, R.id.rbtn_report, "field 'rbtnReport'", RadiusButton.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadCenterAdapter.OnlyOneImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind call hits the IllegalStateException check
    // instead of clearing the fields twice.
    this.target = null;

    target.tvTitle = null;
    target.ivRightImg = null;
    target.rlTop = null;
    target.tvAuth = null;
    target.tvLike = null;
    target.tvComm = null;
    target.rbtnMoney = null;
    target.rbtnNews = null;
    target.rbtnReport = null;
    target.vDivider = null;
  }
}
