/*
 * Connects the thirteen view fields of an OptionalAddAdapter.ViewHolder to views in the row layout
 * by resource id, and nulls them again in unbind. Several fields read ids whose names differ from
 * the field names. The adapter only ever uses the field names, so any change to a layout id must
 * be made here and in the holder's @BindView annotations together.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

public class OptionalAddAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; set to null on unbind, which makes any later unbind throw.
     */
    private OptionalAddAdapter.ViewHolder target;

    @UiThread
    public OptionalAddAdapter$ViewHolder_ViewBinding(OptionalAddAdapter.ViewHolder target, View source) {
        this.target = target;

        // The description string passed with each lookup names the field, so a missing or mistyped
        // view in the layout fails with a message that points at that field.
        target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
        target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
        // vDivider is looked up without a type, so any view kind with that id is accepted.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
        // tvCompanyName is filled from the tv_user_name view, and tvStockCode on the next line
        // from the tv_date_time view.
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvCompanyName'", TextView.class);
        target.tvStockCode = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvStockCode'", TextView.class);
        // The two RadiusButton fields are separate views, and the adapter shows exactly one of
        // them per row.
        target.rBtnOptionalAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_add, "field 'rBtnOptionalAdd'", RadiusButton.class);
        target.rBtnOptionalAlreadyAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_already_add, "field 'rBtnOptionalAlreadyAdd'", RadiusButton.class);
        target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
        target.tvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
        target.ivTrample = Utils.findRequiredViewAsType(source, R.id.iv_trample, "field 'ivTrample'", ImageView.class);
        target.tvTrample = Utils.findRequiredViewAsType(source, R.id.tv_trample, "field 'tvTrample'", TextView.class);
        // tvOptionalCount is filled from the tv_sponsor_money view.
        target.tvOptionalCount = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_money, "field 'tvOptionalCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionalAddAdapter.ViewHolder target = this.target;
        // Checking the saved target before clearing it makes a double unbind fail loudly rather
        // than pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirteen fields assigned in the constructor are cleared here, so the holder keeps no
        // references to the row's views.
        target.rlCenter = null;
        target.tvSection = null;
        target.vDivider = null;
        target.ivIcon = null;
        target.tvCompanyName = null;
        target.tvStockCode = null;
        target.rBtnOptionalAdd = null;
        target.rBtnOptionalAlreadyAdd = null;
        target.ivFabulous = null;
        target.tvFabulous = null;
        target.ivTrample = null;
        target.tvTrample = null;
        target.tvOptionalCount = null;
    }
}
