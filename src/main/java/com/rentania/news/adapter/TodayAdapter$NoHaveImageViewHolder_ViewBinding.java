/*
 * Wires the eleven view fields of the row holder that has no images to views in its inflated
 * layout, and clears them again on unbind. The field set differs from the image rows: there is no
 * title image or money button, but there is a date text and a notice button.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.DashedLineView;
import com.rentania.news.widget.RadiusButton;

public class TodayAdapter$NoHaveImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null here means the bindings were already cleared.
   */
  private TodayAdapter.NoHaveImageViewHolder target;

  /**
   * Each call searches source for one id and fails with IllegalStateException, naming the quoted
   * field, when the view is missing or of the wrong class. Binding therefore succeeds only against
   * a layout carrying all eleven ids.
   */
  @UiThread
  public TodayAdapter$NoHaveImageViewHolder_ViewBinding(
      TodayAdapter.NoHaveImageViewHolder target, View source) {
    this.target = target;

    target.tvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tvDayTime'", TextView.class);
    target.tvCurrTime = Utils.findRequiredViewAsType(source, R.id.tv_curr_time, "field 'tvCurrTime'", TextView.class);
    target.vTimeHDivider = Utils.findRequiredView(source, R.id.v_time_h_divider, "field 'vTimeHDivider'");
    target.rlVDivider = Utils.findRequiredViewAsType(source, R.id.rl_v_divider, "field 'rlVDivider'", RelativeLayout.class);
    target.ivVDivider = Utils.findRequiredViewAsType(source, R.id.iv_v_divider, "field 'ivVDivider'", DashedLineView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.rbtnNotice = Utils.findRequiredViewAsType(source, R.id.rbtn_notice, "field 'rbtnNotice'", RadiusButton.class);
  }

  /**
   * Nulling this.target first makes a second call fail fast. Then every field set by the
   * constructor is reset, the same eleven in the same order.
   */
  @Override
  @CallSuper
  public void unbind() {
    TodayAdapter.NoHaveImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDayTime = null;
    target.tvCurrTime = null;
    target.vTimeHDivider = null;
    target.rlVDivider = null;
    target.ivVDivider = null;
    target.tvTitle = null;
    target.tvAuth = null;
    target.tvLike = null;
    target.tvComm = null;
    target.tvDateTime = null;
    target.rbtnNotice = null;
  }
}
