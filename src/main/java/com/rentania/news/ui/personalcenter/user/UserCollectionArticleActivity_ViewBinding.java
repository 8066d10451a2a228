/*
 * Binds the title bar and the list view from the layout into the fields of
 * UserCollectionArticleActivity, and sets them back to null on unbind. Each lookup is required, so
 * a missing or wrongly typed view fails at bind time with a message naming the field.
 */
package com.rentania.news.ui.personalcenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class UserCollectionArticleActivity_ViewBinding implements Unbinder {
    private UserCollectionArticleActivity target;

    @UiThread
    public UserCollectionArticleActivity_ViewBinding(UserCollectionArticleActivity target) {
        // The window's decor view is the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserCollectionArticleActivity_ViewBinding(UserCollectionArticleActivity target, View source) {
        this.target = target;
        target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCollectionArticleActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctNav = null;
        target.mRecyclerView = null;
    }
}
