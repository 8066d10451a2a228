/*
 * Copies the child views of a CommentsArticleForUserAdapter row into the fields of its ViewHolder
 * and later clears them again. The constructor looks up each id in the item view and stores the
 * result on the holder. unbind drops both the holder reference and every view field, and it may
 * run only once per binding.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RoundImageView;

public class CommentsArticleForUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private CommentsArticleForUserAdapter.ViewHolder target;

  /**
   * Must run on the main thread. Each lookup throws an exception naming the field if the id is
   * missing from the source view or points at a view of another class.
   */
  @UiThread
  public CommentsArticleForUserAdapter$ViewHolder_ViewBinding(
      CommentsArticleForUserAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvDynamicDateTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_date_time, "field 'tvDynamicDateTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvQuote = Utils.findRequiredViewAsType(source, R.id.tv_quote, "field 'tvQuote'", TextView.class);
    // vDivider only needs to be a plain View, so this lookup has no type check.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsArticleForUserAdapter.ViewHolder target = this.target;
    // A second unbind finds null here and throws, so each binding must be paired with exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.ivVip = null;
    target.tvDynamicDateTime = null;
    target.tvContent = null;
    target.tvQuote = null;
    target.vDivider = null;
    target.llContent = null;
    target.rlHeader = null;
    target.tvFabulous = null;
    target.tvObject = null;
  }
}
