/*
 * Looks up each view the suggested-account row holder needs in the row's root view by resource id,
 * checks and casts it to the field's type, and stores it in the holder; unbind then clears those
 * same fields. The constructor and unbind touch the same twelve fields, so a field added to one
 * must be added to the other. A binding may be released once: a second unbind throws because
 * target is already null.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

public class SuggestedCareAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and that null is what marks the
   * binding as already released.
   */
  private SuggestedCareAdapter.ViewHolder target;

  @UiThread
  public SuggestedCareAdapter$ViewHolder_ViewBinding(SuggestedCareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field from its description string, when the id is missing
    // from the layout or the view is not of the given type, so the row layout must contain every
    // one of these ids.
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.rbtnOptionalAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_add, "field 'rbtnOptionalAdd'", RadiusButton.class);
    target.rbtnOptionalAlreadyAdd = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_already_add, "field 'rbtnOptionalAlreadyAdd'", RadiusButton.class);
    target.rbtnCare = Utils.findRequiredViewAsType(source, R.id.rbtn_care, "field 'rbtnCare'", RadiusButton.class);
    target.rbtnAlreadyCare = Utils.findRequiredViewAsType(source, R.id.rbtn_already_care, "field 'rbtnAlreadyCare'", RadiusButton.class);
    // The divider uses the untyped lookup because its field is a plain View and needs no cast.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestedCareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call fails on the check above instead of
    // silently nulling an already cleared holder.
    this.target = null;

    target.tvSection = null;
    target.rlCenter = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvArticle = null;
    target.tvFans = null;
    target.tvIntroduction = null;
    target.rbtnOptionalAdd = null;
    target.rbtnOptionalAlreadyAdd = null;
    target.rbtnCare = null;
    target.rbtnAlreadyCare = null;
    target.vDivider = null;
  }
}
