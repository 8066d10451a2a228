/*
 * Connects SpreadCenterActivity's title bar and list fields to the views with ids nav and
 * recyclerview, and clears them again in unbind. The one-argument constructor looks the views up
 * from the activity window's decor view.
 */
package com.rentania.news.ui.home.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class SpreadCenterActivity_ViewBinding implements Unbinder {
  private SpreadCenterActivity target;

  @UiThread
  public SpreadCenterActivity_ViewBinding(SpreadCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadCenterActivity_ViewBinding(SpreadCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if a view with this id is missing or has another
    // type.
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadCenterActivity target = this.target;
    // A second unbind throws, since the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.mRecyclerView = null;
  }
}
