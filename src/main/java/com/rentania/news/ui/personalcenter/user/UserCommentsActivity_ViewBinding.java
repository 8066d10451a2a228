/*
 * Binds the title bar, the MagicIndicator tab strip and the ViewPager from the layout into the
 * fields of UserCommentsActivity, and sets them back to null on unbind. Every lookup is required,
 * so a missing or wrongly typed view fails at bind time with a message naming the field.
 */
package com.rentania.news.ui.personalcenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserCommentsActivity_ViewBinding implements Unbinder {
    private UserCommentsActivity target;

    @UiThread
    public UserCommentsActivity_ViewBinding(UserCommentsActivity target) {
        // Views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserCommentsActivity_ViewBinding(UserCommentsActivity target, View source) {
        this.target = target;
        target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_my_comment, "field 'tabLayout'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_comment, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCommentsActivity target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctNav = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
