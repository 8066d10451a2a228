/*
 * Binds the comment-detail header's views to the fields of a HeaderView and sends clicks on six of
 * them to its onViewClicked(View). The constructor looks up each view under the source view by id,
 * casts it and stores it in the target. For the six clickable views it also keeps the view in a
 * field of its own and attaches a debouncing listener. unbind() clears the target's fields,
 * removes those listeners and drops the references. It works only once; a second call throws.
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

/**
 * Holds the bound HeaderView until unbind(); a null target means the bindings are already cleared.
 */
public class CommentDetailsActivity$HeaderView_ViewBinding implements Unbinder {
  private CommentDetailsActivity.HeaderView target;

  /**
   * The view fields from here on keep the six clickable views so unbind() can take their listeners
   * off; each is set in the constructor and nulled in unbind().
   */
  private View view2131624410;

  private View view2131624411;

  private View view2131624192;

  private View view2131624193;

  private View view2131624190;

  private View view2131624191;

  /**
   * Each lookup fails at once if the id is missing under source or the view has the wrong type;
   * the quoted text names the field and method for that error message.
   */
  @UiThread
  public CommentDetailsActivity$HeaderView_ViewBinding(final CommentDetailsActivity.HeaderView target,
      View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    // Clickable views take four steps: find, cast into the target field, keep in a view field,
    // attach a listener; the local view is reused for each of them.
    view = Utils.findRequiredView(source, R.id.rbtn_optional_care, "field 'rbtnOptionalCare' and method 'onViewClicked'");
    target.rbtnOptionalCare = Utils.castView(view, R.id.rbtn_optional_care, "field 'rbtnOptionalCare'", RadiusButton.class);
    view2131624410 = view;
    // DebouncingOnClickListener passes on a click through doClick but ignores further clicks that
    // arrive in quick succession, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_optional_already_care, "field 'rbtnOptionalAlreadyCare' and method 'onViewClicked'");
    target.rbtnOptionalAlreadyCare = Utils.castView(view, R.id.rbtn_optional_already_care, "field 'rbtnOptionalAlreadyCare'", RadiusButton.class);
    view2131624411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_optional_add, "field 'rbtnOptionalAdd' and method 'onViewClicked'");
    target.rbtnOptionalAdd = Utils.castView(view, R.id.rbtn_optional_add, "field 'rbtnOptionalAdd'", RadiusButton.class);
    view2131624190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_optional_already_add, "field 'rbtnOptionalAlreadyAdd' and method 'onViewClicked'");
    target.rbtnOptionalAlreadyAdd = Utils.castView(view, R.id.rbtn_optional_already_add, "field 'rbtnOptionalAlreadyAdd'", RadiusButton.class);
    view2131624191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so they are only found and cast.
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.tvReturnCounts = Utils.findRequiredViewAsType(source, R.id.tv_return_counts, "field 'tvReturnCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fabulous, "field 'ivFabulous' and method 'onViewClicked'");
    target.ivFabulous = Utils.castView(view, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
    view2131624192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fabulous, "field 'tvFabulous' and method 'onViewClicked'");
    target.tvFabulous = Utils.castView(view, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
    view2131624193 = view;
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
    // Copying the target before nulling the field lets the rest of the method use it while a
    // second call sees null.
    CommentDetailsActivity.HeaderView target = this.target;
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

    // The anonymous listeners capture the target, so clearing them stops the views from keeping
    // the HeaderView and its activity reachable.
    view2131624410.setOnClickListener(null);
    view2131624410 = null;
    view2131624411.setOnClickListener(null);
    view2131624411 = null;
    view2131624192.setOnClickListener(null);
    view2131624192 = null;
    view2131624193.setOnClickListener(null);
    view2131624193 = null;
    view2131624190.setOnClickListener(null);
    view2131624190 = null;
    view2131624191.setOnClickListener(null);
    view2131624191 = null;
  }
}
