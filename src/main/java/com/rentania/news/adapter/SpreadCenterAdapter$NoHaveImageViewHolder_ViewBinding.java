/*
 * Fills and clears the view fields of a SpreadCenterAdapter.NoHaveImageViewHolder, which has no
 * image views but does have the rbtnReport button. The constructor resolves each id in source into
 * the holder. unbind nulls those fields and the stored holder, and it may run only once.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RadiusButton;

public class SpreadCenterAdapter$NoHaveImageViewHolder_ViewBinding implements Unbinder {
  private SpreadCenterAdapter.NoHaveImageViewHolder target;

  @UiThread
  public SpreadCenterAdapter$NoHaveImageViewHolder_ViewBinding(SpreadCenterAdapter.NoHaveImageViewHolder target,
      View source) {
    this.target = target;

    // Any id missing from source, or bound to a view of the wrong class, makes the lookup throw an
    // IllegalStateException carrying the quoted field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
    target.rbtnMoney = Utils.findRequiredViewAsType(source, R.id.rbtn_money, "field 'rbtnMoney'", RadiusButton.class);
    target.rbtnNews = Utils.findRequiredViewAsType(source, R.id.rbtn_news, "field 'rbtnNews'", RadiusButton.class);
    target.rbtnReport = Utils.findRequiredViewAsType(source, R.id.rbtn_report, "field 'rbtnReport'", RadiusButton.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadCenterAdapter.NoHaveImageViewHolder target = this.target;
    // A null target means unbind already ran, so the binding cannot be reused after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAuth = null;
    target.tvLike = null;
    target.tvComm = null;
    target.rbtnMoney = null;
    target.rbtnNews = null;
    target.rbtnReport = null;
    target.vDivider = null;
  }
}
