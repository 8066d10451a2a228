/*
 * Connects RealNameCertificationActivity's annotated fields to the views found under a source
 * view. It also routes clicks on the upload-background image and on the rbtnSumbitInfo button to
 * the activity's onViewClicked. The constructor does every lookup at once, and unbind clears every
 * field and both click listeners. Unbind may be called only once. The two clickable views are also
 * kept in this class's own fields, so unbind can detach their listeners after the activity's
 * references are nulled.
 */
package com.rentania.news.ui.personalcenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.RadiusButton;

public class RealNameCertificationActivity_ViewBinding implements Unbinder {
  private RealNameCertificationActivity target;

  /**
   * Kept here so unbind can still reach the view and remove its click listener after
   * target.ivUploadIdCardBg has been set to null.
   */
  private View ivUploadIdCardBgView;

  private View rbtnSumbitInfoView;

  @UiThread
  public RealNameCertificationActivity_ViewBinding(RealNameCertificationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameCertificationActivity_ViewBinding(final RealNameCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edtIdCard'", EditText.class);
    // Fetched as a plain View first because the same view serves both the field and the click
    // binding; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_upload_id_card_bg, "field 'ivUploadIdCardBg' and method 'onViewClicked'");
    target.ivUploadIdCardBg = Utils.castView(view, R.id.iv_upload_id_card_bg, "field 'ivUploadIdCardBg'", ImageView.class);
    ivUploadIdCardBgView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUploadIdCard = Utils.findRequiredViewAsType(source, R.id.iv_upload_id_card, "field 'ivUploadIdCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rbtn_sumbit_info, "field 'rbtnSumbitInfo' and method 'onViewClicked'");
    target.rbtnSumbitInfo = Utils.castView(view, R.id.rbtn_sumbit_info, "field 'rbtnSumbitInfo'", RadiusButton.class);
    rbtnSumbitInfoView = view;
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
    RealNameCertificationActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing, because target is
    // nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.edtRealName = null;
    target.edtIdCard = null;
    target.ivUploadIdCardBg = null;
    target.ivUploadIdCard = null;
    target.rbtnSumbitInfo = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    ivUploadIdCardBgView.setOnClickListener(null);
    ivUploadIdCardBgView = null;
    rbtnSumbitInfoView.setOnClickListener(null);
    rbtnSumbitInfoView = null;
  }
}
