/*
 * A clickable span whose link text is drawn without an underline; subclasses still supply onClick.
 */
package com.rentania.news.model.html;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 去掉超链接的下划线
 */
public abstract class UrlNoUnderlineSpan extends ClickableSpan
{
    @Override public void updateDrawState(TextPaint ds)
    {
        // The super call applies the link styling first, so the underline has to be cleared after
        // it.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
