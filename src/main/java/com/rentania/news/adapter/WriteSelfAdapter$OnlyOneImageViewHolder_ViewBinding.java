/*
 * Binds an OnlyOneImageViewHolder's thirteen widgets to views looked up by id in its row layout,
 * including the single right-hand image, the rlTop layout and the rbtnReport button. The
 * constructor must finish before the holder's fields are read: it assigns every field, and Butter
 * Knife's required-view helpers throw if an id is missing or the view is not of the requested
 * class. unbind reverses this once, nulling the target reference and each field; a second call
 * throws IllegalStateException.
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

public class WriteSelfAdapter$OnlyOneImageViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that owns the bound fields; kept only until unbind, which sets it to null.
     */
    private WriteSelfAdapter.OnlyOneImageViewHolder target;

    @UiThread
    public WriteSelfAdapter$OnlyOneImageViewHolder_ViewBinding(WriteSelfAdapter.OnlyOneImageViewHolder target,
        View source) {
      this.target = target;

      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
      // rlTop is checked against RelativeLayout, so changing that view's type in the layout makes
      // this lookup throw.
      target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
      target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
      target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
      target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
      target.rbtnMoney = Utils.findRequiredViewAsType(source, R.id.rbtn_money, "field 'rbtnMoney'", RadiusButton.class);
      target.rbtnNews = Utils.findRequiredViewAsType(source, R.id.rbtn_news, "field 'rbtnNews'", RadiusButton.class);
      target.rbtnReport = Utils.findRequiredViewAsType(source, R.id.rbtn_report, "field 'rbtnReport'", RadiusButton.class);
      target.tvSpreadDetails = Utils.findRequiredViewAsType(source, R.id.tv_spread_details, "field 'tvSpreadDetails'", TextView.class);
      target.tvSponsorDetails = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_details, "field 'tvSponsorDetails'", TextView.class);
      target.tvRewardDetails = Utils.findRequiredViewAsType(source, R.id.tv_reward_details, "field 'tvRewardDetails'", TextView.class);
      // vDivider uses the untyped lookup and is stored as a plain View.
      target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
      // Reading the field into a local first keeps the holder reachable for the clears after
      // this.target is nulled.
      WriteSelfAdapter.OnlyOneImageViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tvTitle = null;
      target.ivRightImg = null;
      target.rlTop = null;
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
