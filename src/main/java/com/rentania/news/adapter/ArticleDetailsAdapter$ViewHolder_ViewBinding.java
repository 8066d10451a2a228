/*
 * Fills in and clears the three views of an ArticleDetailsAdapter.ViewHolder. The constructor
 * looks each view up by id in the item view with findRequiredViewAsType, which fails when the id
 * is absent or the view has another type. unbind nulls the holder's fields and works only once,
 * since a second call finds target already null and throws IllegalStateException.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;

public class ArticleDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticleDetailsAdapter.ViewHolder target;

  @UiThread
  public ArticleDetailsAdapter$ViewHolder_ViewBinding(ArticleDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHtmlParagraph = Utils.findRequiredViewAsType(source, R.id.tv_html_paragraph, "field 'tvHtmlParagraph'", TextView.class);
    target.ivHtmlImg = Utils.findRequiredViewAsType(source, R.id.iv_html_img, "field 'ivHtmlImg'", ImageView.class);
    target.tvImgDesc = Utils.findRequiredViewAsType(source, R.id.tv_img_desc, "field 'tvImgDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsAdapter.ViewHolder target = this.target;
    // Reading target into a local first lets the holder's fields be cleared after the binding has
    // dropped its own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHtmlParagraph = null;
    target.ivHtmlImg = null;
    target.tvImgDesc = null;
  }
}
