package com.rentania.news.model;

/**
 * Title of one tab in a top tab bar. The tabs are built in code, so every caller passes 0 as the
 * category id; only the name is shown.
 */
public class TabTopTitle {

    private String categoryname;   //分类名称（Tab 标题）
    private int categoryid;        //分类ID（本地 Tab 传0）

    /**
     * categoryid is kept but has no getter, so the value passed is never read back from this
     * class.
     */
    public TabTopTitle(String categoryname, int categoryid) {
        this.categoryname = categoryname;
        this.categoryid = categoryid;
    }

    public String getCategoryname() {
        return categoryname;
    }
}
