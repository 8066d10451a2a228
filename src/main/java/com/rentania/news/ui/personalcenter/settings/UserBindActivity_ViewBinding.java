/*
 * Connects UserBindActivity's two annotated view fields to views in its layout and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws if its view is missing or of the wrong type. unbind may run only once; a second call
 * throws because target is already null.
 */
package com.rentania.news.ui.personalcenter.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class UserBindActivity_ViewBinding implements Unbinder {
  private UserBindActivity target;

  @UiThread
  public UserBindActivity_ViewBinding(UserBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBindActivity_ViewBinding(UserBindActivity target, View source) {
    this.target = target;

    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.mRecyclerView = null;
  }
}
