/*
 * Binds IndustryListActivity's title bar and list fields to their views, and releases them on
 * unbind. The one-argument constructor looks them up from the window's decor view. Each lookup
 * fails with an error naming the field if its id is missing or the view has another type.
 */
package com.rentania.news.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class IndustryListActivity_ViewBinding implements Unbinder {
  private IndustryListActivity target;

  @UiThread
  public IndustryListActivity_ViewBinding(IndustryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryListActivity_ViewBinding(IndustryListActivity target, View source) {
    this.target = target;

    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryListActivity target = this.target;
    // unbind can be used only once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.mRecyclerView = null;
  }
}
