/*
 * Binds the fragment's list view and clears it again. The constructor looks up R.id.recyclerview
 * inside the given root, requires it to be an XRecyclerView and stores it in mRecyclerView; unbind
 * nulls that field. The first unbind also nulls target, so a second call throws
 * IllegalStateException.
 */
package com.rentania.news.ui.personalcenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class CommentsArticleFragment_ViewBinding implements Unbinder {
  private CommentsArticleFragment target;

  @UiThread
  public CommentsArticleFragment_ViewBinding(CommentsArticleFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
