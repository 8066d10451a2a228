/*
 * Binds a NoHaveImageViewHolder's eleven widgets to views found by id in its row layout, and
 * clears them on unbind. Unlike the multi-image binding, it has no image views but adds the
 * rbtnReport button. The constructor fills every field before the holder is used. Butter Knife's
 * required-view checks throw if an id is absent or the view is of another type. unbind nulls the
 * target and all fields, and it may be called only once.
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

public class WriteSelfAdapter$NoHaveImageViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are written; a null value here marks the bindings as already cleared.
     */
    private WriteSelfAdapter.NoHaveImageViewHolder target;

    @UiThread
    public WriteSelfAdapter$NoHaveImageViewHolder_ViewBinding(WriteSelfAdapter.NoHaveImageViewHolder target,
        View source) {
      this.target = target;

      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
      target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
      target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
      target.rbtnMoney = Utils.findRequiredViewAsType(source, R.id.rbtn_money, "field 'rbtnMoney'", RadiusButton.class);
      target.rbtnNews = Utils.findRequiredViewAsType(source, R.id.rbtn_news, "field 'rbtnNews'", RadiusButton.class);
      target.rbtnReport = Utils.findRequiredViewAsType(source, R.id.rbtn_report, "field 'rbtnReport'", RadiusButton.class);
      target.tvSpreadDetails = Utils.findRequiredViewAsType(source, R.id.tv_spread_details, "field 'tvSpreadDetails'", TextView.class);
      target.tvSponsorDetails = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_details, "field 'tvSponsorDetails'", TextView.class);
      target.tvRewardDetails = Utils.findRequiredViewAsType(source, R.id.tv_reward_details, "field 'tvRewardDetails'", TextView.class);
      target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
      WriteSelfAdapter.NoHaveImageViewHolder target = this.target;
      // A second unbind finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Each field cleared here matches one lookup in the constructor, so adding a bound view
      // means changing both places.
      target.tvTitle = null;
      target.tvAuth = null;
      target.tvLike = null;
      target.tvComm = null;
      target.rbtnMoney = null;
      target.rbtnNews = null;
      target.rbtnReport = null;
      target.tvSpreadDetails = null;
      target.tvSponsorDetails = null;
      target.tvRewardDetails = null;
      target.vDivider = null;
    }
}
