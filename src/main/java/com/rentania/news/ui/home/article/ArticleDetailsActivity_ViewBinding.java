/*
 * Connects ArticleDetailsActivity's fields to its layout views and routes five of them
 * (collection, purse, send, comment and forward) to the activity's onViewClicked. The constructor
 * looks each view up under the given root and fails at once if an id is absent or has the wrong
 * type. The clickable views are also kept in this object's own fields. unbind must follow the
 * constructor exactly once: it clears the activity's fields and then removes the click listeners
 * from the kept views.
 */
package com.rentania.news.ui.home.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.HorizontalProgressBar;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.SelectorImageView;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

/**
 * Binds the views and click targets of ArticleDetailsActivity itself (the header has its own
 * binding). Every click goes through the activity's single onViewClicked switch.
 */
public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  private ArticleDetailsActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach these views and detach their
   * listeners after those fields are set to null.
   */
  private View sIvCollectionView;

  private View ivPurseView;

  private View btnMsgSendView;

  private View ivCommView;

  private View ivForwardView;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    // With only the activity given, the window's decor view is the lookup root, covering every
    // view in its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found first as a plain View, then cast, stored
    // and given a listener.
    View view;
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.emptyIvIcon = Utils.findRequiredViewAsType(source, R.id.empty_iv_icon, "field 'emptyIvIcon'", ImageView.class);
    target.emptyTvMsg = Utils.findRequiredViewAsType(source, R.id.empty_tv_msg, "field 'emptyTvMsg'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The message names both the field and onViewClicked, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.siv_collection, "field 'sIvCollection' and method 'onViewClicked'");
    // castView fails with a clear message if the found view is not a SelectorImageView, instead of
    // letting a bad cast reach the activity.
    target.sIvCollection = Utils.castView(view, R.id.siv_collection, "field 'sIvCollection'", SelectorImageView.class);
    sIvCollectionView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so the shared onViewClicked can tell which of the five
        // fired.
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.rbtnCommCount = Utils.findRequiredViewAsType(source, R.id.rbtn_comm_count, "field 'rbtnCommCount'", RadiusButton.class);
    target.hProgressBar = Utils.findRequiredViewAsType(source, R.id.h_progressbar, "field 'hProgressBar'", HorizontalProgressBar.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_purse, "field 'ivPurse' and method 'onViewClicked'");
    target.ivPurse = Utils.castView(view, R.id.iv_purse, "field 'ivPurse'", ImageView.class);
    ivPurseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg_send, "field 'btnMsgSend' and method 'onViewClicked'");
    target.btnMsgSend = Utils.castView(view, R.id.btn_msg_send, "field 'btnMsgSend'", TextView.class);
    btnMsgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comm, "field 'ivComm' and method 'onViewClicked'");
    target.ivComm = Utils.castView(view, R.id.iv_comm, "field 'ivComm'", ImageView.class);
    ivCommView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'onViewClicked'");
    target.ivForward = Utils.castView(view, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    ivForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one only set a field; no listener is attached.
    target.rlBtnComment = Utils.findRequiredViewAsType(source, R.id.rl_btn_comm, "field 'rlBtnComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails at the check above.
    this.target = null;

    target.ctNav = null;
    target.emptyIvIcon = null;
    target.emptyTvMsg = null;
    target.llEmpty = null;
    target.sIvCollection = null;
    target.mRecyclerView = null;
    target.rbtnCommCount = null;
    target.hProgressBar = null;
    target.rlComment = null;
    target.edtComment = null;
    target.ivPurse = null;
    target.btnMsgSend = null;
    target.ivComm = null;
    target.mainLayout = null;
    target.ivForward = null;
    target.rlBtnComment = null;

    // Removing each listener drops its reference to the activity, which every anonymous listener
    // captured.
    sIvCollectionView.setOnClickListener(null);
    sIvCollectionView = null;
    ivPurseView.setOnClickListener(null);
    ivPurseView = null;
    btnMsgSendView.setOnClickListener(null);
    btnMsgSendView = null;
    ivCommView.setOnClickListener(null);
    ivCommView = null;
    ivForwardView.setOnClickListener(null);
    ivForwardView = null;
  }
}
