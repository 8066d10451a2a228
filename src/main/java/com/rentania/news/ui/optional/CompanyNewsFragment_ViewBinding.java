/*
 * Connects the three views that CompanyNewsFragment marks with @BindView, looking each up by ID in
 * the given root view and failing if one is missing or has a different type. unbind clears the
 * same fields and may run only once: it sets target to null first, so a second call throws
 * IllegalStateException.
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
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class CompanyNewsFragment_ViewBinding implements Unbinder {
  private CompanyNewsFragment target;

  @UiThread
  public CompanyNewsFragment_ViewBinding(CompanyNewsFragment target, View source) {
    this.target = target;

    target.emptyIvIcon = Utils.findRequiredViewAsType(source, R.id.empty_iv_icon, "field 'emptyIvIcon'", ImageView.class);
    target.emptyTvMsg = Utils.findRequiredViewAsType(source, R.id.empty_tv_msg, "field 'emptyTvMsg'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail.
    this.target = null;

    target.emptyIvIcon = null;
    target.emptyTvMsg = null;
    target.mRecyclerView = null;
  }
}
