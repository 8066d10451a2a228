/*
 * Looks up the ten row views of a friends-circle holder by id in the inflated row and stores them
 * in the holder's fields, then clears those fields on unbind. The constructor runs once per holder
 * with the row as source. unbind may then be called once; a second call throws, because target is
 * nulled on the first.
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

public class FriendsCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills and later clears; null means the bindings were already
   * cleared.
   */
  private FriendsCircleAdapter.ViewHolder target;

  @UiThread
  public FriendsCircleAdapter$ViewHolder_ViewBinding(FriendsCircleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing from source, naming the
    // field in its message, and fails when the view is not of the given class.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvDynamicDateTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_date_time, "field 'tvDynamicDateTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvQuote = Utils.findRequiredViewAsType(source, R.id.tv_quote, "field 'tvQuote'", TextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    // The divider is kept as a plain View, so no cast is applied.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsCircleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that any later unbind hits the check above instead of clearing
    // twice.
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.ivVip = null;
    target.tvDynamicDateTime = null;
    target.tvContent = null;
    target.tvQuote = null;
    target.tvObject = null;
    target.vDivider = null;
    target.llContent = null;
    target.rlHeader = null;
  }
}
