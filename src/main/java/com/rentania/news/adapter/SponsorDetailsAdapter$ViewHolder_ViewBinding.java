/*
 * Wires the eleven views of a sponsor-details row into the fields of a
 * SponsorDetailsAdapter.ViewHolder, and later clears them. The constructor looks up each view by
 * id inside the row's root view and stores it in the holder. unbind nulls the same fields and then
 * drops the holder reference, so it can run only once per binding.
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
import com.rentania.news.widget.RoundImageView;

public class SponsorDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * The holder being bound; it is null once unbind has run, which is how a second unbind is
	 * detected.
	 */
	private SponsorDetailsAdapter.ViewHolder target;

	@UiThread
	public SponsorDetailsAdapter$ViewHolder_ViewBinding(SponsorDetailsAdapter.ViewHolder target, View source) {
		this.target = target;

		// Each lookup is required: the quoted text names the field in the error raised when the id
		// is absent or the view is not of the requested class.
		target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
		target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
		target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
		target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
		target.rbtnOptionalAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_add, "field 'rbtnOptionalAdd'", RadiusButton.class);
		target.rbtnOptionalAlreadyAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_already_add, "field 'rbtnOptionalAlreadyAdd'", RadiusButton.class);
		target.rbtnCare = Utils.findRequiredViewAsType(source, R.id.rbtn_care, "field 'rbtnCare'", RadiusButton.class);
		target.rbtnAlreadyCare = Utils.findRequiredViewAsType(source, R.id.rbtn_already_care, "field 'rbtnAlreadyCare'", RadiusButton.class);
		target.tvSponsorMoney = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_money, "field 'tvSponsorMoney'", TextView.class);
		// The divider is only used as a plain View, so no type is requested.
		target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
		target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SponsorDetailsAdapter.ViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.tvSection = null;
		target.ivIcon = null;
		target.tvUserName = null;
		target.tvDateTime = null;
		target.rbtnOptionalAdd = null;
		target.rbtnOptionalAlreadyAdd = null;
		target.rbtnCare = null;
		target.rbtnAlreadyCare = null;
		target.tvSponsorMoney = null;
		target.vDivider = null;
		target.rlCenter = null;

		// Cleared last, so a repeated call trips the check above instead of nulling the fields
		// again.
		this.target = null;
	}
}
