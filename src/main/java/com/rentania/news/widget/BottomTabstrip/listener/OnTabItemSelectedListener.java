/*
 * Callback for bottom tab selection, given the new and old index, or a single index for a repeat.
 */
package com.rentania.news.widget.BottomTabstrip.listener;

/*
底部Tab的监听器
 */
public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);
    void onRepeat(int index);
}
