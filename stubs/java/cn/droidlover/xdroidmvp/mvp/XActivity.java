package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

/**
 * Stand-in for XDroidMvp's XActivity (the library is not served by any registry): an
 * RxAppCompatActivity that sets its layout, binds ButterKnife, calls bindEvent() and initData(),
 * registers on the bus while useEventBus() says so, and creates its presenter on first getP().
 * <p>
 * P is bounded as {@code Object & IPresent} so that newP() erases to Object: a screen without a
 * presenter may declare {@code public Object newP()} and return null.
 */
public abstract class XActivity<P extends Object & IPresent> extends RxAppCompatActivity {

    protected Activity context;
    private P p;
    private RxPermissions rxPermissions;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract P newP();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            KnifeKit.bind(this);
            bindEvent();
        }
        initData(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    protected P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    public boolean useEventBus() {
        return false;
    }

    public void bindEvent() {
    }

    protected RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (useEventBus() && !BusProvider.getBus().isRegistered(this)) {
            BusProvider.getBus().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (BusProvider.getBus().isRegistered(this)) {
            BusProvider.getBus().unregister(this);
        }
        if (p != null) {
            p.detachV();
            p = null;
        }
    }
}
