/*
 * Connects the fields of a UserOptionalListAdapter.ViewHolder to their views inside a row, and
 * disconnects them on unbind. The constructor resolves all nine ids against the source view and
 * assigns them directly, including the fans label and care buttons that this adapter never shows.
 * unbind clears the same nine fields and uses the stored target to refuse a repeated call.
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

public class UserOptionalListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It is null once unbind has run, and that is what makes a second unbind fail.
   */
  private UserOptionalListAdapter.ViewHolder target;

  @UiThread
  public UserOptionalListAdapter$ViewHolder_ViewBinding(UserOptionalListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws during construction if its id is missing or its view has another
    // class, so the shared row layout must provide all nine ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.rbtnOptionalAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_add, "field 'rbtnOptionalAdd'", RadiusButton.class);
    target.rbtnOptionalAlreadyAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_already_add, "field 'rbtnOptionalAlreadyAdd'", RadiusButton.class);
    target.rbtnCare = Utils.findRequiredViewAsType(source, R.id.rbtn_care, "field 'rbtnCare'", RadiusButton.class);
    target.rbtnAlreadyCare = Utils.findRequiredViewAsType(source, R.id.rbtn_already_care, "field 'rbtnAlreadyCare'", RadiusButton.class);
    // The divider gets an untyped View lookup, so any view class is accepted for it.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOptionalListAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind. A binding can be released only once.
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
