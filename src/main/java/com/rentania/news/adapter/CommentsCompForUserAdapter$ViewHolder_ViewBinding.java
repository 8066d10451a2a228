/*
 * Ties each child view of a CommentsCompForUserAdapter row to the matching ViewHolder field and
 * releases those references on unbind. The lookups happen once, in the constructor. unbind clears
 * the stored holder first and then each field, so a binding serves a single bind-and-unbind cycle.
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

public class CommentsCompForUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value marks the binding as cleared.
   */
  private CommentsCompForUserAdapter.ViewHolder target;

  /**
   * Called on the main thread. A missing id, or a view of another class, makes the lookup throw
   * with the quoted field description in its message.
   */
  @UiThread
  public CommentsCompForUserAdapter$ViewHolder_ViewBinding(
      CommentsCompForUserAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvDynamicDateTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_date_time, "field 'tvDynamicDateTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvQuote = Utils.findRequiredViewAsType(source, R.id.tv_quote, "field 'tvQuote'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsCompForUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above instead of
    // clearing again.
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
