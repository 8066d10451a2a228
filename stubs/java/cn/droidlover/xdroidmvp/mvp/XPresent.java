package cn.droidlover.xdroidmvp.mvp;

/**
 * Stand-in for XDroidMvp's XPresent (the library is not served by any registry): holds the view it
 * is attached to and hands it out through getV() (null once detached).
 */
public class XPresent<V> implements IPresent<V> {
    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    protected V getV() {
        return v;
    }
}
