/*
 * Binds UserCareListActivity's title bar and recycler view fields to views under a source view,
 * and clears them on unbind. The one-argument constructor uses the activity window's decor view as
 * the source, so the content view must be set beforehand. After unbind mRecyclerView is null,
 * which respSuccess checks before touching the list.
 */
package com.rentania.news.ui.personalcenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class UserCareListActivity_ViewBinding implements Unbinder {
  private UserCareListActivity target;

  @UiThread
  public UserCareListActivity_ViewBinding(UserCareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCareListActivity_ViewBinding(UserCareListActivity target, View source) {
    this.target = target;

    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCareListActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.mRecyclerView = null;
  }
}
