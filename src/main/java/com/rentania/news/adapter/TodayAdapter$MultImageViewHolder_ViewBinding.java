/*
 * Connects the fifteen view fields of the multi-image row holder to views in an inflated row, and
 * later releases them. The constructor looks up each view by resource id inside the source view
 * and writes it straight into the holder's package-private fields. unbind clears those same fields
 * and may succeed only once per binding object.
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
import com.rentania.news.widget.DashedLineView;
import com.rentania.news.widget.RadiusButton;

public class TodayAdapter$MultImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private TodayAdapter.MultImageViewHolder target;

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException naming the quoted
   * field if the id is absent under source or the found view has another class, so the row layout
   * must hold all fifteen ids. vTimeHDivider uses the untyped lookup because its field is a plain
   * View.
   */
  @UiThread
  public TodayAdapter$MultImageViewHolder_ViewBinding(TodayAdapter.MultImageViewHolder target,
      View source) {
    this.target = target;

    target.tvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tvDayTime'", TextView.class);
    target.tvCurrTime = Utils.findRequiredViewAsType(source, R.id.tv_curr_time, "field 'tvCurrTime'", TextView.class);
    target.vTimeHDivider = Utils.findRequiredView(source, R.id.v_time_h_divider, "field 'vTimeHDivider'");
    target.rlVDivider = Utils.findRequiredViewAsType(source, R.id.rl_v_divider, "field 'rlVDivider'", RelativeLayout.class);
    target.ivVDivider = Utils.findRequiredViewAsType(source, R.id.iv_v_divider, "field 'ivVDivider'", DashedLineView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLeftImg = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivLeftImg'", ImageView.class);
    target.ivCenterImg = Utils.findRequiredViewAsType(source, R.id.iv_center_img, "field 'ivCenterImg'", ImageView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
    target.rbtnMoney = Utils.findRequiredViewAsType(source, R.id.rbtn_money, "field 'rbtnMoney'", RadiusButton.class);
    target.rbtnNews = Utils.findRequiredViewAsType(source, R.id.rbtn_news, "field 'rbtnNews'", RadiusButton.class);
  }

  /**
   * The holder is copied to a local and this.target is nulled before any field is cleared, so a
   * repeated call throws instead of doing nothing. Afterwards the holder's fields no longer reach
   * the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TodayAdapter.MultImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDayTime = null;
    target.tvCurrTime = null;
    target.vTimeHDivider = null;
    target.rlVDivider = null;
    target.ivVDivider = null;
    target.rlTime = null;
    target.tvTitle = null;
    target.ivLeftImg = null;
    target.ivCenterImg = null;
    target.ivRightImg = null;
    target.tvAuth = null;
    target.tvLike = null;
    target.tvComm = null;
    target.rbtnMoney = null;
    target.rbtnNews = null;
  }
}
