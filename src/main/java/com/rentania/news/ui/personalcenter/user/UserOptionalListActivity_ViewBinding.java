/*
 * Looks up the title bar and the pull-to-refresh list of the companies screen, searching the decor
 * view unless a root view is given. It assigns them to the activity's fields and sets them back to
 * null on unbind.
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

public class UserOptionalListActivity_ViewBinding implements Unbinder {
    private UserOptionalListActivity target;

    @UiThread
    public UserOptionalListActivity_ViewBinding(UserOptionalListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserOptionalListActivity_ViewBinding(UserOptionalListActivity target, View source) {
        this.target = target;

        // A lookup throws when its id is absent or the view has another type, and the quoted text
        // names the field.
        target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserOptionalListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind fail at the check above instead of
        // clearing the fields twice.
        this.target = null;

        target.ctNav = null;
        target.mRecyclerView = null;
    }
}
