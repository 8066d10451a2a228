/*
 * Looks up the title bar and recycler view in MyWriteArticleActivity's layout and assigns them to
 * the activity's fields, then clears them again in unbind. The one-argument constructor searches
 * the window's decor view. Each lookup passes a field description that serves as the error text if
 * a view is missing or has the wrong type. unbind drops its target reference first, so a second
 * call throws instead of running again.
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

public class MyWriteArticleActivity_ViewBinding implements Unbinder {

    private MyWriteArticleActivity target;

    @UiThread
    public MyWriteArticleActivity_ViewBinding(MyWriteArticleActivity target) {
        // Uses the whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWriteArticleActivity_ViewBinding(MyWriteArticleActivity target, View source) {
        this.target = target;

        target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWriteArticleActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctNav = null;
        target.mRecyclerView = null;
    }
}
