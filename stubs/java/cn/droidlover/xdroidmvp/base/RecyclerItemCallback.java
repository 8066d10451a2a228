package cn.droidlover.xdroidmvp.base;

/**
 * Stand-in for XDroidMvp's RecyclerItemCallback (the library is not served by any registry): the
 * click listener a SimpleRecAdapter hands its rows to; both hooks do nothing unless overridden.
 */
public abstract class RecyclerItemCallback<T, F> {

    public void onItemClick(int position, T model, int tag, F holder) {
    }

    public void onItemLongClick(int position, T model, int tag, F holder) {
    }
}
