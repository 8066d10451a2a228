/*
 * Looks up the title bar and nickname input in NickNameEditActivity's layout and stores them in
 * the activity's fields, then nulls them in unbind. The one-argument constructor searches from the
 * window's decor view. Each lookup carries a field description used as the error text if the view
 * is missing or has the wrong type. A second unbind throws because the target is cleared first.
 */
package com.rentania.news.ui.personalcenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.ClearEditText;
import com.rentania.news.widget.CustomTitlebar;

public class NickNameEditActivity_ViewBinding implements Unbinder {

    private NickNameEditActivity target;

    @UiThread
    public NickNameEditActivity_ViewBinding(NickNameEditActivity target) {
        // Uses the whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NickNameEditActivity_ViewBinding(NickNameEditActivity target, View source) {
        this.target = target;

        target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
        target.cetNickName = Utils.findRequiredViewAsType(source, R.id.cet_nick_name, "field 'cetNickName'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NickNameEditActivity target = this.target;
        // Rejects a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctNav = null;
        target.cetNickName = null;
    }
}
