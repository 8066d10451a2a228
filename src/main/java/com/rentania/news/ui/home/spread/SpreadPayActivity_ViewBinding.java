/*
 * Wires SpreadPayActivity's title bar, input fields, scroll view, total label and pay button to
 * their view ids, and sends clicks on the forget-keys text and the pay button to onViewClicked.
 * The constructor binds every field and keeps the two clickable views in fields, so that unbind
 * can detach their listeners later. unbind clears the activity's view references, removes both
 * click listeners and throws if called twice.
 */
package com.rentania.news.ui.home.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.RadiusButton;

public class SpreadPayActivity_ViewBinding implements Unbinder {
  private SpreadPayActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View viewTvForgetKeys;

  private View viewRbtnPay;

  @UiThread
  public SpreadPayActivity_ViewBinding(SpreadPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadPayActivity_ViewBinding(final SpreadPayActivity target, View source) {
    this.target = target;

    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.edtMemberCount = Utils.findRequiredViewAsType(source, R.id.edt_member_count, "field 'edtMemberCount'", EditText.class);
    target.edtMustInputKey = Utils.findRequiredViewAsType(source, R.id.edt_must_input_key, "field 'edtMustInputKey'", EditText.class);
    target.edtSelectInputKeyOne = Utils.findRequiredViewAsType(source, R.id.edt_select_input_key_one, "field 'edtSelectInputKeyOne'", EditText.class);
    target.edtSelectInputKeyTwo = Utils.findRequiredViewAsType(source, R.id.edt_select_input_key_two, "field 'edtSelectInputKeyTwo'", EditText.class);
    View view;
    // The view is fetched once, cast for the field, and then reused to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_forget_keys, "field 'tvForgetKeys' and method 'onViewClicked'");
    target.tvForgetKeys = Utils.castView(view, R.id.tv_forget_keys, "field 'tvForgetKeys'", TextView.class);
    viewTvForgetKeys = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbtn_pay, "field 'rbtnPay' and method 'onViewClicked'");
    target.rbtnPay = Utils.castView(view, R.id.rbtn_pay, "field 'rbtnPay'", RadiusButton.class);
    viewRbtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.edtMoney = null;
    target.edtMemberCount = null;
    target.edtMustInputKey = null;
    target.edtSelectInputKeyOne = null;
    target.edtSelectInputKeyTwo = null;
    target.tvForgetKeys = null;
    target.scrollView = null;
    target.tvPay = null;
    target.rbtnPay = null;

    // The held views still reference their anonymous listeners, which capture the activity, so the
    // listeners are removed as well as the fields being cleared.
    viewTvForgetKeys.setOnClickListener(null);
    viewTvForgetKeys = null;
    viewRbtnPay.setOnClickListener(null);
    viewRbtnPay = null;
  }
}
