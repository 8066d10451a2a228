/*
 * Looks up the title bar and the article list under the decor view, or under a given root view. It
 * assigns them to the article screen's fields and sets them back to null on unbind.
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

public class UserWriteArticleActivity_ViewBinding implements Unbinder {
    private UserWriteArticleActivity target;

    @UiThread
    public UserWriteArticleActivity_ViewBinding(UserWriteArticleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserWriteArticleActivity_ViewBinding(UserWriteArticleActivity target, View source) {
        this.target = target;

        // A lookup throws when its id is absent or its view has another type, and the error
        // message names the field.
        target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserWriteArticleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw at the check above.
        this.target = null;

        target.ctNav = null;
        target.mRecyclerView = null;
    }
}
