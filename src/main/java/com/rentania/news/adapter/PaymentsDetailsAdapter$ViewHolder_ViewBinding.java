/*
 * Looks up each PaymentsDetailsAdapter.ViewHolder field by id in the row view and casts it where a
 * type is given. Unbind clears all of them. After the first unbind the target is null, so a later
 * call throws IllegalStateException.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;

public class PaymentsDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings were cleared.
   */
  private PaymentsDetailsAdapter.ViewHolder target;

  @UiThread
  public PaymentsDetailsAdapter$ViewHolder_ViewBinding(PaymentsDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vBottomDivider = Utils.findRequiredView(source, R.id.v_bottom_divider, "field 'vBottomDivider'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field tvdetails comes from tv_sub_title, not from tv_details. The similarly named
    // tvDetails, on the next line, is the one bound to tv_details.
    target.tvdetails = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvdetails'", TextView.class);
    target.tvRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.vBottomMaxDivider = Utils.findRequiredView(source, R.id.v_bottom_max_divider, "field 'vBottomMaxDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDivider = null;
    target.vBottomDivider = null;
    target.tvTitle = null;
    target.tvdetails = null;
    target.tvRightTxt = null;
    target.tvDetails = null;
    target.vBottomMaxDivider = null;
  }
}
