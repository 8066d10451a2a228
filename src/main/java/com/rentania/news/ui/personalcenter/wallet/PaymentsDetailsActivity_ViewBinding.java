/*
 * Attaches PaymentsDetailsActivity's title bar and list fields to their views by id, and clears
 * both fields again in unbind.
 */
package com.rentania.news.ui.personalcenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class PaymentsDetailsActivity_ViewBinding implements Unbinder {
    private PaymentsDetailsActivity target;

    @UiThread
    public PaymentsDetailsActivity_ViewBinding(PaymentsDetailsActivity target) {
        // By default it searches the whole window's decor view, so any view in the activity layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentsDetailsActivity_ViewBinding(PaymentsDetailsActivity target, View source) {
        this.target = target;

        target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentsDetailsActivity target = this.target;
        // Unbinding works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctNav = null;
        target.mRecyclerView = null;
    }
}
