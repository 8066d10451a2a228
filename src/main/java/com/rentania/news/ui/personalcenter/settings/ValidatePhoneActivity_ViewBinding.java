package com.rentania.news.ui.personalcenter.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.ClearEditText;
import com.rentania.news.widget.CountDownButton;
import com.rentania.news.widget.CustomTitlebar;

/**
 * Connects ValidatePhoneActivity's five view fields to its layout and routes clicks on the
 * get-code button to onViewClicked; unbind undoes all of it. Each lookup throws if its view is
 * missing or has the wrong type. The one-argument constructor searches the window's decor view.
 */
public class ValidatePhoneActivity_ViewBinding implements Unbinder {
  private ValidatePhoneActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view after the activity's field has
   * been nulled.
   */
  private View btnGetCodeClickView;

  @UiThread
  public ValidatePhoneActivity_ViewBinding(ValidatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidatePhoneActivity_ViewBinding(final ValidatePhoneActivity target, View source) {
    this.target = target;

    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.tvValidateCode = Utils.findRequiredViewAsType(source, R.id.tv_validate_code, "field 'tvValidateCode'", TextView.class);
    target.cetValidateCode = Utils.findRequiredViewAsType(source, R.id.cet_validate_code, "field 'cetValidateCode'", ClearEditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", CountDownButton.class);
    btnGetCodeClickView = view;
    // DebouncingOnClickListener drops extra clicks that arrive while an earlier one is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidatePhoneActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.tvSection = null;
    target.tvValidateCode = null;
    target.cetValidateCode = null;
    target.btnGetCode = null;

    btnGetCodeClickView.setOnClickListener(null);
    btnGetCodeClickView = null;
  }
}
