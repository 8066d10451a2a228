/*
 * Butter Knife view binding for MyForwardArticleActivity. It finds the title bar and the
 * XRecyclerView by id under a root view and stores them in the activity's fields, and unbind sets
 * those fields back to null.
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

public class MyForwardArticleActivity_ViewBinding implements Unbinder {
  private MyForwardArticleActivity target;

  @UiThread
  public MyForwardArticleActivity_ViewBinding(MyForwardArticleActivity target) {
    // The search root defaults to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyForwardArticleActivity_ViewBinding(MyForwardArticleActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if the id is absent or has another view type.
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyForwardArticleActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.mRecyclerView = null;
  }
}
