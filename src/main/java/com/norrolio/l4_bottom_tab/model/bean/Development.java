/*
 * Data holder for one post in a feed: avatar address, sex code, name, location, time, text, and
 * comment and like counts kept as strings. It also holds a list of PicBean image entries. Every
 * field has a plain getter and setter. The nested PicBean is static, so it can be created without
 * an outer Development instance.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import java.util.List;

/**
 * 动态列表的一条动态
 */
public class Development {

    /**
     * 头像地址
     */
    private String head_url;
    /**
     * 性别 0 男 1 女
     */
    private int sex;
    private String name;
    private String location;
    /**
     * time is stored as a raw string; nothing here parses or formats it.
     */
    private String time;
    private String content;
    /**
     * 评论数 (直接 setText, 所以是 String)
     */
    private String talk_num;
    /**
     * 点赞数 (直接 setText, 所以是 String)
     */
    private String like_num;
    /**
     * Stays null until setPic runs; getPic returns this same list reference, so changes made
     * through it show up in this object.
     */
    private List<PicBean> pic;

    public Development() {
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    /**
     * sex is a primitive int, so it reads 0 when never set, which the field comment maps to male.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTalk_num() {
        return talk_num;
    }

    public void setTalk_num(String talk_num) {
        this.talk_num = talk_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    /**
     * The given reference is stored as is, so null or an empty list is kept unchanged.
     */
    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    /**
     * 动态的一张图片
     */
    public static class PicBean {

        /**
         * pic_url is PicBean's only field, and the class relies on the implicit no-argument
         * constructor.
         */
        private String pic_url;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
