/*
 * Sets FriendsCircleFragment's icon, message and list fields from a root view by id, checking each
 * view's type. unbind nulls those fields and releases the target.
 */
package com.rentania.news.ui.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class FriendsCircleFragment_ViewBinding implements Unbinder {
    private FriendsCircleFragment target;

    @UiThread
    public FriendsCircleFragment_ViewBinding(FriendsCircleFragment target, View source) {
        this.target = target;

        // The quoted field description is what findRequiredViewAsType reports when the id is
        // missing or the view has the wrong type.
        target.emptyIvIcon = Utils.findRequiredViewAsType(source, R.id.empty_iv_icon, "field 'emptyIvIcon'", ImageView.class);
        target.emptyTvMsg = Utils.findRequiredViewAsType(source, R.id.empty_tv_msg, "field 'emptyTvMsg'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsCircleFragment target = this.target;
        // A second unbind throws because the target was already cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyIvIcon = null;
        target.emptyTvMsg = null;
        target.mRecyclerView = null;
    }
}
