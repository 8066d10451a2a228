/*
 * Binds the settings icon, the theme-style icon and the XRecyclerView of PersonalCenterFragment,
 * and sends clicks on both icons through a debouncing listener to the fragment's onViewClicked.
 * The constructor finds each id in source and throws IllegalStateException if one is missing or
 * has the wrong type. unbind clears the three fields and both listeners, and throws if called a
 * second time.
 */
package com.rentania.news.ui.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  private PersonalCenterFragment target;

  /**
   * Held only so unbind can remove the listener from each clickable icon.
   */
  private View view2131624384;

  private View view2131624385;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onViewClicked'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    view2131624384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_theme_style, "field 'ivThemeStyle' and method 'onViewClicked'");
    target.ivThemeStyle = Utils.castView(view, R.id.iv_theme_style, "field 'ivThemeStyle'", ImageView.class);
    view2131624385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no click listener, so no reference to it is kept for unbind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSettings = null;
    target.ivThemeStyle = null;
    target.mRecyclerView = null;

    view2131624384.setOnClickListener(null);
    view2131624384 = null;
    view2131624385.setOnClickListener(null);
    view2131624385 = null;
  }
}
