/*
 * Binds the list header's comment-count label. The constructor looks up the TextView by id in the
 * given view and stores it on the HeaderView. unbind clears that field and the stored target, so a
 * second call to unbind throws IllegalStateException.
 */
package com.rentania.news.ui.optional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;

public class CompanyCommentsFragment$HeaderView_ViewBinding implements Unbinder {
  private CompanyCommentsFragment.HeaderView target;

  @UiThread
  public CompanyCommentsFragment$HeaderView_ViewBinding(CompanyCommentsFragment.HeaderView target,
      View source) {
    this.target = target;

    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCommentsFragment.HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComm = null;
  }
}
