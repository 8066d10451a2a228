/*
 * Fills the ten views of an InvestigationNoticeAdapter.ViewHolder from its item view by id: a
 * RoundImageView logo, seven TextViews, a RadiusButton and a plain divider View. unbind nulls each
 * of them and the holder reference, acting as the ButterKnife Unbinder for that holder.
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
import com.rentania.news.widget.RoundImageView;

public class InvestigationNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvestigationNoticeAdapter.ViewHolder target;

  @UiThread
  public InvestigationNoticeAdapter$ViewHolder_ViewBinding(
      InvestigationNoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws, with the field name in its message, if the id is absent from
    // source or the view has another class. A layout change that drops or retypes one of these
    // views therefore fails as soon as the holder is created.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvInvestigationObject = Utils.findRequiredViewAsType(source, R.id.tv_investigation_object, "field 'tvInvestigationObject'", TextView.class);
    target.tvInvestigationDate = Utils.findRequiredViewAsType(source, R.id.tv_investigation_date, "field 'tvInvestigationDate'", TextView.class);
    target.tvInvestigationAddress = Utils.findRequiredViewAsType(source, R.id.tv_investigation_address, "field 'tvInvestigationAddress'", TextView.class);
    target.tvInvestigationAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_investigation_address_label, "field 'tvInvestigationAddressLabel'", TextView.class);
    target.tvInvestigationType = Utils.findRequiredViewAsType(source, R.id.tv_investigation_type, "field 'tvInvestigationType'", TextView.class);
    target.tvActivityDesc = Utils.findRequiredViewAsType(source, R.id.tv_activity_desc, "field 'tvActivityDesc'", TextView.class);
    target.rbtnEntrustmentInvestigation = Utils.findRequiredViewAsType(source, R.id.rbtn_entrustment_investigation, "field 'rbtnEntrustmentInvestigation'", RadiusButton.class);
    // Only the divider is fetched untyped, to match its plain View field.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestigationNoticeAdapter.ViewHolder target = this.target;
    // Guards against a second unbind. The holder reference is cleared before its fields, so this
    // check fires on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvCompanyName = null;
    target.tvInvestigationObject = null;
    target.tvInvestigationDate = null;
    target.tvInvestigationAddress = null;
    target.tvInvestigationAddressLabel = null;
    target.tvInvestigationType = null;
    target.tvActivityDesc = null;
    target.rbtnEntrustmentInvestigation = null;
    target.vDivider = null;
  }
}
