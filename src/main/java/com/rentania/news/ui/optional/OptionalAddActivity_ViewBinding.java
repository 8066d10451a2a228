/*
 * Connects the title bar, list and search box of OptionalAddActivity by ID, failing if a view is
 * missing or has a different type. The one-argument constructor uses the window's decor view as
 * the root, so IDs are searched across the whole activity layout. unbind sets the three fields
 * back to null and may run only once; target is cleared first, so a second call throws
 * IllegalStateException.
 */
package com.rentania.news.ui.optional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.ClearEditText;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class OptionalAddActivity_ViewBinding implements Unbinder {
  private OptionalAddActivity target;

  @UiThread
  public OptionalAddActivity_ViewBinding(OptionalAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionalAddActivity_ViewBinding(OptionalAddActivity target, View source) {
    this.target = target;

    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionalAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.mRecyclerView = null;
    target.cetSearch = null;
  }
}
