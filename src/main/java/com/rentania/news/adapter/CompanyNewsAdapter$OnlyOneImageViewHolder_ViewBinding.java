/*
 * Binds a single-image news row to a CompanyNewsAdapter.OnlyOneImageViewHolder. The constructor
 * stores the holder, then finds each required view in source by id and casts it into the matching
 * field. unbind takes the holder, clears target first, and sets all twelve fields back to null. Of
 * the image views only iv_right_img is bound here. rbtn_report appears here but in neither of the
 * other two bindings.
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

public class CompanyNewsAdapter$OnlyOneImageViewHolder_ViewBinding implements Unbinder {
  private CompanyNewsAdapter.OnlyOneImageViewHolder target;

  @UiThread
  public CompanyNewsAdapter$OnlyOneImageViewHolder_ViewBinding(CompanyNewsAdapter.OnlyOneImageViewHolder target,
      View source) {
    this.target = target;

    target.tvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tvDayTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
    target.rbtnMoney = Utils.findRequiredViewAsType(source, R.id.rbtn_money, "field 'rbtnMoney'", RadiusButton.class);
    target.rbtnNews = Utils.findRequiredViewAsType(source, R.id.rbtn_news, "field 'rbtnNews'", RadiusButton.class);
    // Bound after the news button even though the holder declares it last. Each lookup is
    // independent, so the order has no effect on the result.
    target.rbtnReport = Utils.findRequiredViewAsType(source, R.id.rbtn_report, "field 'rbtnReport'", RadiusButton.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vMaxDivider = Utils.findRequiredView(source, R.id.v_max_divider, "field 'vMaxDivider'");
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNewsAdapter.OnlyOneImageViewHolder target = this.target;
    // Throws on a repeat call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDayTime = null;
    target.tvTitle = null;
    target.ivRightImg = null;
    target.tvAuth = null;
    target.tvLike = null;
    target.tvComm = null;
    target.rbtnMoney = null;
    target.rbtnNews = null;
    target.rbtnReport = null;
    target.vDivider = null;
    target.vMaxDivider = null;
    target.rlContent = null;
  }
}
