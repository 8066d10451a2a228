/*
 * Connects NoticePDFActivity's fields to views in its layout and routes taps on six of them to
 * onViewClicked; unbind undoes both. The constructor finds each id under the given root and fails
 * when a required view is missing or has another type. The clickable views are kept in their own
 * fields so that unbind can clear their listeners. After unbind the activity's view fields are
 * null, so the activity must not touch them afterwards.
 */
package com.rentania.news.ui.home.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.SelectorImageView;

public class NoticePDFActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null here to detect a second call.
   */
  private NoticePDFActivity target;

  /**
   * The six clickable views are held so that unbind can remove the listeners it set on them.
   */
  private View tvCommentClickView;
  private View ivCommClickView;
  private View rlBtnCommClickView;
  private View ivFabulousClickView;
  private View sIvCollectionClickView;
  private View ivForwardClickView;

  @UiThread
  public NoticePDFActivity_ViewBinding(NoticePDFActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticePDFActivity_ViewBinding(final NoticePDFActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another class. The
    // description string names the field in that error.
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    View view;
    // The description names both the field and the method, so an error shows which binding needed
    // this view.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentClickView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks. Accepted taps go to
    // onViewClicked, which decides the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comm, "field 'ivComm' and method 'onViewClicked'");
    target.ivComm = Utils.castView(view, R.id.iv_comm, "field 'ivComm'", ImageView.class);
    ivCommClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count badge is bound without a listener. Taps on the comment area reach onViewClicked
    // through rl_btn_comm.
    target.rbtnCommCount = Utils.findRequiredViewAsType(source, R.id.rbtn_comm_count, "field 'rbtnCommCount'", RadiusButton.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_comm, "field 'rlBtnComm' and method 'onViewClicked'");
    target.rlBtnComm = Utils.castView(view, R.id.rl_btn_comm, "field 'rlBtnComm'", RelativeLayout.class);
    rlBtnCommClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fabulous, "field 'ivFabulous' and method 'onViewClicked'");
    target.ivFabulous = Utils.castView(view, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
    ivFabulousClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_collection, "field 'sIvCollection' and method 'onViewClicked'");
    target.sIvCollection = Utils.castView(view, R.id.siv_collection, "field 'sIvCollection'", SelectorImageView.class);
    sIvCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'onViewClicked'");
    target.ivForward = Utils.castView(view, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    ivForwardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without click listeners and are only shown, hidden or restyled by the
    // activity.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.emptyIvIcon = Utils.findRequiredViewAsType(source, R.id.empty_iv_icon, "field 'emptyIvIcon'", ImageView.class);
    target.emptyTvMsg = Utils.findRequiredViewAsType(source, R.id.empty_tv_msg, "field 'emptyTvMsg'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticePDFActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views. Any later activity code that reads them gets null.
    target.ctNav = null;
    target.pdfView = null;
    target.tvComment = null;
    target.ivComm = null;
    target.rbtnCommCount = null;
    target.rlBtnComm = null;
    target.ivFabulous = null;
    target.sIvCollection = null;
    target.ivForward = null;
    target.llRight = null;
    target.rlComment = null;
    target.emptyIvIcon = null;
    target.emptyTvMsg = null;
    target.llEmpty = null;

    // Each listener is removed before its field is cleared, because these anonymous listeners hold
    // a reference to the activity.
    tvCommentClickView.setOnClickListener(null);
    tvCommentClickView = null;
    ivCommClickView.setOnClickListener(null);
    ivCommClickView = null;
    rlBtnCommClickView.setOnClickListener(null);
    rlBtnCommClickView = null;
    ivFabulousClickView.setOnClickListener(null);
    ivFabulousClickView = null;
    sIvCollectionClickView.setOnClickListener(null);
    sIvCollectionClickView = null;
    ivForwardClickView.setOnClickListener(null);
    ivForwardClickView = null;
  }
}
