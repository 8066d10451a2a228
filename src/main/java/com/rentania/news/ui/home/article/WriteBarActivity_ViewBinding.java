/*
 * Binds the views of a WriteBarActivity layout into the activity's fields and sends clicks on
 * eight of them to the activity's one onViewClicked handler, then undoes both in unbind. The
 * constructor looks up each view by id under the source view and stores it on the target. For each
 * clickable view it also keeps its own reference, so the listener can still be detached after the
 * activity's field is cleared. Construction must come first, and unbind may run only once.
 */
package com.rentania.news.ui.home.article;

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
import com.rentania.news.widget.RichEditText.RichEditText;

public class WriteBarActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null and uses that null as its
   * "already cleared" marker.
   */
  private WriteBarActivity target;

  /**
   * Each of these view fields keeps one clickable view so unbind can remove its listener without
   * relying on the activity's field, which it nulls first.
   */
  private View view2131624313;

  private View view2131624314;

  private View view2131624319;

  private View view2131624320;

  private View view2131624321;

  private View view2131624322;

  private View view2131624323;

  private View view2131624324;

  @UiThread
  public WriteBarActivity_ViewBinding(WriteBarActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteBarActivity_ViewBinding(final WriteBarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is absent or the view is
    // not a CustomTitlebar; the quoted description names the field in that message.
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    // Lookup and cast are split here because the one view serves both the field and the click
    // method, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.rb_article_type, "field 'rbArticleType' and method 'onViewClicked'");
    target.rbArticleType = Utils.castView(view, R.id.rb_article_type, "field 'rbArticleType'", RadiusButton.class);
    view2131624313 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run, across all such listeners, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared onViewClicked can tell the eight views apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_desc_object, "field 'rbDescObject' and method 'onViewClicked'");
    target.rbDescObject = Utils.castView(view, R.id.rb_desc_object, "field 'rbDescObject'", RadiusButton.class);
    view2131624314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // redtContent gets no click listener, so it needs no view field here and unbind only clears
    // the activity's field.
    target.redtContent = Utils.findRequiredViewAsType(source, R.id.redt_content, "field 'redtContent'", RichEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_img, "field 'btnImg' and method 'onViewClicked'");
    target.btnImg = Utils.castView(view, R.id.btn_img, "field 'btnImg'", ImageView.class);
    view2131624319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_font_bold, "field 'btnFontBold' and method 'onViewClicked'");
    target.btnFontBold = Utils.castView(view, R.id.btn_font_bold, "field 'btnFontBold'", ImageView.class);
    view2131624320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_font_italic, "field 'btnFontItalic' and method 'onViewClicked'");
    target.btnFontItalic = Utils.castView(view, R.id.btn_font_italic, "field 'btnFontItalic'", ImageView.class);
    view2131624321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_font_link, "field 'btnFontLink' and method 'onViewClicked'");
    target.btnFontLink = Utils.castView(view, R.id.btn_font_link, "field 'btnFontLink'", ImageView.class);
    view2131624322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", ImageView.class);
    view2131624323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", ImageView.class);
    view2131624324 = view;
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
    WriteBarActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared only after target was nulled above, so a failure partway still leaves the
    // binding marked as cleared.
    target.ctNav = null;
    target.edtTitle = null;
    target.rbArticleType = null;
    target.rbDescObject = null;
    target.redtContent = null;
    target.btnImg = null;
    target.btnFontBold = null;
    target.btnFontItalic = null;
    target.btnFontLink = null;
    target.btnWithdraw = null;
    target.btnSave = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise
    // the views would keep the activity reachable.
    view2131624313.setOnClickListener(null);
    view2131624313 = null;
    view2131624314.setOnClickListener(null);
    view2131624314 = null;
    view2131624319.setOnClickListener(null);
    view2131624319 = null;
    view2131624320.setOnClickListener(null);
    view2131624320 = null;
    view2131624321.setOnClickListener(null);
    view2131624321 = null;
    view2131624322.setOnClickListener(null);
    view2131624322 = null;
    view2131624323.setOnClickListener(null);
    view2131624323 = null;
    view2131624324.setOnClickListener(null);
    view2131624324 = null;
  }
}
