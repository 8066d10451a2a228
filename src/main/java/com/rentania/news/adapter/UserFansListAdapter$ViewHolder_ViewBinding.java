/*
 * Binds the nine view fields of a UserFansListAdapter.ViewHolder to views found by id under a row
 * view, and clears them again on unbind. Each lookup writes directly into a holder field, so those
 * fields must stay visible to this class in the same package. The stored target is both the object
 * that unbind clears and the flag showing whether clearing has already happened.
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
import com.rentania.news.widget.RoundImageView;

public class UserFansListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null here means the holder's views have
   * already been released.
   */
  private UserFansListAdapter.ViewHolder target;

  @UiThread
  public UserFansListAdapter$ViewHolder_ViewBinding(UserFansListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws at construction when its id is not in the row or its view is not
    // of the requested class. This includes the care and optional buttons, even for rows that
    // never show them.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.rbtnOptionalAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_add, "field 'rbtnOptionalAdd'", RadiusButton.class);
    target.rbtnOptionalAlreadyAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_already_add, "field 'rbtnOptionalAlreadyAdd'", RadiusButton.class);
    target.rbtnCare = Utils.findRequiredViewAsType(source, R.id.rbtn_care, "field 'rbtnCare'", RadiusButton.class);
    target.rbtnAlreadyCare = Utils.findRequiredViewAsType(source, R.id.rbtn_already_care, "field 'rbtnAlreadyCare'", RadiusButton.class);
    // A bare View lookup with no class check, since the divider needs no particular type.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFansListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, so the caller must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvArticle = null;
    target.tvFans = null;
    target.rbtnOptionalAdd = null;
    target.rbtnOptionalAlreadyAdd = null;
    target.rbtnCare = null;
    target.rbtnAlreadyCare = null;
    target.vDivider = null;
  }
}
