/*
 * Looks up each view of a company search row inside the source view and stores it in the matching
 * field of a SearchCompanyListAdapter.ViewHolder, then clears those fields again on unbind. All
 * lookups happen in the constructor, so a layout missing any of these IDs fails while the holder
 * is being built. Several fields are found under IDs that carry other names, matching the
 * @BindView annotations in the holder, so changing an ID means changing both places. unbind may
 * run only once, since it drops its reference to the holder before clearing the fields.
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

public class SearchCompanyListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private SearchCompanyListAdapter.ViewHolder target;

    @UiThread
    public SearchCompanyListAdapter$ViewHolder_ViewBinding(SearchCompanyListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, quoting the field text given here, when the ID
        // is missing or the view has another type.
        target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
        target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
        // The company name, stock code and selection count use the tv_user_name, tv_date_time and
        // tv_sponsor_money IDs.
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvCompanyName'", TextView.class);
        target.tvStockCode = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvStockCode'", TextView.class);
        target.rBtnOptionalAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_add, "field 'rBtnOptionalAdd'", RadiusButton.class);
        target.rBtnOptionalAlreadyAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_already_add, "field 'rBtnOptionalAlreadyAdd'", RadiusButton.class);
        target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
        target.tvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
        target.ivTrample = Utils.findRequiredViewAsType(source, R.id.iv_trample, "field 'ivTrample'", ImageView.class);
        target.tvTrample = Utils.findRequiredViewAsType(source, R.id.tv_trample, "field 'tvTrample'", TextView.class);
        target.tvOptionalCount = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_money, "field 'tvOptionalCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCompanyListAdapter.ViewHolder target = this.target;
        // A second unbind finds null and throws rather than returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the holder without references to this row's views.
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
