/*
 * Butter Knife binding for DialogAdapter.ViewHolder: the constructor looks up five views in the
 * item view and stores them in the holder's fields, and unbind clears them again.
 */
package com.rentania.news.widget.CustomDialog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;

public class DialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogAdapter.ViewHolder target;

  @UiThread
  public DialogAdapter$ViewHolder_ViewBinding(DialogAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from source, so the item layout must contain
    // every id bound here.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vCheckItemDivider = Utils.findRequiredView(source, R.id.v_check_item_divider, "field 'vCheckItemDivider'");
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // findRequiredViewAsType also fails when the found view is not of the given class, here
    // RelativeLayout.
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the holder's view references are released even
    // though the local copy is still used below.
    this.target = null;

    target.vDivider = null;
    target.vCheckItemDivider = null;
    target.tvMenuName = null;
    target.ivCheck = null;
    target.rlRight = null;
  }
}
