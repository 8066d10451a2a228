/*
 * Holds one list dialog menu entry: an id, a name and whether the right icon shows. The fields are
 * set only in the constructors.
 */
package com.rentania.news.widget.CustomDialog.model;

/**
 * Description:列表对话框的一条菜单（DialogAdapter）
 */
public class DialogItem {
    /**
     * 菜单ID（如打赏金额），只给名称时为0
     */
    private int menuID;
    private String menuName;
    /**
     * 是否显示右侧的选中图标
     */
    private boolean showRightIcon;

    /**
     * Leaves menuID at 0 and showRightIcon false.
     */
    public DialogItem(String menuName) {
        this.menuName = menuName;
    }

    public DialogItem(int menuID, String menuName, boolean showRightIcon) {
        this.menuID = menuID;
        this.menuName = menuName;
        this.showRightIcon = showRightIcon;
    }

    public int getMenuID() {
        return menuID;
    }

    public String getMenuName() {
        return menuName;
    }

    public boolean isShowRightIcon() {
        return showRightIcon;
    }
}
