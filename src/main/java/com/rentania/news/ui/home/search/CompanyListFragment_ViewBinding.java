/*
 * Links CompanyListFragment's mRecyclerView field to the R.id.recyclerview view inside a given
 * root, and throws if that view is missing or of the wrong type. unbind clears the field.
 */
package com.rentania.news.ui.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class CompanyListFragment_ViewBinding implements Unbinder {
  private CompanyListFragment target;

  @UiThread
  public CompanyListFragment_ViewBinding(CompanyListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
