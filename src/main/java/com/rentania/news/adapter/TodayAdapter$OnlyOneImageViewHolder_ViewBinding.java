/*
 * Fills the thirteen view fields of the single-image row holder from an inflated row and empties
 * them on unbind. Compared with the multi-image binding it looks up one image view instead of
 * three, omits the time container, and adds a report button. Binding and unbinding touch exactly
 * the same fields.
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

public class TodayAdapter$OnlyOneImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor. unbind swaps it for null, so a second unbind throws.
   */
  private TodayAdapter.OnlyOneImageViewHolder target;

  /**
   * The image slot is the right-hand image view only. Every lookup is required and throws
   * IllegalStateException with the quoted field name if the id is missing from source or has a
   * different class. So this layout must also define the report button id that neither other row
   * binds.
   */
  @UiThread
  public TodayAdapter$OnlyOneImageViewHolder_ViewBinding(
      TodayAdapter.OnlyOneImageViewHolder target, View source) {
    this.target = target;

    target.tvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tvDayTime'", TextView.class);
    target.tvCurrTime = Utils.findRequiredViewAsType(source, R.id.tv_curr_time, "field 'tvCurrTime'", TextView.class);
    target.vTimeHDivider = Utils.findRequiredView(source, R.id.v_time_h_divider, "field 'vTimeHDivider'");
    target.rlVDivider = Utils.findRequiredViewAsType(source, R.id.rl_v_divider, "field 'rlVDivider'", RelativeLayout.class);
    target.ivVDivider = Utils.findRequiredViewAsType(source, R.id.iv_v_divider, "field 'ivVDivider'", DashedLineView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
    target.rbtnMoney = Utils.findRequiredViewAsType(source, R.id.rbtn_money, "field 'rbtnMoney'", RadiusButton.class);
    target.rbtnNews = Utils.findRequiredViewAsType(source, R.id.rbtn_news, "field 'rbtnNews'", RadiusButton.class);
    target.rbtnReport = Utils.findRequiredViewAsType(source, R.id.rbtn_report, "field 'rbtnReport'", RadiusButton.class);
  }

  /**
   * The target is read and this.target cleared before touching fields, so the Bindings already
   * cleared error is raised on any second call. The thirteen fields then lose their view
   * references.
   */
  @Override
  @CallSuper
  public void unbind() {
    TodayAdapter.OnlyOneImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDayTime = null;
    target.tvCurrTime = null;
    target.vTimeHDivider = null;
    target.rlVDivider = null;
    target.ivVDivider = null;
    target.tvTitle = null;
    target.ivRightImg = null;
    target.tvAuth = null;
    target.tvLike = null;
    target.tvComm = null;
    target.rbtnMoney = null;
    target.rbtnNews = null;
    target.rbtnReport = null;
  }
}
