/*
 * Attaches RechargeActivity's eight view fields by id, and sends clicks on the two Alipay views,
 * the two WeChat views and the recharge button to onViewClicked. unbind clears the fields and
 * removes those five click listeners.
 */
package com.rentania.news.ui.personalcenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    /**
     * The clicked views are kept here so unbind can still remove their listeners after the
     * target's fields have been nulled.
     */
    private View rlAlipayView;
    private View cbWxpayView;
    private View cbAlipayView;
    private View rlWxpayView;
    private View btnRechargeView;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // By default it searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        // Required lookups fail at bind time if the id is missing from the layout or has a
        // different view type.
        target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
        target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
        View view;
        // The untyped view gets the listener, and the cast copy fills the typed field; the same
        // three steps repeat for each clickable view below.
        view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
        target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
        rlAlipayView = view;
        // The debouncing listener drops a click that arrives while the previous one is still being
        // handled, so fast taps do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same binding as the Alipay row, so the check icon alone also selects Alipay.
        view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onViewClicked'");
        target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", ImageView.class);
        cbAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The WeChat icon and row below use the same pattern and both select WeChat.
        view = Utils.findRequiredView(source, R.id.cb_wxpay, "field 'cbWxpay' and method 'onViewClicked'");
        target.cbWxpay = Utils.castView(view, R.id.cb_wxpay, "field 'cbWxpay'", ImageView.class);
        cbWxpayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay' and method 'onViewClicked'");
        target.rlWxpay = Utils.castView(view, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
        rlWxpayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Debouncing matters most on this button, because each click that passes the checks sends
        // a payment prepare request.
        view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
        target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
        btnRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeActivity target = this.target;
        // A second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields are cleared, including those without click handling.
        target.ctNav = null;
        target.mRecyclerView = null;
        target.edtMoney = null;
        target.rlAlipay = null;
        target.cbAlipay = null;
        target.cbWxpay = null;
        target.rlWxpay = null;
        target.btnRecharge = null;

        // Each listener holds the final target reference, so removing it stops the views from
        // keeping the activity alive.
        rlAlipayView.setOnClickListener(null);
        rlAlipayView = null;
        cbAlipayView.setOnClickListener(null);
        cbAlipayView = null;
        cbWxpayView.setOnClickListener(null);
        cbWxpayView = null;
        rlWxpayView.setOnClickListener(null);
        rlWxpayView = null;
        btnRechargeView.setOnClickListener(null);
        btnRechargeView = null;
    }
}
