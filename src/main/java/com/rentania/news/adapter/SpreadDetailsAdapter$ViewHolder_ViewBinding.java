/*
 * Copies one row's views from an inflated item layout into the fields of a
 * SpreadDetailsAdapter.ViewHolder, looking each up by id, and releases them later. Unbind may run
 * only once: a second call finds the target already cleared and throws.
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
import com.rentania.news.widget.RoundImageView;

public class SpreadDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it is null once unbind has run, which is how a repeated call
   * is detected.
   */
  private SpreadDetailsAdapter.ViewHolder target;

  @UiThread
  public SpreadDetailsAdapter$ViewHolder_ViewBinding(SpreadDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the check above.
    this.target = null;

    target.tvSection = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.tvDateTime = null;
    target.vDivider = null;
    target.rlCenter = null;
  }
}
