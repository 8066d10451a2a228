/*
 * Binds ForwardArticleActivity's title bar and message box by id with ButterKnife. unbind clears
 * both fields and throws if called a second time.
 */
package com.rentania.news.ui.home.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;

public class ForwardArticleActivity_ViewBinding implements Unbinder {
  private ForwardArticleActivity target;

  @UiThread
  public ForwardArticleActivity_ViewBinding(ForwardArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardArticleActivity_ViewBinding(ForwardArticleActivity target, View source) {
    this.target = target;

    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the null check above.
    this.target = null;

    target.ctNav = null;
    target.edtContent = null;
  }
}
