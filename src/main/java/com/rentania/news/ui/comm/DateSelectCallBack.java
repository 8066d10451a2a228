package com.rentania.news.ui.comm;

/**
 * Description:日期选择回调
 */
public interface DateSelectCallBack {

    /**
     * @param date 选中的日期（yyyy-MM-dd）
     */
    void onDateSet(String date);
}
