/*
 * Binds the fragment's XRecyclerView from R.id.recyclerview within the given root into
 * mRecyclerView, and clears it in unbind. Because unbind nulls target first, calling it twice
 * throws IllegalStateException.
 */
package com.rentania.news.ui.personalcenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class CommentsCompFragment_ViewBinding implements Unbinder {
  private CommentsCompFragment target;

  @UiThread
  public CommentsCompFragment_ViewBinding(CommentsCompFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsCompFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
