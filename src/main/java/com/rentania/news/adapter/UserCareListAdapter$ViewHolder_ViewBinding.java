/*
 * Wires the nine view fields of a UserCareListAdapter.ViewHolder to the children of a row view,
 * and later lets go of them. The constructor looks up each id under the given source view and
 * writes the result straight into the holder's fields, which is why those fields can't be private.
 * unbind nulls every field it set and uses the cleared target to mark the binding as spent.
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

public class UserCareListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set by the constructor and nulled by the first unbind, and that null
   * is how a later unbind detects that the views were already released.
   */
  private UserCareListAdapter.ViewHolder target;

  @UiThread
  public UserCareListAdapter$ViewHolder_ViewBinding(UserCareListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails during construction if the id is missing from the row or has
    // the wrong class, so the row layout must contain every one of these ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.rbtnOptionalAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_add, "field 'rbtnOptionalAdd'", RadiusButton.class);
    target.rbtnOptionalAlreadyAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_already_add, "field 'rbtnOptionalAlreadyAdd'", RadiusButton.class);
    target.rbtnCare = Utils.findRequiredViewAsType(source, R.id.rbtn_care, "field 'rbtnCare'", RadiusButton.class);
    target.rbtnAlreadyCare = Utils.findRequiredViewAsType(source, R.id.rbtn_already_care, "field 'rbtnAlreadyCare'", RadiusButton.class);
    // The divider is bound as a plain View, so no class check applies to it.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCareListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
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
