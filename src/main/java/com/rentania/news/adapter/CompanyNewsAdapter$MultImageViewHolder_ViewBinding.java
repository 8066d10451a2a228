/*
 * Wires the views of one multi-image news row into the fields of a
 * CompanyNewsAdapter.MultImageViewHolder, and later clears them again. The constructor looks up
 * each view by id in the given source view and stores it on the holder. unbind nulls those same
 * fields and drops the holder reference, so it can succeed only once per binding.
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

public class CompanyNewsAdapter$MultImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it, and unbind sets it to null, which is how unbind
   * detects a second call.
   */
  private CompanyNewsAdapter.MultImageViewHolder target;

  @UiThread
  public CompanyNewsAdapter$MultImageViewHolder_ViewBinding(CompanyNewsAdapter.MultImageViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // text names the field in the error raised when the view is missing.
    target.tvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tvDayTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLeftImg = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivLeftImg'", ImageView.class);
    target.ivCenterImg = Utils.findRequiredViewAsType(source, R.id.iv_center_img, "field 'ivCenterImg'", ImageView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
    target.rbtnMoney = Utils.findRequiredViewAsType(source, R.id.rbtn_money, "field 'rbtnMoney'", RadiusButton.class);
    target.rbtnNews = Utils.findRequiredViewAsType(source, R.id.rbtn_news, "field 'rbtnNews'", RadiusButton.class);
    // The two dividers are stored as plain View, so no cast is applied to them.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vMaxDivider = Utils.findRequiredView(source, R.id.v_max_divider, "field 'vMaxDivider'");
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNewsAdapter.MultImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above and throws.
    this.target = null;

    // Nulling the fields lets the holder drop its references to this row's views.
    target.tvDayTime = null;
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
    target.vMaxDivider = null;
    target.rlContent = null;
  }
}
