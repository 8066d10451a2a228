/*
 * Connects LoginActivity's fields and click handler to the views of its layout through
 * ButterKnife's Unbinder contract. The constructor finds each view under the given root, casts it
 * into the matching activity field, and gives eleven views a DebouncingOnClickListener that
 * forwards to onViewClicked. It also keeps each of those views in a field of its own. unbind
 * undoes this once: it clears the target, nulls every bound field and detaches every listener, and
 * a second call throws.
 */
package com.rentania.news.ui.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.ClearEditText;
import com.rentania.news.widget.CountDownButton;
import com.rentania.news.widget.CustomTitlebar;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private LoginActivity target;

    /**
     * One field per view that has a click listener, so unbind can detach each listener later.
     */
    private View view2131624166;
    private View view2131624244;
    private View view2131624168;
    private View view2131624170;
    private View view2131624245;
    private View view2131624246;
    private View view2131624248;
    private View view2131624240;
    private View view2131624250;
    private View view2131624251;
    private View view2131624252;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error. castView then checks the type.
        view = Utils.findRequiredView(source, R.id.cet_phone, "field 'cetPhone' and method 'onViewClicked'");
        target.cetPhone = Utils.castView(view, R.id.cet_phone, "field 'cetPhone'", ClearEditText.class);
        view2131624166 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
        // fully dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", CountDownButton.class);
        view2131624168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cet_validate_code, "field 'cetValidateCode' and method 'onViewClicked'");
        target.cetValidateCode = Utils.castView(view, R.id.cet_validate_code, "field 'cetValidateCode'", ClearEditText.class);
        view2131624170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131624245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
        target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        view2131624246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        view2131624248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlParent gets no click handler, so it is found and cast in one step and not kept in a
        // field.
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ctNav' and method 'onViewClicked'");
        // The view with id iv_back must be a CustomTitlebar; any other type fails here, at binding
        // time.
        target.ctNav = Utils.castView(view, R.id.iv_back, "field 'ctNav'", CustomTitlebar.class);
        view2131624240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
        target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        view2131624250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tencent, "field 'ivTencent' and method 'onViewClicked'");
        target.ivTencent = Utils.castView(view, R.id.iv_tencent, "field 'ivTencent'", ImageView.class);
        view2131624251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weibo, "field 'ivWeibo' and method 'onViewClicked'");
        target.ivWeibo = Utils.castView(view, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
        view2131624252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // v_divider_phone has a listener but no activity field, so only its view field is kept.
        view = Utils.findRequiredView(source, R.id.v_divider_phone, "method 'onViewClicked'");
        view2131624244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first so the nulling below still reaches the activity. A second call
        // finds null and throws.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view.
        target.cetPhone = null;
        target.btnGetCode = null;
        target.cetValidateCode = null;
        target.btnLogin = null;
        target.ivCheck = null;
        target.tvAgreement = null;
        target.rlParent = null;
        target.ctNav = null;
        target.ivWechat = null;
        target.ivTencent = null;
        target.ivWeibo = null;

        // Each listener is removed and its view released, so these views no longer call
        // onViewClicked after unbind.
        view2131624166.setOnClickListener(null);
        view2131624166 = null;
        view2131624168.setOnClickListener(null);
        view2131624168 = null;
        view2131624170.setOnClickListener(null);
        view2131624170 = null;
        view2131624245.setOnClickListener(null);
        view2131624245 = null;
        view2131624246.setOnClickListener(null);
        view2131624246 = null;
        view2131624248.setOnClickListener(null);
        view2131624248 = null;
        view2131624240.setOnClickListener(null);
        view2131624240 = null;
        view2131624250.setOnClickListener(null);
        view2131624250 = null;
        view2131624251.setOnClickListener(null);
        view2131624251 = null;
        view2131624252.setOnClickListener(null);
        view2131624252 = null;
        view2131624244.setOnClickListener(null);
        view2131624244 = null;
    }
}
