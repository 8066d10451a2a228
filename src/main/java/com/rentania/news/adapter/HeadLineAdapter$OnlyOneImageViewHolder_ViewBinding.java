/*
 * Connects the views of a single-image headline row to the fields of a
 * HeadLineAdapter.OnlyOneImageViewHolder, including the top RelativeLayout, and releases them
 * again. The constructor resolves each id inside the row view and assigns it to the holder. unbind
 * clears those references and refuses to run a second time.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RadiusButton;

public class HeadLineAdapter$OnlyOneImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. Once unbind runs it is null, which is how the binding knows it
   * was already cleared.
   */
  private HeadLineAdapter.OnlyOneImageViewHolder target;

  @UiThread
  public HeadLineAdapter$OnlyOneImageViewHolder_ViewBinding(HeadLineAdapter.OnlyOneImageViewHolder target,
      View source) {
    this.target = target;

    // If the id is absent from source or the view there is not of the requested class, the lookup
    // throws and names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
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
    HeadLineAdapter.OnlyOneImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the field clearing, so any further unbind call fails the null check above.
    this.target = null;

    target.tvTitle = null;
    target.ivRightImg = null;
    target.rlTop = null;
    target.tvAuth = null;
    target.tvLike = null;
    target.tvComm = null;
    target.rbtnMoney = null;
    target.rbtnNews = null;
    target.rbtnReport = null;
    target.vDivider = null;
  }
}
