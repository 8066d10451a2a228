/*
 * Puts the view with id nav into InvestigationActivity.ctNav as a CustomTitlebar and sets it back
 * to null on unbind; this is the only field it handles.
 */
package com.rentania.news.ui.home.investigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;

public class InvestigationActivity_ViewBinding implements Unbinder {
  private InvestigationActivity target;

  @UiThread
  public InvestigationActivity_ViewBinding(InvestigationActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestigationActivity_ViewBinding(InvestigationActivity target, View source) {
    this.target = target;

    // Throws if nav is missing or is not a CustomTitlebar.
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestigationActivity target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
  }
}
