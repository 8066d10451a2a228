/*
 * Fills the member row's view fields by looking each one up by id in the row's root view, and
 * clears them again on unbind. The constructor stores the target that unbind later reads. Unbind
 * nulls that reference before clearing the fields, so a second call throws IllegalStateException
 * instead of clearing twice.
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

public class OptionalMemberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null marks the bindings as already cleared.
   */
  private OptionalMemberListAdapter.ViewHolder target;

  @UiThread
  public OptionalMemberListAdapter$ViewHolder_ViewBinding(OptionalMemberListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails when the id is absent from source or
    // the view is not of the given class, and puts the quoted field name in the message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvArticleCount = Utils.findRequiredViewAsType(source, R.id.tv_article_count, "field 'tvArticleCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.rbtnOptionalCare = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_care, "field 'rbtnOptionalCare'", RadiusButton.class);
    target.rbtnOptionalAlreadyCare = Utils.findRequiredViewAsType(source, R.id.rbtn_optional_already_care, "field 'rbtnOptionalAlreadyCare'", RadiusButton.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionalMemberListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvUserName = null;
    target.tvArticleCount = null;
    target.tvFansCount = null;
    target.rbtnOptionalCare = null;
    target.rbtnOptionalAlreadyCare = null;
    target.vDivider = null;
  }
}
