/*
 * Looks up eleven views of a UserHomePageActivity.HeaderView inside the header layout and stores
 * each one into its field; tvName is found under the id tv_title. Each of the five clickable views
 * also gets a DebouncingOnClickListener that forwards to onViewClicked. Those views are kept in
 * private fields so that unbind can null the target's fields and still detach every listener.
 */
package com.rentania.news.ui.personalcenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

/**
 * Binds the header of UserHomePageActivity; the two count rows, the two follow buttons and the
 * private-message button share onViewClicked.
 */
public class UserHomePageActivity$HeaderView_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private UserHomePageActivity.HeaderView target;

  /**
   * These view references are kept apart from the target's fields, which unbind clears first, so
   * the listeners can still be removed afterwards.
   */
  private View viewRlCare;

  private View viewRlFans;

  private View viewRbtnCare;

  private View viewRbtnAlreadyCare;

  private View viewRbtnPrivateMsg;

  /**
   * There is only a source-view constructor, because the target is not an activity; source is the
   * root of the inflated header layout.
   */
  @UiThread
  public UserHomePageActivity$HeaderView_ViewBinding(final UserHomePageActivity.HeaderView target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which needs both a lookup and a listener.
    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
    target.tvPresentation = Utils.findRequiredViewAsType(source, R.id.tv_presentation, "field 'tvPresentation'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    // Its description names both the field and the method, so a missing view is reported for both;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.rl_care, "field 'rlCare' and method 'onViewClicked'");
    target.rlCare = Utils.castView(view, R.id.rl_care, "field 'rlCare'", RelativeLayout.class);
    viewRlCare = view;
    // ButterKnife's debouncing listener drops repeat clicks that come before it is re-enabled on
    // the main thread, so a double tap on a follow button runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked chooses its action by that view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fans, "field 'rlFans' and method 'onViewClicked'");
    target.rlFans = Utils.castView(view, R.id.rl_fans, "field 'rlFans'", RelativeLayout.class);
    viewRlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_care, "field 'rbtnCare' and method 'onViewClicked'");
    target.rbtnCare = Utils.castView(view, R.id.rbtn_care, "field 'rbtnCare'", RadiusButton.class);
    viewRbtnCare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_already_care, "field 'rbtnAlreadyCare' and method 'onViewClicked'");
    target.rbtnAlreadyCare = Utils.castView(view, R.id.rbtn_already_care, "field 'rbtnAlreadyCare'", RadiusButton.class);
    viewRbtnAlreadyCare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_private_msg, "field 'rbtnPrivateMsg' and method 'onViewClicked'");
    target.rbtnPrivateMsg = Utils.castView(view, R.id.rbtn_private_msg, "field 'rbtnPrivateMsg'", RadiusButton.class);
    viewRbtnPrivateMsg = view;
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
    UserHomePageActivity.HeaderView target = this.target;
    // Releasing twice throws, since target is already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first; the listeners are removed through the stored view references,
    // so the order does not matter.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPresentation = null;
    target.tvIntroduction = null;
    target.tvLikeCount = null;
    target.rlCare = null;
    target.tvFansCount = null;
    target.rlFans = null;
    target.rbtnCare = null;
    target.rbtnAlreadyCare = null;
    target.rbtnPrivateMsg = null;

    // Each listener holds the final target, so detaching it keeps the header view from holding on
    // to the HeaderView after unbind.
    viewRlCare.setOnClickListener(null);
    viewRlCare = null;
    viewRlFans.setOnClickListener(null);
    viewRlFans = null;
    viewRbtnCare.setOnClickListener(null);
    viewRbtnCare = null;
    viewRbtnAlreadyCare.setOnClickListener(null);
    viewRbtnAlreadyCare = null;
    viewRbtnPrivateMsg.setOnClickListener(null);
    viewRbtnPrivateMsg = null;
  }
}
