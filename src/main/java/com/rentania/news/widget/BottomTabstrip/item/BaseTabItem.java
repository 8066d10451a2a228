/*
 * Abstract base for bottom tab items: a FrameLayout that inflates the subclass's layout into
 * itself while it is being constructed, then leaves checked state, title and message badges to
 * subclasses.
 */
package com.rentania.news.widget.BottomTabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/*
底部Tab的公共类
 */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        this(context, null);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutRes runs from the base constructor, before any subclass field initializers, so
        // it must return a constant rather than read subclass fields.
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
    }

    protected abstract int getLayoutRes();

    public abstract void setChecked(boolean checked);

    public abstract String getTitle();

    public abstract void setMessageNumber(int readMessageNumber);

    public abstract void setHasMessage(boolean hasMessage);
}
