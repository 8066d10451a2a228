/*
 * Connects CompanyListActivity's title bar, search box and list fields to their views, and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view. Each
 * lookup fails with an error naming the field if its id is missing or the view has another type.
 */
package com.rentania.news.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.ClearEditText;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class CompanyListActivity_ViewBinding implements Unbinder {
  private CompanyListActivity target;

  @UiThread
  public CompanyListActivity_ViewBinding(CompanyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyListActivity_ViewBinding(CompanyListActivity target, View source) {
    this.target = target;

    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListActivity target = this.target;
    // unbind may run only once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mRecyclerView is null, which CompanyListActivity.respSuccess checks before using
    // it.
    target.ctNav = null;
    target.cetSearch = null;
    target.mRecyclerView = null;
  }
}
