/*
 * Tracks which bottom tab is selected, marks items checked or unchecked, and passes each selection
 * on to the registered listeners. Selecting the current tab again only fires onRepeat. Selecting
 * another tab unchecks the old item, checks the new one and fires onSelected with both indexes.
 */
package com.rentania.news.widget.BottomTabstrip;

import com.rentania.news.widget.BottomTabstrip.item.BaseTabItem;
import com.rentania.news.widget.BottomTabstrip.listener.OnTabItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 底部导航条控制器：切换选中项、显示消息红点、通知选中监听。
 */
public class NavigationController {

    private final List<BaseTabItem> mItems;
    private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    /**
     * A value of -1 means no tab is selected yet, so the first setSelect skips unchecking and
     * passes old = -1 to listeners.
     */
    private int mSelected = -1;

    NavigationController(List<BaseTabItem> items) {
        mItems = items;
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    public int getItemCount() {
        return mItems.size();
    }

    int getSelected() {
        return mSelected;
    }

    /**
     * 设置某个Tab是否显示新消息红点
     */
    public void setHasMessage(int index, boolean hasMessage) {
        mItems.get(index).setHasMessage(hasMessage);
    }

    /**
     * 选中某个Tab：已选中时回调 onRepeat，否则切换并回调 onSelected
     */
    public void setSelect(int index) {
        if (index == mSelected) {
            // Iterating over a copy lets a listener add listeners during the callback without a
            // ConcurrentModificationException.
            for (OnTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
                listener.onRepeat(index);
            }
            return;
        }
        int old = mSelected;
        // The index is stored before items change and listeners run, so a listener that calls
        // getSelected already sees the new value.
        mSelected = index;
        if (old >= 0) {
            mItems.get(old).setChecked(false);
        }
        mItems.get(index).setChecked(true);
        for (OnTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
            listener.onSelected(index, old);
        }
    }
}
