/*
 * Binds an OptionalFragment's view fields to views found by id under a given root view, and clears
 * them again on unbind. The constructor looks up four required views and stores each one on the
 * target. unbind nulls the same four fields, and it works only once for each binding.
 */
package com.rentania.news.ui.optional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class OptionalFragment_ViewBinding implements Unbinder {
  private OptionalFragment target;

  @UiThread
  public OptionalFragment_ViewBinding(OptionalFragment target, View source) {
    this.target = target;

    // Each lookup needs a view with that id and of the given class, and the quoted field name
    // labels the failure when one is missing.
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.emptyIvIcon = Utils.findRequiredViewAsType(source, R.id.empty_iv_icon, "field 'emptyIvIcon'", ImageView.class);
    target.emptyTvMsg = Utils.findRequiredViewAsType(source, R.id.empty_tv_msg, "field 'emptyTvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind call throw instead of clearing the
    // fields twice.
    this.target = null;

    target.ctNav = null;
    target.mRecyclerView = null;
    target.emptyIvIcon = null;
    target.emptyTvMsg = null;
  }
}
