/*
 * Binds `BankAddActivity`'s title bar, the three input fields and the submit button to their
 * layout IDs. It routes a click on the submit button to `onViewClicked` through a debouncing
 * listener, which filters rapid repeat taps. The constructor fills the activity's fields and keeps
 * its own reference to the button. `unbind` later clears those fields and removes the listener,
 * and may be called once only.
 */
package com.rentania.news.ui.personalcenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.RadiusButton;

public class BankAddActivity_ViewBinding implements Unbinder {
  private BankAddActivity target;

  private View viewRbtnSumbitInfo;

  @UiThread
  public BankAddActivity_ViewBinding(BankAddActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found. A missing required ID fails at bind time rather than later as a null field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankAddActivity_ViewBinding(final BankAddActivity target, View source) {
    this.target = target;

    View view;
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
    target.edtBankId = Utils.findRequiredViewAsType(source, R.id.edt_bank_id, "field 'edtBankId'", EditText.class);
    target.edtBankBranch = Utils.findRequiredViewAsType(source, R.id.edt_bank_branch, "field 'edtBankBranch'", EditText.class);
    // The button is first fetched as a plain `View` so that the same reference can be cast for the
    // field, kept for unbinding and given the listener.
    view = Utils.findRequiredView(source, R.id.rbtn_sumbit_info, "field 'rbtnSumbitInfo' and method 'onViewClicked'");
    target.rbtnSumbitInfo = Utils.castView(view, R.id.rbtn_sumbit_info, "field 'rbtnSumbitInfo'", RadiusButton.class);
    // This reference is kept because `unbind` must detach the listener from this exact view.
    viewRbtnSumbitInfo = view;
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
    BankAddActivity target = this.target;
    // The target is nulled right after this check, so a second `unbind` call throws here instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.edtRealName = null;
    target.edtBankId = null;
    target.edtBankBranch = null;
    target.rbtnSumbitInfo = null;

    viewRbtnSumbitInfo.setOnClickListener(null);
    viewRbtnSumbitInfo = null;
  }
}
