/*
 * Connects AboutActivity's views to its fields, routes clicks on the email, phone and agreement
 * rows to its onViewClicked method, and undoes both on unbind. The three clickable rows are also
 * kept in private fields here. Unbind needs them to remove their listeners after the activity's
 * own fields have been nulled.
 */
package com.rentania.news.ui.personalcenter.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * These row views are kept only so that unbind can detach their click listeners.
   */
  private View rlEmailView;

  private View rlTelView;

  private View rlAgreementView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    // Each clickable row is found once as a plain View, cast for the field, and reused for the
    // listener. A row of the wrong view type fails at bind time, with the field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.rl_email, "field 'rlEmail' and method 'onViewClicked'");
    target.rlEmail = Utils.castView(view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    rlEmailView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the phone row does
    // not start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tel, "field 'rlTel' and method 'onViewClicked'");
    target.rlTel = Utils.castView(view, R.id.rl_tel, "field 'rlTel'", RelativeLayout.class);
    rlTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_agreement, "field 'rlAgreement' and method 'onViewClicked'");
    target.rlAgreement = Utils.castView(view, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
    rlAgreementView = view;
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
    AboutActivity target = this.target;
    // Calling unbind a second time throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.tvAppVersion = null;
    target.rlEmail = null;
    target.rlTel = null;
    target.tvTel = null;
    target.rlAgreement = null;

    // Removing the listeners stops the rows from holding the activity through the anonymous
    // listener classes.
    rlEmailView.setOnClickListener(null);
    rlEmailView = null;
    rlTelView.setOnClickListener(null);
    rlTelView = null;
    rlAgreementView.setOnClickListener(null);
    rlAgreementView = null;
  }
}
