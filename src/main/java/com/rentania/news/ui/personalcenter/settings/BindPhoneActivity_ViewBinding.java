/*
 * Wires BindPhoneActivity's title bar, phone field, code field and get-code button to its fields.
 * Taps on the button go to the no-argument onViewClicked, which requests an SMS code.
 */
package com.rentania.news.ui.personalcenter.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.ClearEditText;
import com.rentania.news.widget.CountDownButton;
import com.rentania.news.widget.CustomTitlebar;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept so that unbind can detach the button's listener after the activity's field has been
   * nulled.
   */
  private View btnGetCodeView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", CountDownButton.class);
    btnGetCodeView = view;
    // Debounced so that rapid repeat taps do not send several SMS code requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cetValidateCode = Utils.findRequiredViewAsType(source, R.id.cet_validate_code, "field 'cetValidateCode'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws rather than acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.cetPhone = null;
    target.btnGetCode = null;
    target.cetValidateCode = null;

    // Removing the listener drops the button's reference back to the activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
  }
}
