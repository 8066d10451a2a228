/*
 * Holds the title of one popup menu entry, which PopContextMenu shows as a row.
 */
package com.rentania.news.widget.CustomPopupWindow;

/**
 * Description:标题栏弹出菜单（PopContextMenu）的一项
 */
public class ContextMenuItem {
    private String title;

    public ContextMenuItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
