/*
 * Looks up four views of a ReportingArticlesActivity by id (the title bar, the tag group, the text
 * editor and the count label) and stores each one into the matching field of the activity. unbind
 * sets those fields back to null. The one-argument constructor searches the window's decor view.
 * Each lookup throws if its id is missing or names a view of another type.
 */
package com.rentania.news.ui.home.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.TagGroup;

public class ReportingArticlesActivity_ViewBinding implements Unbinder {
  private ReportingArticlesActivity target;

  @UiThread
  public ReportingArticlesActivity_ViewBinding(ReportingArticlesActivity target) {
    // The decor view is the root of the whole window, so the ids can sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportingArticlesActivity_ViewBinding(ReportingArticlesActivity target, View source) {
    this.target = target;

    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.tgReportKeys = Utils.findRequiredViewAsType(source, R.id.tg_report_keys, "field 'tgReportKeys'", TagGroup.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvTxtCount = Utils.findRequiredViewAsType(source, R.id.tv_txt_count, "field 'tvTxtCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportingArticlesActivity target = this.target;
    // A binding can be released once only; target is already null on a second call, so that call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.tgReportKeys = null;
    target.edtContent = null;
    target.tvTxtCount = null;
  }
}
