/*
 * Looks up the name text, code text and divider of an IndustryListAdapter.ViewHolder by id in its
 * item view. On unbind it nulls them and drops the holder reference, acting as the ButterKnife
 * Unbinder.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;

public class IndustryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndustryListAdapter.ViewHolder target;

  @UiThread
  public IndustryListAdapter$ViewHolder_ViewBinding(IndustryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'tvCompanyCode'", TextView.class);
    // The divider is fetched with findRequiredView as a plain View, so no type check is made for
    // it.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryListAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvCompanyCode = null;
    target.vDivider = null;
  }
}
