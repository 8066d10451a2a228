/*
 * Pairs a link address with its anchor text; both are set once in the constructor and never
 * checked.
 */
package com.rentania.news.widget.CustomDialog.model;

/**
 * Description:链接设置对话框填写的超链接（地址 + a标签文字）
 */
public class HyperLinkModel {
    private String url;
    private String aText;

    public HyperLinkModel(String url, String aText) {
        this.url = url;
        this.aText = aText;
    }

    public String getUrl() {
        return url;
    }

    public String getaText() {
        return aText;
    }
}
