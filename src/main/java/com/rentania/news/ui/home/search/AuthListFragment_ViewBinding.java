/*
 * Binds the author search list's recycler view into its field and clears it on unbind. The lookup
 * is by id under source with a type check. After unbind, the fragment's field is null, which its
 * respSuccess checks for. A second unbind throws.
 */
package com.rentania.news.ui.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class AuthListFragment_ViewBinding implements Unbinder {
  private AuthListFragment target;

  @UiThread
  public AuthListFragment_ViewBinding(AuthListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
