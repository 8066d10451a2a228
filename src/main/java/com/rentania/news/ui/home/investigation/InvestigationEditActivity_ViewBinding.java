/*
 * Connects InvestigationEditActivity's view fields to the views in its layout and routes the
 * entrust button's clicks to onViewClicked. The constructor looks up each id under the root and
 * casts it; the ButterKnife lookups throw IllegalStateException when an id is missing. unbind then
 * clears every field and the button listener, and it may run only once per binding.
 */
package com.rentania.news.ui.home.investigation;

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
import com.rentania.news.widget.RoundImageView;

public class InvestigationEditActivity_ViewBinding implements Unbinder {
    private InvestigationEditActivity target;

    /**
     * Holds the button separately so unbind can still detach its listener after the target's field
     * has been nulled.
     */
    private View rbtnEntrustmentInvestigationView;

    @UiThread
    public InvestigationEditActivity_ViewBinding(InvestigationEditActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvestigationEditActivity_ViewBinding(final InvestigationEditActivity target, View source) {
        this.target = target;

        View view;
        target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvInvestigationObject = Utils.findRequiredViewAsType(source, R.id.tv_investigation_object, "field 'tvInvestigationObject'", TextView.class);
        target.tvInvestigationDate = Utils.findRequiredViewAsType(source, R.id.tv_investigation_date, "field 'tvInvestigationDate'", TextView.class);
        target.tvInvestigationAddress = Utils.findRequiredViewAsType(source, R.id.tv_investigation_address, "field 'tvInvestigationAddress'", TextView.class);
        target.tvFirstTxtCount = Utils.findRequiredViewAsType(source, R.id.tv_first_txt_count, "field 'tvFirstTxtCount'", TextView.class);
        target.edtFirstAnswer = Utils.findRequiredViewAsType(source, R.id.edt_first_answer, "field 'edtFirstAnswer'", EditText.class);
        target.edtSecondAnswer = Utils.findRequiredViewAsType(source, R.id.edt_second_answer, "field 'edtSecondAnswer'", EditText.class);
        target.tvSecondTxtCount = Utils.findRequiredViewAsType(source, R.id.tv_second_txt_count, "field 'tvSecondTxtCount'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        // Looks the button up once and stores it as both the field and the listener holder. The
        // error text names the field and the click method.
        view = Utils.findRequiredView(source, R.id.rbtn_entrustment_investigation, "field 'rbtnEntrustmentInvestigation' and method 'onViewClicked'");
        target.rbtnEntrustmentInvestigation = Utils.castView(view, R.id.rbtn_entrustment_investigation, "field 'rbtnEntrustmentInvestigation'", RadiusButton.class);
        rbtnEntrustmentInvestigationView = view;
        // The ButterKnife debouncing listener drops further clicks that arrive before the pending
        // one has been handled, so a quick double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvestigationEditActivity target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctNav = null;
        target.ivAvatar = null;
        target.tvCompanyName = null;
        target.tvInvestigationObject = null;
        target.tvInvestigationDate = null;
        target.tvInvestigationAddress = null;
        target.tvFirstTxtCount = null;
        target.edtFirstAnswer = null;
        target.edtSecondAnswer = null;
        target.tvSecondTxtCount = null;
        target.scrollView = null;
        target.tvPay = null;
        target.rbtnEntrustmentInvestigation = null;

        // Removing the listener stops the button from keeping the activity reachable through the
        // anonymous click handler.
        rbtnEntrustmentInvestigationView.setOnClickListener(null);
        rbtnEntrustmentInvestigationView = null;
    }
}
