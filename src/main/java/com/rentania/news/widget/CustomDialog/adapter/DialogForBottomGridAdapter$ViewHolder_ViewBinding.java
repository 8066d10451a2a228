/*
 * Butter Knife binding for DialogForBottomGridAdapter.ViewHolder: looks up the icon and name views
 * in the item view, and unbind nulls them again.
 */
package com.rentania.news.widget.CustomDialog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;

public class DialogForBottomGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogForBottomGridAdapter.ViewHolder target;

  @UiThread
  public DialogForBottomGridAdapter$ViewHolder_ViewBinding(DialogForBottomGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class.
    target.ivMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_menu_icon, "field 'ivMenuIcon'", ImageView.class);
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogForBottomGridAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenuIcon = null;
    target.tvMenuName = null;
  }
}
