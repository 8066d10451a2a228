/*
 * Looks up the title bar and the XRecyclerView by id, searching the window's decor view when only
 * the activity is given. A lookup throws when an id is missing or has another view type.
 */
package com.rentania.news.ui.personalcenter.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

/**
 * Binds the title bar and switch list into PushSettingsActivity and clears them again on unbind.
 */
public class PushSettingsActivity_ViewBinding implements Unbinder {
  private PushSettingsActivity target;

  @UiThread
  public PushSettingsActivity_ViewBinding(PushSettingsActivity target) {
    // The decor view is the root of the activity window, so it contains every id in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushSettingsActivity_ViewBinding(PushSettingsActivity target, View source) {
    this.target = target;

    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushSettingsActivity target = this.target;
    // Throws if bindings are released twice, since the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.mRecyclerView = null;
  }
}
