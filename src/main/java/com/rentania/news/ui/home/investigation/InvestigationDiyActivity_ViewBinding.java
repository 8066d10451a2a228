/*
 * Puts the view with id nav into InvestigationDiyActivity.ctNav as a CustomTitlebar and sets it
 * back to null on unbind; this is the only field it handles.
 */
package com.rentania.news.ui.home.investigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;

public class InvestigationDiyActivity_ViewBinding implements Unbinder {
  private InvestigationDiyActivity target;

  @UiThread
  public InvestigationDiyActivity_ViewBinding(InvestigationDiyActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestigationDiyActivity_ViewBinding(InvestigationDiyActivity target, View source) {
    this.target = target;

    // Throws if nav is missing or is not a CustomTitlebar.
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestigationDiyActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
  }
}
