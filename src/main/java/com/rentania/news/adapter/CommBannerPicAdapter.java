package com.rentania.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;

/**
 * Base pager adapter holding a single data object of any type; subclasses supply the pages and
 * must set context before getString or getColor.
 */
public abstract class CommBannerPicAdapter<T> extends PagerAdapter {

    protected Context context;
    protected T data = null;

    /**
     * Sets new data to list.
     *
     * @param data add data.
     */
    public void setData(T data) {
        // A null argument keeps the current data but still triggers a refresh.
        if (data != null) {
            this.data = data;
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the data with the given non-null data.
     *
     * @param data add data.
     */
    public void addData(T data) {
        if (data != null) {
            this.data = data;
        }
        notifyDataSetChanged();
    }

    /**
     * Clear data list.
     */
    public void clearData() {
        // Refreshes only when there was data to clear, so clearing empty data has no effect.
        if (data != null) {
            data = null;
            notifyDataSetChanged();
        }
    }

    protected String getString(int id) {
        return context.getResources().getString(id);
    }

    protected int getColor(int id) {
        return context.getResources().getColor(id);
    }
}
