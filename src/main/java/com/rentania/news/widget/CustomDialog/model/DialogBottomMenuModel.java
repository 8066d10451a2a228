/*
 * Holds the name and the icon resource of one bottom grid menu entry; both are set in the
 * constructor and only read afterwards.
 */
package com.rentania.news.widget.CustomDialog.model;

/**
 * Description:底部网格菜单的一项（图标 + 名称，DialogForBottomGridAdapter）
 */
public class DialogBottomMenuModel {
    private String menuName;
    /**
     * 图标的 drawable 资源ID
     */
    private int menuIconRes;

    public DialogBottomMenuModel(String menuName, int menuIconRes) {
        this.menuName = menuName;
        this.menuIconRes = menuIconRes;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getMenuIconRes() {
        return menuIconRes;
    }
}
