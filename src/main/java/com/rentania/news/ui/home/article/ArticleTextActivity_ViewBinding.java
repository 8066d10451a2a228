/*
 * Binds ArticleTextActivity's title bar, title text and body text views by id with ButterKnife.
 * All three are required, and unbind nulls them again. A binding can be unbound only once.
 */
package com.rentania.news.ui.home.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;

public class ArticleTextActivity_ViewBinding implements Unbinder {
  private ArticleTextActivity target;

  @UiThread
  public ArticleTextActivity_ViewBinding(ArticleTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleTextActivity_ViewBinding(ArticleTextActivity target, View source) {
    this.target = target;

    // The root is the decor view when built from the activity alone, so each id must exist in the
    // activity's layout or binding throws.
    target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.tvArticleText = Utils.findRequiredViewAsType(source, R.id.tv_article_text, "field 'tvArticleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNav = null;
    target.tvArticleTitle = null;
    target.tvArticleText = null;
  }
}
