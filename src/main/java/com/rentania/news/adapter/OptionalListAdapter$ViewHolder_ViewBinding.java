/*
 * Connects the eight view fields of an OptionalListAdapter.ViewHolder to views in the row layout
 * by resource id, and nulls them again on unbind. The constructor fills everything at once. A
 * second unbind on the same object throws.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RoundImageView;

public class OptionalListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; nulling it in unbind is what records that the bindings were cleared.
     */
    private OptionalListAdapter.ViewHolder target;

    @UiThread
    public OptionalListAdapter$ViewHolder_ViewBinding(OptionalListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both dividers, here and vBottomDivider below, are looked up without a type and stay
        // plain Views.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
        // tvCompanyName is filled from the tv_user_name view; the four count labels after it use
        // ids matching their field names.
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvCompanyName'", TextView.class);
        target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
        target.tvResearchReport = Utils.findRequiredViewAsType(source, R.id.tv_research_report, "field 'tvResearchReport'", TextView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.vBottomDivider = Utils.findRequiredView(source, R.id.v_bottom_divider, "field 'vBottomDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionalListAdapter.ViewHolder target = this.target;
        // Failing on a null target keeps unbind from running twice on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Exactly the eight fields assigned in the constructor are cleared.
        target.vDivider = null;
        target.ivIcon = null;
        target.tvCompanyName = null;
        target.tvNews = null;
        target.tvResearchReport = null;
        target.tvNotice = null;
        target.tvComment = null;
        target.vBottomDivider = null;
    }
}
