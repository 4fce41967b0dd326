/*
 * Describes one toilet the user has added, as a mutable bean of strings plus an int review status,
 * with one getter and setter per field.
 */
package com.norrolio.l4_bottom_tab.model.bean;

/**
 * 我添加过的厕所 (userToiletList); userToiletId 用于删除
 */
public class ToiletHistory {

    /**
     * This is separate from toiletId. Per the class note, it is the value used when deleting this
     * entry.
     */
    private String userToiletId;
    private String toiletId;
    private String name;
    private String address;
    /**
     * 图片地址
     */
    private String image;
    private String createtime;
    /**
     * 审核状态 0 审核中 1 已通过 2 未通过
     */
    private int status;

    /**
     * Leaves every string null and status at 0.
     */
    public ToiletHistory() {
    }

    public String getUserToiletId() {
        return userToiletId;
    }

    public void setUserToiletId(String userToiletId) {
        this.userToiletId = userToiletId;
    }

    public String getToiletId() {
        return toiletId;
    }

    public void setToiletId(String toiletId) {
        this.toiletId = toiletId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * A fresh object holds 0, which the field note lists as under review, so a status that was
     * never set reads as pending.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
