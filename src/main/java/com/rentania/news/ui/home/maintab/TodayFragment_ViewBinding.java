/*
 * Binds the today fragment's icon, message and list views to its fields by id, and sets them back
 * to null on unbind. The lookups take place under source, and unbind may be called only once.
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

public class TodayFragment_ViewBinding implements Unbinder {
  private TodayFragment target;

  @UiThread
  public TodayFragment_ViewBinding(TodayFragment target, View source) {
    this.target = target;

    // Fails at once if the id is missing from the layout or the view has another type.
    target.emptyIvIcon = Utils.findRequiredViewAsType(source, R.id.empty_iv_icon, "field 'emptyIvIcon'", ImageView.class);
    target.emptyTvMsg = Utils.findRequiredViewAsType(source, R.id.empty_tv_msg, "field 'emptyTvMsg'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null here, any later unbind reaches the throw above.
    this.target = null;

    target.emptyIvIcon = null;
    target.emptyTvMsg = null;
    target.mRecyclerView = null;
  }
}
