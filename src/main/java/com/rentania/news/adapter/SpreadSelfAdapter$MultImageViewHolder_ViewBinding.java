/*
 * Connects a SpreadSelfAdapter.MultImageViewHolder to the eleven views of its row layout, and
 * later lets them go. The constructor looks up each id under source and stores the typed view in
 * the holder's matching field. unbind nulls those same fields, and it can succeed only once per
 * binding.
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

public class SpreadSelfAdapter$MultImageViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, and that null is what
   * marks the binding as cleared.
   */
  private SpreadSelfAdapter.MultImageViewHolder target;

  @UiThread
  public SpreadSelfAdapter$MultImageViewHolder_ViewBinding(
      SpreadSelfAdapter.MultImageViewHolder target, View source) {
    this.target = target;

    // A lookup throws, naming the quoted field, if the id is missing under source or the view is
    // not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLeftImg = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivLeftImg'", ImageView.class);
    target.ivCenterImg = Utils.findRequiredViewAsType(source, R.id.iv_center_img, "field 'ivCenterImg'", ImageView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
    target.rbtnMoney = Utils.findRequiredViewAsType(source, R.id.rbtn_money, "field 'rbtnMoney'", RadiusButton.class);
    target.rbtnNews = Utils.findRequiredViewAsType(source, R.id.rbtn_news, "field 'rbtnNews'", RadiusButton.class);
    target.tvSpreadDetails = Utils.findRequiredViewAsType(source, R.id.tv_spread_details, "field 'tvSpreadDetails'", TextView.class);
    // The divider is looked up as a plain View, so only its presence is checked, not its type.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadSelfAdapter.MultImageViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding releases its holder
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the inflated row views.
    target.tvTitle = null;
    target.ivLeftImg = null;
    target.ivCenterImg = null;
    target.ivRightImg = null;
    target.tvAuth = null;
    target.tvLike = null;
    target.tvComm = null;
    target.rbtnMoney = null;
    target.rbtnNews = null;
    target.tvSpreadDetails = null;
    target.vDivider = null;
  }
}
