/*
 * Describes a grouped menu list: the outer object holds a list of Item rows, and each Item carries
 * the flags, texts and resource ids that decide which parts of one row are shown. Neither class
 * declares a constructor, so every boolean starts false, intIconRes starts at 0, and every object
 * field, including results, starts null until its setter runs. Items hold data only and make no
 * decisions, so a row's appearance depends entirely on the code that reads these flags.
 */
package com.rentania.news.model;

import java.util.List;

public class GroupListMenuModel {


    /**
     * Null until setResults is called. getResults returns it as stored, with no fallback to an
     * empty list, and the list is kept by reference.
     */
    private List<Item> results ;



    public List<Item> getResults() {
        return results;
    }

    public void setResults(List<Item> results) {
        this.results = results;
    }

    /**
     * Static nested class, so an Item can be created without a GroupListMenuModel instance.
     */
    public static class Item {
        private boolean  isShowDivider ;    //是否展示分割线
        private boolean  isShowHeaderLayout ;    //是否展示头布局
        private boolean  isShowContentLayout ;    //是否展示内容布局
        /**
         * Plain int with no unset marker, so 0 is both the default and the value read back when no
         * icon was ever set.
         */
        private int  intIconRes ;   //图片id
        private String strAvatar ;
        private String strSection ;
        private boolean  isShowMenuMaxIcon ;    //是否展示菜单大icon
        private boolean  isShowMenuIcon ;    //是否展示菜单 icon
        private String strMenuName ;
        private boolean  isShowRightIcon ;    //是否展示 icon
        private String strRightTxt ;
        /**
         * A boxed Integer despite the str prefix, where null means no colour was set. Unboxing
         * that null into an int throws NullPointerException, so check it before use.
         */
        private Integer strRightTxtColorRes ;    //右侧文字颜色资源
        /**
         * Set independently of isShowDivider and isShowBottomMaxDivider, so nothing in this class
         * stops more than one of the three divider flags from being true.
         */
        private boolean  isShowBottomDivider ;    //是否展示分割线
        private boolean  isShowBottomMaxDivider ;    //是否展示分割线
        private boolean  isShowBtnLayout ;    //是否展示按钮布局
        private boolean  isShowSwitch ;    //是否展示开关
        /**
         * Kept separately from isShowSwitch, so the on state keeps its value even while the switch
         * is hidden.
         */
        private boolean  isOnSwitch ;    //控制开关开启状态
        private String  strBtnTxt ;    //按钮文字
        private String strUserName ;
        private String strUserPhone ;


        /**
         * For the boolean flags, the setter name drops the is prefix: the field isShowDivider is
         * read by isShowDivider() and written by setShowDivider(), and the other flags follow the
         * same pattern.
         */
        public boolean isShowDivider() {
            return isShowDivider;
        }

        public void setShowDivider(boolean showDivider) {
            isShowDivider = showDivider;
        }

        public int getIntIconRes() {
            return intIconRes;
        }

        public void setIntIconRes(int intIconRes) {
            this.intIconRes = intIconRes;
        }

        public String getStrAvatar() {
            return strAvatar;
        }

        public void setStrAvatar(String strAvatar) {
            this.strAvatar = strAvatar;
        }

        public String getStrSection() {
            return strSection;
        }

        public void setStrSection(String strSection) {
            this.strSection = strSection;
        }

        public boolean isShowMenuMaxIcon() {
            return isShowMenuMaxIcon;
        }

        public void setShowMenuMaxIcon(boolean showMenuMaxIcon) {
            isShowMenuMaxIcon = showMenuMaxIcon;
        }

        public boolean isShowMenuIcon() {
            return isShowMenuIcon;
        }

        public void setShowMenuIcon(boolean showMenuIcon) {
            isShowMenuIcon = showMenuIcon;
        }

        public String getStrMenuName() {
            return strMenuName;
        }

        public void setStrMenuName(String strMenuName) {
            this.strMenuName = strMenuName;
        }

        public boolean isShowRightIcon() {
            return isShowRightIcon;
        }

        public void setShowRightIcon(boolean showRightIcon) {
            isShowRightIcon = showRightIcon;
        }

        public String getStrRightTxt() {
            return strRightTxt;
        }

        public void setStrRightTxt(String strRightTxt) {
            this.strRightTxt = strRightTxt;
        }

        public Integer getStrRightTxtColorRes() {
            return strRightTxtColorRes;
        }

        public void setStrRightTxtColorRes(Integer strRightTxtColorRes) {
            this.strRightTxtColorRes = strRightTxtColorRes;
        }

        public boolean isShowBottomDivider() {
            return isShowBottomDivider;
        }

        public void setShowBottomDivider(boolean showBottomDivider) {
            isShowBottomDivider = showBottomDivider;
        }

        public boolean isShowBottomMaxDivider() {
            return isShowBottomMaxDivider;
        }

        public void setShowBottomMaxDivider(boolean showBottomMaxDivider) {
            isShowBottomMaxDivider = showBottomMaxDivider;
        }

        public boolean isShowBtnLayout() {
            return isShowBtnLayout;
        }

        public void setShowBtnLayout(boolean showBtnLayout) {
            isShowBtnLayout = showBtnLayout;
        }

        public boolean isShowSwitch() {
            return isShowSwitch;
        }

        public void setShowSwitch(boolean showSwitch) {
            isShowSwitch = showSwitch;
        }

        public boolean isOnSwitch() {
            return isOnSwitch;
        }

        public void setOnSwitch(boolean onSwitch) {
            isOnSwitch = onSwitch;
        }

        public boolean isShowHeaderLayout() {
            return isShowHeaderLayout;
        }

        public void setShowHeaderLayout(boolean showHeaderLayout) {
            isShowHeaderLayout = showHeaderLayout;
        }

        public boolean isShowContentLayout() {
            return isShowContentLayout;
        }

        public void setShowContentLayout(boolean showContentLayout) {
            isShowContentLayout = showContentLayout;
        }

        public String getStrUserName() {
            return strUserName;
        }

        public void setStrUserName(String strUserName) {
            this.strUserName = strUserName;
        }

        public String getStrUserPhone() {
            return strUserPhone;
        }

        public void setStrUserPhone(String strUserPhone) {
            this.strUserPhone = strUserPhone;
        }

        public String getStrBtnTxt() {
            return strBtnTxt;
        }

        public void setStrBtnTxt(String strBtnTxt) {
            this.strBtnTxt = strBtnTxt;
        }
    }
}
