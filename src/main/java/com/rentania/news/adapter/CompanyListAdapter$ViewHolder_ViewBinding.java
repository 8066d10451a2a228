/*
 * Looks up the name, code and divider views of a CompanyListAdapter row and stores them on its
 * ViewHolder. unbind clears the holder reference and the three fields, and it throws if called
 * twice.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;

public class CompanyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyListAdapter.ViewHolder target;

  /**
   * Must run on the main thread. A missing id or a view of the wrong class throws with the quoted
   * field description.
   */
  @UiThread
  public CompanyListAdapter$ViewHolder_ViewBinding(CompanyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'tvCompanyCode'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvCompanyCode = null;
    target.vDivider = null;
  }
}
