/*
 * Binds SpreadRuleActivity's title bar field to the view with id nav, looking it up from the
 * window's decor view when only the activity is given, and nulls it in unbind, which throws if
 * called twice.
 */
package com.rentania.news.ui.home.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;

public class SpreadRuleActivity_ViewBinding implements Unbinder {
  private SpreadRuleActivity target;

  @UiThread
  public SpreadRuleActivity_ViewBinding(SpreadRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadRuleActivity_ViewBinding(SpreadRuleActivity target, View source) {
    this.target = target;

    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
  }
}
