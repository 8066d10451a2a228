package cn.droidlover.xdroidmvp.mvp;

/**
 * Stand-in for XDroidMvp's IPresent (the library is not served by any registry): a presenter that
 * XActivity/XLazyFragment attach to their view when they create it and detach when they go.
 */
public interface IPresent<V> {
    void attachV(V view);

    void detachV();
}
