/*
 * Links each view field of HomeSearchActivity to its view and sends taps on the back and search
 * buttons to onViewClicked through ButterKnife's DebouncingOnClickListener. Each clickable view is
 * also kept in its own field, so unbind can remove its listener after clearing the activity's
 * fields. Both constructors must run on the UI thread, and unbind may be called only once.
 */
package com.rentania.news.ui.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.ClearEditText;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  /**
   * Holds the back button view so unbind can remove its click listener.
   */
  private View view2131624207;

  /**
   * Holds the search button view for the same reason.
   */
  private View view2131624208;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is absent; castView then checks it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_nav_left, "field 'ivNavLeft' and method 'onViewClicked'");
    target.ivNavLeft = Utils.castView(view, R.id.iv_nav_left, "field 'ivNavLeft'", ImageView.class);
    view2131624207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearEditText.class);
    // The search button is found, type-checked as a TextView, and linked to the same handler as
    // the back button.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    view2131624208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.rlHotSearch = Utils.findRequiredViewAsType(source, R.id.rl_hot_search, "field 'rlHotSearch'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_search, "field 'tabLayout'", MagicIndicator.class);
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_search, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavLeft = null;
    target.cetSearch = null;
    target.btnSearch = null;
    target.mRecyclerView = null;
    target.rlHotSearch = null;
    target.tabLayout = null;
    target.llTabs = null;
    target.viewPager = null;

    // Removing the listeners drops their references to the activity once the fields are cleared.
    view2131624207.setOnClickListener(null);
    view2131624207 = null;
    view2131624208.setOnClickListener(null);
    view2131624208 = null;
  }
}
