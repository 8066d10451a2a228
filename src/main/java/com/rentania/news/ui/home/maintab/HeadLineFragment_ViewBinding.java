/*
 * Binds three views of the headline fragment's layout to its fields and clears them again. The
 * constructor finds each view by id under source and casts it. unbind nulls the fields and can run
 * only once.
 */
package com.rentania.news.ui.home.maintab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class HeadLineFragment_ViewBinding implements Unbinder {
  private HeadLineFragment target;

  @UiThread
  public HeadLineFragment_ViewBinding(HeadLineFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not of the given type.
    target.emptyIvIcon = Utils.findRequiredViewAsType(source, R.id.empty_iv_icon, "field 'emptyIvIcon'", ImageView.class);
    target.emptyTvMsg = Utils.findRequiredViewAsType(source, R.id.empty_tv_msg, "field 'emptyTvMsg'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.emptyIvIcon = null;
    target.emptyTvMsg = null;
    target.mRecyclerView = null;
  }
}
