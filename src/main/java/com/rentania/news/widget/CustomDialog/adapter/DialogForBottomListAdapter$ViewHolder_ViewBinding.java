/*
 * Binds the view holder's tvMenuName field to the tv_menu_name view in the row and clears it again
 * on unbind.
 */
package com.rentania.news.widget.CustomDialog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;

public class DialogForBottomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogForBottomListAdapter.ViewHolder target;

  @UiThread
  public DialogForBottomListAdapter$ViewHolder_ViewBinding(DialogForBottomListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a TextView; the string names
    // the field in that error.
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogForBottomListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenuName = null;
  }
}
