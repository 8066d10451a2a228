/*
 * Butter Knife binding for the forwarded-articles screen. It looks up the title bar and the
 * recycler view by id and assigns them to the activity's ctNav and mRecyclerView, which the
 * activity uses after binding.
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

public class UserForwardArticleActivity_ViewBinding implements Unbinder {
  private UserForwardArticleActivity target;

  @UiThread
  public UserForwardArticleActivity_ViewBinding(UserForwardArticleActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserForwardArticleActivity_ViewBinding(UserForwardArticleActivity target, View source) {
    this.target = target;

    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserForwardArticleActivity target = this.target;
    // Clearing target first makes unbind a one-time call; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.mRecyclerView = null;
  }
}
