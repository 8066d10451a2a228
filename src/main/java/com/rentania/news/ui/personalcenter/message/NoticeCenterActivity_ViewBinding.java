/*
 * Binds NoticeCenterActivity's title bar and recycler list to its fields by looking both ids up in
 * the activity's window, and sets the fields back to null on unbind.
 */
package com.rentania.news.ui.personalcenter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class NoticeCenterActivity_ViewBinding implements Unbinder {
  private NoticeCenterActivity target;

  @UiThread
  public NoticeCenterActivity_ViewBinding(NoticeCenterActivity target) {
    // With no root given, the lookup searches the whole decor view, so both ids must be somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeCenterActivity_ViewBinding(NoticeCenterActivity target, View source) {
    this.target = target;

    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeCenterActivity target = this.target;
    // A second unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.mRecyclerView = null;
  }
}
