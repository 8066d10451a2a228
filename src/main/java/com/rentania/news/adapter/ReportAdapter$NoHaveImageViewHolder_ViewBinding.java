/*
 * Connects a NoHaveImageViewHolder's eight fields to the views of the image-less item layout and
 * later clears them. The constructor looks up each view by id and type and writes it into the
 * holder. unbind nulls those fields and the stored target, and it throws if it is called a second
 * time.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RadiusButton;

public class ReportAdapter$NoHaveImageViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.NoHaveImageViewHolder target;

  @UiThread
  public ReportAdapter$NoHaveImageViewHolder_ViewBinding(ReportAdapter.NoHaveImageViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming tvTitle if tv_title is absent or is not a TextView, so a
    // layout missing a view is caught when the holder is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.rbtnMoney = Utils.findRequiredViewAsType(source, R.id.rbtn_money, "field 'rbtnMoney'", RadiusButton.class);
    target.rbtnNotice = Utils.findRequiredViewAsType(source, R.id.rbtn_notice, "field 'rbtnNotice'", RadiusButton.class);
    // Found without a type check, because the field is declared as View.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.NoHaveImageViewHolder target = this.target;
    // target is cleared below, so this check turns any repeat unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAuth = null;
    target.tvLike = null;
    target.tvComm = null;
    target.tvDateTime = null;
    target.rbtnMoney = null;
    target.rbtnNotice = null;
    target.vDivider = null;
  }
}
