/*
 * Fills NoticeCommentActivity's four view fields from a source view and routes clicks on the send
 * button to onViewClicked through a debouncing listener. unbind undoes this: it nulls the fields,
 * removes the click listener and drops the held button, and it can run only once.
 */
package com.rentania.news.ui.home.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class NoticeCommentActivity_ViewBinding implements Unbinder {
  private NoticeCommentActivity target;

  /**
   * Holds the send button so unbind can detach its click listener.
   */
  private View view2131624146;

  @UiThread
  public NoticeCommentActivity_ViewBinding(NoticeCommentActivity target) {
    // With no explicit source, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeCommentActivity_ViewBinding(final NoticeCommentActivity target, View source) {
    this.target = target;

    View view;
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtComment'", EditText.class);
    // One lookup serves both the btnMsgSend field and the click binding, so its error text names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_msg_send, "field 'btnMsgSend' and method 'onViewClicked'");
    target.btnMsgSend = Utils.castView(view, R.id.btn_msg_send, "field 'btnMsgSend'", TextView.class);
    view2131624146 = view;
    // Uses a debouncing listener rather than a plain one, so closely repeated taps are filtered
    // before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.mRecyclerView = null;
    target.edtComment = null;
    target.btnMsgSend = null;

    view2131624146.setOnClickListener(null);
    view2131624146 = null;
  }
}
