/*
 * Binds a CompCommentDetailsActivity.HeaderView to the views under a source view. The constructor
 * looks up each view by id, stores it into the target's fields, and attaches click listeners to
 * six of them; every listener forwards to target.onViewClicked(View). Those six views are also
 * kept in this object's own fields so that unbind() can detach their listeners. unbind() may run
 * only once after construction: it clears every target field and listener, then drops its
 * reference to the target.
 */
package com.rentania.news.ui.optional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

public class CompCommentDetailsActivity$HeaderView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). A null value means the bindings were already
   * released, which is how a second unbind() is detected.
   */
  private CompCommentDetailsActivity.HeaderView target;

  /**
   * Kept only so unbind() can remove the click listener. The target's own field holds the same
   * view, cast to RadiusButton.
   */
  private View rbtnOptionalCareView;

  private View rbtnOptionalAlreadyCareView;

  private View rbtnOptionalAddView;

  private View rbtnOptionalAlreadyAddView;

  private View ivFabulousView;

  private View tvFabulousView;

  @UiThread
  public CompCommentDetailsActivity$HeaderView_ViewBinding(final CompCommentDetailsActivity.HeaderView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from
    // source or the view has another type. A layout missing any of these ids therefore fails here,
    // at binding time, rather than later on first use.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    // Clickable views are fetched untyped first because the same View object is cast into the
    // target field and also kept here for listener removal. The description string names both the
    // field and the method so an error message can point at either.
    view = Utils.findRequiredView(source, R.id.rbtn_optional_care, "field 'rbtnOptionalCare' and method 'onViewClicked'");
    target.rbtnOptionalCare = Utils.castView(view, R.id.rbtn_optional_care, "field 'rbtnOptionalCare'", RadiusButton.class);
    rbtnOptionalCareView = view;
    // Each listener forwards to the single target method, which tells the six views apart by view
    // id. DebouncingOnClickListener suppresses rapid repeat clicks before they reach that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_optional_already_care, "field 'rbtnOptionalAlreadyCare' and method 'onViewClicked'");
    target.rbtnOptionalAlreadyCare = Utils.castView(view, R.id.rbtn_optional_already_care, "field 'rbtnOptionalAlreadyCare'", RadiusButton.class);
    rbtnOptionalAlreadyCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_optional_add, "field 'rbtnOptionalAdd' and method 'onViewClicked'");
    target.rbtnOptionalAdd = Utils.castView(view, R.id.rbtn_optional_add, "field 'rbtnOptionalAdd'", RadiusButton.class);
    rbtnOptionalAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_optional_already_add, "field 'rbtnOptionalAlreadyAdd' and method 'onViewClicked'");
    target.rbtnOptionalAlreadyAdd = Utils.castView(view, R.id.rbtn_optional_already_add, "field 'rbtnOptionalAlreadyAdd'", RadiusButton.class);
    rbtnOptionalAlreadyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.tvReturnCounts = Utils.findRequiredViewAsType(source, R.id.tv_return_counts, "field 'tvReturnCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fabulous, "field 'ivFabulous' and method 'onViewClicked'");
    target.ivFabulous = Utils.castView(view, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
    ivFabulousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fabulous, "field 'tvFabulous' and method 'onViewClicked'");
    target.tvFabulous = Utils.castView(view, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
    tvFabulousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompCommentDetailsActivity.HeaderView target = this.target;
    // The target reference is nulled right after this check, so a second call to unbind() throws
    // here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvUserName = null;
    target.tvDateTime = null;
    target.rbtnOptionalCare = null;
    target.rbtnOptionalAlreadyCare = null;
    target.rbtnOptionalAdd = null;
    target.rbtnOptionalAlreadyAdd = null;
    target.tvComments = null;
    target.tvReturnCounts = null;
    target.ivFabulous = null;
    target.tvFabulous = null;
    target.tvComm = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // anonymous listeners that still reference the target.
    rbtnOptionalCareView.setOnClickListener(null);
    rbtnOptionalCareView = null;
    rbtnOptionalAlreadyCareView.setOnClickListener(null);
    rbtnOptionalAlreadyCareView = null;
    rbtnOptionalAddView.setOnClickListener(null);
    rbtnOptionalAddView = null;
    rbtnOptionalAlreadyAddView.setOnClickListener(null);
    rbtnOptionalAlreadyAddView = null;
    ivFabulousView.setOnClickListener(null);
    ivFabulousView = null;
    tvFabulousView.setOnClickListener(null);
    tvFabulousView = null;
  }
}
