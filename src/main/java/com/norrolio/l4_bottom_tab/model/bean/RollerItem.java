/*
 * Holds the text, image address and type flag for one page of a paging demo. It has no logic of
 * its own.
 */
package com.norrolio.l4_bottom_tab.model.bean;

/**
 * RollerActivity 示例页的一页
 */
public class RollerItem {

    private String text;
    /**
     * 0 或 1
     */
    private int type;
    private String imgUrl;

    public RollerItem() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returned as stored; nothing here limits it to 0 or 1.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
