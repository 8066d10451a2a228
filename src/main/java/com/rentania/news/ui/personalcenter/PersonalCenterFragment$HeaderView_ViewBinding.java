/*
 * Binds the personal-center header layout to the fields of PersonalCenterFragment.HeaderView and
 * sends clicks on six of those views to its single onViewClicked handler. The constructor finds
 * each required view in source, casts it to its field's type and keeps each clickable view so
 * unbind can remove its listener. unbind may run only once per instance: it clears the target's
 * fields and listeners, and a second call throws.
 */
package com.rentania.news.ui.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RoundImageView;

public class PersonalCenterFragment$HeaderView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the binding has already been
   * released.
   */
  private PersonalCenterFragment.HeaderView target;

  /**
   * Each of these View fields holds one clickable view so unbind can take its listener off; they
   * are filled in the constructor and nulled in unbind.
   */
  private View view2131624418;

  private View view2131624425;

  private View view2131624422;

  private View view2131624427;

  private View view2131624423;

  private View view2131624217;

  @UiThread
  public PersonalCenterFragment$HeaderView_ViewBinding(final PersonalCenterFragment.HeaderView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent
    // from source, so the header layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    view2131624217 = view;
    // The debouncing listener ignores a click that comes right after another, then passes the view
    // to the header's one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields, like these text views, get no listener and no stored reference,
    // so unbind only nulls the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llCompanyInfo' and method 'onViewClicked'");
    target.llCompanyInfo = Utils.castView(view, R.id.ll_user_info, "field 'llCompanyInfo'", LinearLayout.class);
    view2131624418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_presentation, "field 'tvPresentation' and method 'onViewClicked'");
    target.tvPresentation = Utils.castView(view, R.id.tv_presentation, "field 'tvPresentation'", TextView.class);
    view2131624422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_private_msg, "field 'rlPrivateMsg' and method 'onViewClicked'");
    target.rlPrivateMsg = Utils.castView(view, R.id.rl_private_msg, "field 'rlPrivateMsg'", RelativeLayout.class);
    view2131624423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_care, "field 'rlCare' and method 'onViewClicked'");
    target.rlCare = Utils.castView(view, R.id.rl_care, "field 'rlCare'", RelativeLayout.class);
    view2131624425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fans, "field 'rlFans' and method 'onViewClicked'");
    target.rlFans = Utils.castView(view, R.id.rl_fans, "field 'rlFans'", RelativeLayout.class);
    view2131624427 = view;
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
    PersonalCenterFragment.HeaderView target = this.target;
    // Guards against a second unbind, since the first one releases the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvIntroduction = null;
    target.llCompanyInfo = null;
    target.tvPresentation = null;
    target.tvMsgCount = null;
    target.rlPrivateMsg = null;
    target.tvLikeCount = null;
    target.rlCare = null;
    target.tvFansCount = null;
    target.rlFans = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into a
    // header whose fields are now null.
    view2131624217.setOnClickListener(null);
    view2131624217 = null;
    view2131624418.setOnClickListener(null);
    view2131624418 = null;
    view2131624422.setOnClickListener(null);
    view2131624422 = null;
    view2131624423.setOnClickListener(null);
    view2131624423 = null;
    view2131624425.setOnClickListener(null);
    view2131624425 = null;
    view2131624427.setOnClickListener(null);
    view2131624427 = null;
  }
}
