/*
 * Connects InvestigationDiyFragment's @BindView fields and its @OnClick handler to the views under
 * an inflated layout, and undoes both in unbind. The constructor looks up each ID under source and
 * casts the view to its field's type. For each of the six clickable views, it also keeps the view
 * in a field and sets a DebouncingOnClickListener that forwards to target.onViewClicked. unbind
 * may run only once: it nulls every bound field and detaches those six listeners.
 */
package com.rentania.news.ui.home.investigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

public class InvestigationDiyFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set to null in unbind, which also marks the bindings as cleared.
   */
  private InvestigationDiyFragment target;

  /**
   * This and the next five View fields exist only so that unbind can remove their click listeners.
   */
  private View view2131624218;

  private View view2131624221;

  private View view2131624377;

  private View view2131624380;

  private View view2131624235;

  private View view2131624372;

  @UiThread
  public InvestigationDiyFragment_ViewBinding(final InvestigationDiyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the ID is missing or the view has
    // the wrong type.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    // Clickable views are found once as plain Views, then cast for the field, so the same instance
    // also gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName' and method 'onViewClicked'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view2131624218 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_investigation_object, "field 'tvInvestigationObject' and method 'onViewClicked'");
    target.tvInvestigationObject = Utils.castView(view, R.id.tv_investigation_object, "field 'tvInvestigationObject'", TextView.class);
    view2131624221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address, contact, content, counter and fee views are bound without listeners because
    // they are not in the @OnClick list.
    target.edtInvestigationAddress = Utils.findRequiredViewAsType(source, R.id.edt_investigation_address, "field 'edtInvestigationAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_investigation_start_time, "field 'tvInvestigationStartTime' and method 'onViewClicked'");
    target.tvInvestigationStartTime = Utils.castView(view, R.id.tv_investigation_start_time, "field 'tvInvestigationStartTime'", TextView.class);
    view2131624377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_investigation_end_time, "field 'tvInvestigationEndTime' and method 'onViewClicked'");
    target.tvInvestigationEndTime = Utils.castView(view, R.id.tv_investigation_end_time, "field 'tvInvestigationEndTime'", TextView.class);
    view2131624380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInvestigationContact = Utils.findRequiredViewAsType(source, R.id.edt_investigation_contact, "field 'edtInvestigationContact'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvTxtCount = Utils.findRequiredViewAsType(source, R.id.tv_txt_count, "field 'tvTxtCount'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbtn_entrustment_investigation, "field 'rbtnEntrustmentInvestigation' and method 'onViewClicked'");
    target.rbtnEntrustmentInvestigation = Utils.castView(view, R.id.rbtn_entrustment_investigation, "field 'rbtnEntrustmentInvestigation'", RadiusButton.class);
    view2131624235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_investigation_type, "field 'tvInvestigationType' and method 'onViewClicked'");
    target.tvInvestigationType = Utils.castView(view, R.id.tv_investigation_type, "field 'tvInvestigationType'", TextView.class);
    view2131624372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlAddress is bound last; initData and the type dialog only toggle its visibility.
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestigationDiyFragment target = this.target;
    // A second call to unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before its views, so the earlier check catches any later call.
    this.target = null;

    target.mScrollView = null;
    target.ivAvatar = null;
    target.tvCompanyName = null;
    target.tvInvestigationObject = null;
    target.edtInvestigationAddress = null;
    target.tvInvestigationStartTime = null;
    target.tvInvestigationEndTime = null;
    target.edtInvestigationContact = null;
    target.edtContent = null;
    target.tvTxtCount = null;
    target.tvPay = null;
    target.rbtnEntrustmentInvestigation = null;
    target.tvInvestigationType = null;
    target.rlAddress = null;

    // Removing the listeners stops these views from holding the fragment through the listeners,
    // each of which captures target.
    view2131624218.setOnClickListener(null);
    view2131624218 = null;
    view2131624221.setOnClickListener(null);
    view2131624221 = null;
    view2131624377.setOnClickListener(null);
    view2131624377 = null;
    view2131624380.setOnClickListener(null);
    view2131624380 = null;
    view2131624235.setOnClickListener(null);
    view2131624235 = null;
    view2131624372.setOnClickListener(null);
    view2131624372 = null;
  }
}
