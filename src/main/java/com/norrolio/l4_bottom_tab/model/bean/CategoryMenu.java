/*
 * Immutable pair of an icon resource id and a label, set only in the constructor and exposed
 * through getters with no setters.
 */
package com.norrolio.l4_bottom_tab.model.bean;

/**
 * 首页分类菜单的一格: 图标 + 文字 (本地数据)
 */
public class CategoryMenu {

    /**
     * 图标资源 id
     */
    private int imgResId;
    private String text;

    public CategoryMenu(int imgResId, String text) {
        this.imgResId = imgResId;
        this.text = text;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getText() {
        return text;
    }
}
