/*
 * Connects an OnlyOneImageViewHolder's eleven fields, including the RelativeLayout rlTop and three
 * RadiusButtons, to the views of the single-image item layout. The constructor finds each view in
 * source by id, verifies its class and assigns it to the holder. unbind later nulls every field
 * and the stored target. The binding is one-shot: a second unbind throws.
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

public class ReportAdapter$OnlyOneImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are already
   * cleared.
   */
  private ReportAdapter.OnlyOneImageViewHolder target;

  @UiThread
  public ReportAdapter$OnlyOneImageViewHolder_ViewBinding(ReportAdapter.OnlyOneImageViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    // rlTop must be a RelativeLayout, or the lookup throws with the field name in the message.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
    target.rbtnMoney = Utils.findRequiredViewAsType(source, R.id.rbtn_money, "field 'rbtnMoney'", RadiusButton.class);
    target.rbtnNews = Utils.findRequiredViewAsType(source, R.id.rbtn_news, "field 'rbtnNews'", RadiusButton.class);
    target.rbtnReport = Utils.findRequiredViewAsType(source, R.id.rbtn_report, "field 'rbtnReport'", RadiusButton.class);
    // Only presence is checked for vDivider, because its field is a plain View.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.OnlyOneImageViewHolder target = this.target;
    // Read into a local first, so the fields below can still be cleared after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvDateTime = null;
  }
}
