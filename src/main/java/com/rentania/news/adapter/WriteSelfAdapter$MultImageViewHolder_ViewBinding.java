/*
 * Binds a MultImageViewHolder's widgets to views in its row layout, and clears them again. The
 * constructor looks up each id in the given source view, checks it against the field's type and
 * stores it on the target holder, so all thirteen fields are set before the holder is used. Butter
 * Knife's findRequired helpers throw if an id is missing or has the wrong type. unbind must run at
 * most once after construction: it nulls the stored target and every field, and a second call
 * throws IllegalStateException.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RadiusButton;

public class WriteSelfAdapter$MultImageViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are written; unbind sets this to null, which is how a repeated unbind is
     * detected.
     */
    private WriteSelfAdapter.MultImageViewHolder target;

    @UiThread
    public WriteSelfAdapter$MultImageViewHolder_ViewBinding(WriteSelfAdapter.MultImageViewHolder target, View source) {
      this.target = target;

      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivLeftImg = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivLeftImg'", ImageView.class);
      target.ivCenterImg = Utils.findRequiredViewAsType(source, R.id.iv_center_img, "field 'ivCenterImg'", ImageView.class);
      target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
      target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
      target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
      target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
      target.rbtnMoney = Utils.findRequiredViewAsType(source, R.id.rbtn_money, "field 'rbtnMoney'", RadiusButton.class);
      target.rbtnNews = Utils.findRequiredViewAsType(source, R.id.rbtn_news, "field 'rbtnNews'", RadiusButton.class);
      target.tvSpreadDetails = Utils.findRequiredViewAsType(source, R.id.tv_spread_details, "field 'tvSpreadDetails'", TextView.class);
      target.tvSponsorDetails = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_details, "field 'tvSponsorDetails'", TextView.class);
      target.tvRewardDetails = Utils.findRequiredViewAsType(source, R.id.tv_reward_details, "field 'tvRewardDetails'", TextView.class);
      // vDivider uses the untyped lookup and is stored as a plain View, so no class check is made
      // for it.
      target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
      // Copying the target to a local before nulling the field lets the clears below still reach
      // the holder.
      WriteSelfAdapter.MultImageViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tvTitle = null;
      target.ivLeftImg = null;
      target.ivCenterImg = null;
      target.ivRightImg = null;
      target.tvAuth = null;
      target.tvLike = null;
      target.tvComm = null;
      target.rbtnMoney = null;
      target.rbtnNews = null;
      target.tvSpreadDetails = null;
      target.tvSponsorDetails = null;
      target.tvRewardDetails = null;
      target.vDivider = null;
    }
}
