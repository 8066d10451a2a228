/*
 * Binds the activity's title bar and list views by id and clears them on unbind. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * given root. Each view must exist with the expected type, or the lookup fails. unbind nulls
 * target before clearing the fields, so a second call throws IllegalStateException.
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

public class MyCollectionArticleActivity_ViewBinding implements Unbinder {
  private MyCollectionArticleActivity target;

  @UiThread
  public MyCollectionArticleActivity_ViewBinding(MyCollectionArticleActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionArticleActivity_ViewBinding(MyCollectionArticleActivity target, View source) {
    this.target = target;

    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls both fields so the activity no longer holds the views after unbinding.
    target.ctNav = null;
    target.mRecyclerView = null;
  }
}
