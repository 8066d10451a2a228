/*
 * Binds InvestigationRuleActivity's title bar field to its view and clears it on unbind. The
 * one-argument constructor searches under the window's decor view, so the layout must already be
 * set.
 */
package com.rentania.news.ui.home.investigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;

public class InvestigationRuleActivity_ViewBinding implements Unbinder {
    private InvestigationRuleActivity target;

    @UiThread
    public InvestigationRuleActivity_ViewBinding(InvestigationRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvestigationRuleActivity_ViewBinding(InvestigationRuleActivity target, View source) {
        this.target = target;

        target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvestigationRuleActivity target = this.target;
        // A second unbind throws, because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctNav = null;
    }
}
