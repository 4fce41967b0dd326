/*
 * Holds one system message: title, page address in conent, creation time string and read flag,
 * plus a millisecond time kept on the client side.
 */
package com.norrolio.l4_bottom_tab.model.bean;

/**
 * 系统消息 (pushList); time 由客户端按 createtime 填写, 不来自服务端
 */
public class PushListBean {

    private String title;
    /**
     * 消息网页地址
     */
    private String conent;
    /**
     * 时间 yyyy-MM-dd hh:mm:ss
     */
    private String createtime;
    /**
     * 1 已读
     */
    private int isRead;
    /**
     * 按 createtime 算出的毫秒时间, 用于排序; transient: 不参与 Gson 解析
     */
    private transient long time;

    /**
     * Leaves time at 0 until setTime runs, so items not yet given a time all compare equal.
     */
    public PushListBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getConent() {
        return conent;
    }

    public void setConent(String conent) {
        this.conent = conent;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * Only the value 1 has a stated meaning; nothing here restricts other values.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
