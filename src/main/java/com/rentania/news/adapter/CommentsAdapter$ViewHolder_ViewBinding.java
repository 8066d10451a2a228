/*
 * Looks up the views of a comment row by resource id, stores them in the matching ViewHolder
 * fields, and nulls them again on unbind. Every field is set before the adapter binds a comment,
 * and unbind may run only once per instance.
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
import com.rentania.news.widget.RoundImageView;

public class CommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.ViewHolder target;

  @UiThread
  public CommentsAdapter$ViewHolder_ViewBinding(CommentsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails on a missing id or a view of the wrong type, with the quoted field name in
    // the error; the avatar must be a RoundImageView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvReplyLabel = Utils.findRequiredViewAsType(source, R.id.tv_reply_label, "field 'tvReplyLabel'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
    target.tvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
    target.tvCommContent = Utils.findRequiredViewAsType(source, R.id.tv_comm_content, "field 'tvCommContent'", TextView.class);
    // The divider is looked up as a plain View, so any view type is accepted there.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvUserName = null;
    target.tvDateTime = null;
    target.tvReplyLabel = null;
    target.tvReply = null;
    target.ivFabulous = null;
    target.tvFabulous = null;
    target.tvCommContent = null;
    target.vDivider = null;
  }
}
