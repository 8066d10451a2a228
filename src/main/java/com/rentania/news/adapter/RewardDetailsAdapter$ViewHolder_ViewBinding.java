/*
 * Looks up each view of a reward-details row inside the source view and stores it in the matching
 * field of a RewardDetailsAdapter.ViewHolder, then clears those fields again on unbind. The
 * constructor does every lookup at once, so a layout missing one of these IDs fails while the
 * holder is being built rather than later during binding. unbind may run only after construction
 * and at most once, because it drops its own reference to the holder before clearing the fields.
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

public class RewardDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
     */
    private RewardDetailsAdapter.ViewHolder target;

    @UiThread
    public RewardDetailsAdapter$ViewHolder_ViewBinding(RewardDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the text given here, when
        // the ID is absent or the view has another type, so each quoted name should track its
        // field.
        target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.rbtnOptionalAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_add, "field 'rbtnOptionalAdd'", RadiusButton.class);
        target.rbtnOptionalAlreadyAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_already_add, "field 'rbtnOptionalAlreadyAdd'", RadiusButton.class);
        target.rbtnCare = Utils.findRequiredViewAsType(source, R.id.rbtn_care, "field 'rbtnCare'", RadiusButton.class);
        target.rbtnAlreadyCare = Utils.findRequiredViewAsType(source, R.id.rbtn_already_care, "field 'rbtnAlreadyCare'", RadiusButton.class);
        target.tvSponsorMoney = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_money, "field 'tvSponsorMoney'", TextView.class);
        // vDivider is stored as a plain View, so only its presence is checked, not its type.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardDetailsAdapter.ViewHolder target = this.target;
        // A second call finds null here and throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the holder without references to this row's views.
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
    }
}
