/*
 * Attaches HomeBaseFragment's view fields to the views under the given root, and sends taps on the
 * five shortcut views to onViewClicked. Each clickable view is looked up, cast to the field's type
 * and kept in its own field here, so unbind can later remove its listener. The listeners are
 * DebouncingOnClickListener instances, which drop a tap that comes right after another accepted
 * one. unbind nulls every field on the fragment and removes the listeners, and it may be called
 * only once.
 */
package com.rentania.news.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeBaseFragment_ViewBinding implements Unbinder {
  private HomeBaseFragment target;

  private View tvSearchView;
  private View investigationView;
  private View writeBarView;
  private View spreadView;
  private View addFriendsView;

  /**
   * Only the explicit-root constructor exists, so the caller must pass the fragment's inflated
   * view.
   */
  @UiThread
  public HomeBaseFragment_ViewBinding(final HomeBaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string if the id is absent, and castView fails
    // if the view is not a TextView. Both messages name the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Each tap on search is forwarded with the tapped view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabLayout'", MagicIndicator.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_investigation, "field 'llInvestigation' and method 'onViewClicked'");
    target.llInvestigation = Utils.castView(view, R.id.ll_investigation, "field 'llInvestigation'", LinearLayout.class);
    investigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_write_bar, "field 'llWriteBar' and method 'onViewClicked'");
    target.llWriteBar = Utils.castView(view, R.id.ll_write_bar, "field 'llWriteBar'", LinearLayout.class);
    writeBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spread, "field 'llSpread' and method 'onViewClicked'");
    target.llSpread = Utils.castView(view, R.id.ll_spread, "field 'llSpread'", LinearLayout.class);
    spreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon is bound only as a field; taps on this shortcut are handled through llAddFrends.
    target.ivAddFrends = Utils.findRequiredViewAsType(source, R.id.iv_add_frends, "field 'ivAddFrends'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_frends, "field 'llAddFrends' and method 'onViewClicked'");
    target.llAddFrends = Utils.castView(view, R.id.ll_add_frends, "field 'llAddFrends'", LinearLayout.class);
    addFriendsView = view;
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
    HomeBaseFragment target = this.target;
    // A second unbind throws instead of quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, so the fragment no longer holds these views after unbinding.
    target.tvSearch = null;
    target.collapsing = null;
    target.tabLayout = null;
    target.mAppBarLayout = null;
    target.viewPager = null;
    target.llInvestigation = null;
    target.llWriteBar = null;
    target.llSpread = null;
    target.ivAddFrends = null;
    target.llAddFrends = null;

    // Each stored view loses its listener and is released, so a late tap cannot call into a
    // fragment whose fields are now null.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    investigationView.setOnClickListener(null);
    investigationView = null;
    writeBarView.setOnClickListener(null);
    writeBarView = null;
    spreadView.setOnClickListener(null);
    spreadView = null;
    addFriendsView.setOnClickListener(null);
    addFriendsView = null;
  }
}
