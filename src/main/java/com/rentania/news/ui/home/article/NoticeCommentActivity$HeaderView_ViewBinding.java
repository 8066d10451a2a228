/*
 * Binds the tv_comm text view inside an inflated comment-list header to its HeaderView, and breaks
 * that link again on unbind.
 */
package com.rentania.news.ui.home.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;

public class NoticeCommentActivity$HeaderView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind sets it to null, so a second unbind finds null and throws.
   */
  private com.rentania.news.ui.home.article.NoticeCommentActivity.HeaderView target;

  @UiThread
  public NoticeCommentActivity$HeaderView_ViewBinding(com.rentania.news.ui.home.article.NoticeCommentActivity.HeaderView target, View source) {
    this.target = target;

    // The lookup throws if the header layout has no tv_comm view, and the quoted text names the
    // field in that error.
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.rentania.news.ui.home.article.NoticeCommentActivity.HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComm = null;
  }
}
