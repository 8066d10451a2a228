/*
 * Binds CompanyHomeActivity's annotated view fields to views found by id under a root view, and
 * routes clicks on the five clickable header views to its onViewClicked. Construction looks up
 * every view and fails if one is absent or of the wrong type. unbind clears the fields and
 * listeners and may run only once, since it nulls target and throws when called again.
 */
package com.rentania.news.ui.optional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CompanyHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as cleared.
   */
  private CompanyHomeActivity target;

  /**
   * The five views given click listeners, kept so unbind can remove those listeners.
   */
  private View rBtnOptionalAddView;
  private View rBtnOptionalAlreadyAddView;
  private View ivFabulousView;
  private View ivTrampleView;
  private View tvOptionalCountView;

  @UiThread
  public CompanyHomeActivity_ViewBinding(CompanyHomeActivity target) {
    // With only an activity, the lookup root is its window's decor view, which contains the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyHomeActivity_ViewBinding(final CompanyHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type;
    // the quoted text names the field in that error.
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvCompanyName'", TextView.class);
    target.tvStockCode = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvStockCode'", TextView.class);
    // Clickable views are found as a plain View and then cast, so the same view can be kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rbtn_optional_add, "field 'rBtnOptionalAdd' and method 'onViewClicked'");
    target.rBtnOptionalAdd = Utils.castView(view, R.id.rbtn_optional_add, "field 'rBtnOptionalAdd'", RadiusButton.class);
    rBtnOptionalAddView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_optional_already_add, "field 'rBtnOptionalAlreadyAdd' and method 'onViewClicked'");
    target.rBtnOptionalAlreadyAdd = Utils.castView(view, R.id.rbtn_optional_already_add, "field 'rBtnOptionalAlreadyAdd'", RadiusButton.class);
    rBtnOptionalAlreadyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fabulous, "field 'ivFabulous' and method 'onViewClicked'");
    target.ivFabulous = Utils.castView(view, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
    ivFabulousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_trample, "field 'ivTrample' and method 'onViewClicked'");
    target.ivTrample = Utils.castView(view, R.id.iv_trample, "field 'ivTrample'", ImageView.class);
    ivTrampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTrample = Utils.findRequiredViewAsType(source, R.id.tv_trample, "field 'tvTrample'", TextView.class);
    // tv_sponsor_money is bound to the field tvOptionalCount and is clickable, opening the member
    // list in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_sponsor_money, "field 'tvOptionalCount' and method 'onViewClicked'");
    target.tvOptionalCount = Utils.castView(view, R.id.tv_sponsor_money, "field 'tvOptionalCount'", TextView.class);
    tvOptionalCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_company_home, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_company_home, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHomeActivity target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no view references after unbinding.
    target.ctNav = null;
    target.ivIcon = null;
    target.tvCompanyName = null;
    target.tvStockCode = null;
    target.rBtnOptionalAdd = null;
    target.rBtnOptionalAlreadyAdd = null;
    target.rlRight = null;
    target.rlContent = null;
    target.ivFabulous = null;
    target.tvFabulous = null;
    target.ivTrample = null;
    target.tvTrample = null;
    target.tvOptionalCount = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed from the kept views, so they no longer point back at the activity.
    rBtnOptionalAddView.setOnClickListener(null);
    rBtnOptionalAddView = null;
    rBtnOptionalAlreadyAddView.setOnClickListener(null);
    rBtnOptionalAlreadyAddView = null;
    ivFabulousView.setOnClickListener(null);
    ivFabulousView = null;
    ivTrampleView.setOnClickListener(null);
    ivTrampleView = null;
    tvOptionalCountView.setOnClickListener(null);
    tvOptionalCountView = null;
  }
}
