/*
 * Binds InvestigationNoticeFragment's recycler field to the view with the recyclerview id under
 * the root that the caller passes in, and clears it again on unbind. Only the two-argument
 * constructor exists, so the caller must supply the fragment's root view.
 */
package com.rentania.news.ui.home.investigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class InvestigationNoticeFragment_ViewBinding implements Unbinder {
    private InvestigationNoticeFragment target;

    @UiThread
    public InvestigationNoticeFragment_ViewBinding(InvestigationNoticeFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvestigationNoticeFragment target = this.target;
        // Binding can be cleared only once; a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
