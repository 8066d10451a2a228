/*
 * Butter Knife view binding for MySpreadActivity. It finds the title bar and the XRecyclerView by
 * id under a root view and stores them in the activity's fields, and unbind sets those fields back
 * to null.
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

public class MySpreadActivity_ViewBinding implements Unbinder {
  private MySpreadActivity target;

  @UiThread
  public MySpreadActivity_ViewBinding(MySpreadActivity target) {
    // Uses the window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpreadActivity_ViewBinding(MySpreadActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or has another view type.
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpreadActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.mRecyclerView = null;
  }
}
