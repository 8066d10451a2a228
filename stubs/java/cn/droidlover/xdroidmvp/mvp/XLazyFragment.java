package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxFragment;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

/**
 * Stand-in for XDroidMvp's XLazyFragment (the library is not served by any registry): an
 * RxFragment whose view starts as an empty frame; the first time the fragment is shown to the user
 * (resumed with a true user-visible hint, or given a true hint once its view exists) it inflates
 * getLayoutId() into that frame, binds ButterKnife, calls bindEvent(), registers on the bus when
 * useEventBus() says so, and calls initData(). The presenter is created on first getP().
 */
public abstract class XLazyFragment<P extends Object & IPresent> extends RxFragment {

    protected Activity context;
    private P p;
    private RxPermissions rxPermissions;
    private LayoutInflater inflater;
    private FrameLayout rootView;
    private Bundle savedState;
    private boolean lazyCreated;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract P newP();

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        if (ctx instanceof Activity) {
            context = (Activity) ctx;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedState = savedInstanceState;
        rootView = new FrameLayout(inflater.getContext());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            createLazy();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            createLazy();
        }
    }

    private void createLazy() {
        if (lazyCreated || rootView == null) {
            return;
        }
        lazyCreated = true;
        if (getLayoutId() > 0) {
            inflater.inflate(getLayoutId(), rootView, true);
            KnifeKit.bind(this, rootView);
            bindEvent();
        }
        if (useEventBus() && !BusProvider.getBus().isRegistered(this)) {
            BusProvider.getBus().register(this);
        }
        initData(savedState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The frame is gone: a new view for this fragment is filled again when next shown.
        rootView = null;
        lazyCreated = false;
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
            rxPermissions = new RxPermissions(getActivity());
        }
        return rxPermissions;
    }

    @Override
    public void onDestroy() {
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
