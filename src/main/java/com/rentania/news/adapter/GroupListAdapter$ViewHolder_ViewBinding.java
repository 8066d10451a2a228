/*
 * Looks up the eighteen views of a group-list menu row by id and stores them in the holder's
 * fields, and unbind nulls them again. It must be constructed with the inflated row as source.
 * unbind works once; a second call throws because target is already null.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.SwitchButton;

public class GroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the check in unbind relies on.
   */
  private GroupListAdapter.ViewHolder target;

  @UiThread
  public GroupListAdapter$ViewHolder_ViewBinding(GroupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredView throws when the id is absent, with the field name in the
    // message. The three divider fields are bound as plain Views.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vBottomDivider = Utils.findRequiredView(source, R.id.v_bottom_divider, "field 'vBottomDivider'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivMaxIcon = Utils.findRequiredViewAsType(source, R.id.iv_max_icon, "field 'ivMaxIcon'", ImageView.class);
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
    // Some field names differ from their ids: rl_button feeds rlButtonLayout, rl_content feeds
    // rlContentLayout, and rl_header feeds rlHeaderLayout.
    target.rlButtonLayout = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButtonLayout'", RelativeLayout.class);
    target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContentLayout'", RelativeLayout.class);
    target.rlHeaderLayout = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeaderLayout'", RelativeLayout.class);
    target.tvBtnName = Utils.findRequiredViewAsType(source, R.id.tv_btn_name, "field 'tvBtnName'", TextView.class);
    target.ivAvatarRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_avatar_right_icon, "field 'ivAvatarRightIcon'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // Id tv_nickname is bound to the field spelled tvNickName.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The layout must declare this view as SwitchButton, or the typed lookup fails.
    target.switchOnOff = Utils.findRequiredViewAsType(source, R.id.switch_on_off, "field 'switchOnOff'", SwitchButton.class);
    target.vBottomMaxDivider = Utils.findRequiredView(source, R.id.v_bottom_max_divider, "field 'vBottomMaxDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws instead of running again.
    this.target = null;

    target.vDivider = null;
    target.vBottomDivider = null;
    target.ivIcon = null;
    target.ivMaxIcon = null;
    target.tvMenuName = null;
    target.tvSection = null;
    target.rlRight = null;
    target.tvRightTxt = null;
    target.rlButtonLayout = null;
    target.rlContentLayout = null;
    target.rlHeaderLayout = null;
    target.tvBtnName = null;
    target.ivAvatarRightIcon = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.switchOnOff = null;
    target.vBottomMaxDivider = null;
  }
}
