/*
 * Pairs the name of an office that handles complaints with its phone number; both are plain
 * strings with getters and setters.
 */
package com.norrolio.l4_bottom_tab.model.bean;

/**
 * 投诉电话 (compList)
 */
public class ComplaintNum {

    /**
     * 受理单位名称
     */
    private String name;
    /**
     * 电话号码
     */
    private String phone;

    /**
     * Both fields start as null until they are set.
     */
    public ComplaintNum() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
