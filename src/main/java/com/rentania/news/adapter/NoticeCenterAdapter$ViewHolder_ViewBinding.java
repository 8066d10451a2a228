/*
 * Connects each view field of a NoticeCenterAdapter.ViewHolder to the view with the matching
 * resource id under the row's source view, and clears those fields again. The constructor fills
 * every field at once. unbind then nulls the same seven fields, and it may run only once per
 * binding object.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RoundImageView;

public class NoticeCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; unbind sets it to null, and that null is what marks
     * the binding as released.
     */
    private NoticeCenterAdapter.ViewHolder target;

    @UiThread
    public NoticeCenterAdapter$ViewHolder_ViewBinding(NoticeCenterAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup carries the field name in its description, so a view missing from the
        // layout, or of the wrong type, fails with an error naming that field. tvName is filled
        // from the tv_title view.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
        // findRequiredView has no type argument, so vDivider stays a plain View.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeCenterAdapter.ViewHolder target = this.target;
        // target is read into a local before the null check, so a second call to unbind throws
        // instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.ivVip = null;
        target.tvIntroduction = null;
        target.tvDateTime = null;
        target.tvMsgCount = null;
        target.vDivider = null;
    }
}
