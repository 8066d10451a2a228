/*
 * Binds a CompCommentDetailsActivity to its layout. The title bar, recycler view, message field
 * and send button are found under the source view and written into the activity, and taps on send
 * call onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.rentania.news.ui.optional;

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

public class CompCommentDetailsActivity_ViewBinding implements Unbinder {
  private CompCommentDetailsActivity target;

  /**
   * Holds the send button after binding so unbind can clear its listener.
   */
  private View view2131624146;

  @UiThread
  public CompCommentDetailsActivity_ViewBinding(CompCommentDetailsActivity target) {
    // Binds against the decor view, covering every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompCommentDetailsActivity_ViewBinding(final CompCommentDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_msg_send, "field 'btnMsgSend' and method 'onViewClicked'");
    target.btnMsgSend = Utils.castView(view, R.id.btn_msg_send, "field 'btnMsgSend'", TextView.class);
    view2131624146 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so rapid repeat taps on send are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompCommentDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing these fields stops the binding from handing out views after unbind; the activity
    // must not use them from here on.
    target.ctNav = null;
    target.mRecyclerView = null;
    target.edtMessage = null;
    target.btnMsgSend = null;

    view2131624146.setOnClickListener(null);
    view2131624146 = null;
  }
}
