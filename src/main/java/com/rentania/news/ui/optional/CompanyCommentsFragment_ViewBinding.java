/*
 * Connects the comments fragment to its layout. The constructor looks up the empty-state icon and
 * message, the list, the input box and the send button by id, and fails if any of them is missing.
 * Send-button clicks go to onViewClicked through a debouncing listener. unbind nulls every bound
 * field and detaches the click listener; a second call throws IllegalStateException.
 */
package com.rentania.news.ui.optional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class CompanyCommentsFragment_ViewBinding implements Unbinder {
  private CompanyCommentsFragment target;

  private View btnMsgSendView;

  @UiThread
  public CompanyCommentsFragment_ViewBinding(final CompanyCommentsFragment target, View source) {
    this.target = target;

    View view;
    target.emptyIvIcon = Utils.findRequiredViewAsType(source, R.id.empty_iv_icon, "field 'emptyIvIcon'", ImageView.class);
    target.emptyTvMsg = Utils.findRequiredViewAsType(source, R.id.empty_tv_msg, "field 'emptyTvMsg'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtComment'", EditText.class);
    // The send button is first fetched as a plain View. That one reference is cast into the field,
    // receives the click listener, and is kept in btnMsgSendView so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_msg_send, "field 'btnMsgSend' and method 'onViewClicked'");
    target.btnMsgSend = Utils.castView(view, R.id.btn_msg_send, "field 'btnMsgSend'", TextView.class);
    btnMsgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyIvIcon = null;
    target.emptyTvMsg = null;
    target.mRecyclerView = null;
    target.edtComment = null;
    target.btnMsgSend = null;

    btnMsgSendView.setOnClickListener(null);
    btnMsgSendView = null;
  }
}
