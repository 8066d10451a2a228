/*
 * Connects a MultImageViewHolder's fields to the views inside its item layout and later detaches
 * them. The constructor finds eleven views in source by resource id, checks each one's class and
 * stores it in the matching holder field. unbind clears all of those fields along with the stored
 * target. Because the target is kept between the two calls, unbind can succeed only once.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RadiusButton;

public class ReportAdapter$MultImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which marks the binding as
   * used up.
   */
  private ReportAdapter.MultImageViewHolder target;

  @UiThread
  public ReportAdapter$MultImageViewHolder_ViewBinding(ReportAdapter.MultImageViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's Utils throws if tv_title is missing from source or is not a TextView. The
    // quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLeftImg = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivLeftImg'", ImageView.class);
    target.ivCenterImg = Utils.findRequiredViewAsType(source, R.id.iv_center_img, "field 'ivCenterImg'", ImageView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
    target.rbtnMoney = Utils.findRequiredViewAsType(source, R.id.rbtn_money, "field 'rbtnMoney'", RadiusButton.class);
    target.rbtnNews = Utils.findRequiredViewAsType(source, R.id.rbtn_news, "field 'rbtnNews'", RadiusButton.class);
    // vDivider is a plain View, so only its presence is checked and no cast is made.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.MultImageViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the holder's references to the item's views.
    target.tvTitle = null;
    target.ivLeftImg = null;
    target.ivCenterImg = null;
    target.ivRightImg = null;
    target.tvAuth = null;
    target.tvLike = null;
    target.tvComm = null;
    target.rbtnMoney = null;
    target.rbtnNews = null;
    target.vDivider = null;
    target.tvDateTime = null;
  }
}
