/*
 * Connects the views of a news row without images to a CompanyNewsAdapter.NoHaveImageViewHolder.
 * The constructor resolves each id inside source and assigns the result to the matching holder
 * field. unbind reverses this by setting every one of those fields, and its own target reference,
 * to null. A second unbind throws because target is already null.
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
import com.rentania.news.widget.RadiusButton;

public class CompanyNewsAdapter$NoHaveImageViewHolder_ViewBinding implements Unbinder {
  private CompanyNewsAdapter.NoHaveImageViewHolder target;

  @UiThread
  public CompanyNewsAdapter$NoHaveImageViewHolder_ViewBinding(CompanyNewsAdapter.NoHaveImageViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an error naming the quoted field when source lacks the id. This layout
    // requires tv_date_time and rbtn_notice, which neither image layout binds.
    target.tvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tvDayTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.rbtnNotice = Utils.findRequiredViewAsType(source, R.id.rbtn_notice, "field 'rbtnNotice'", RadiusButton.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vMaxDivider = Utils.findRequiredView(source, R.id.v_max_divider, "field 'vMaxDivider'");
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNewsAdapter.NoHaveImageViewHolder target = this.target;
    // A null target means unbind already ran for this binding, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDayTime = null;
    target.tvTitle = null;
    target.tvAuth = null;
    target.tvLike = null;
    target.tvComm = null;
    target.tvDateTime = null;
    target.rbtnNotice = null;
    target.vDivider = null;
    target.vMaxDivider = null;
    target.rlContent = null;
  }
}
