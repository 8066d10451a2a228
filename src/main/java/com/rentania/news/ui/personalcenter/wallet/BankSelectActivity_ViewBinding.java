/*
 * Connects `BankSelectActivity`'s title bar, card list and "use new bank card" text to their
 * layout IDs. It forwards taps on that text to `onViewClicked` through a debouncing listener. The
 * constructor keeps the text view so that `unbind` can detach the listener from it, and clears the
 * three activity fields. A second `unbind` call is rejected.
 */
package com.rentania.news.ui.personalcenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class BankSelectActivity_ViewBinding implements Unbinder {
  private BankSelectActivity target;

  private View viewTvUseNewBankCard;

  @UiThread
  public BankSelectActivity_ViewBinding(BankSelectActivity target) {
    // Binding searches the whole window from its decor view. A missing ID or wrong view type fails
    // immediately here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankSelectActivity_ViewBinding(final BankSelectActivity target, View source) {
    this.target = target;

    View view;
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    // The view is looked up once and reused for the field, the stored reference and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_use_new_bank_card, "field 'tvUseNewBankCard' and method 'onViewClicked'");
    target.tvUseNewBankCard = Utils.castView(view, R.id.tv_use_new_bank_card, "field 'tvUseNewBankCard'", TextView.class);
    viewTvUseNewBankCard = view;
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
    BankSelectActivity target = this.target;
    // Because the target is set to null on the first call, calling `unbind` again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.mRecyclerView = null;
    target.tvUseNewBankCard = null;

    // The listener is removed from the stored view so it no longer calls back into the activity
    // after unbinding.
    viewTvUseNewBankCard.setOnClickListener(null);
    viewTvUseNewBankCard = null;
  }
}
