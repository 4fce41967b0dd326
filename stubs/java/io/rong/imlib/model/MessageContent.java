/*
 * Stand-in for io.rong.imlib.model.MessageContent of the RongCloud IMLib 2.x SDK (not served by
 * any registry): the base type of what a message carries (the app uses io.rong.message.TextMessage).
 */
package io.rong.imlib.model;

/**
 * 消息内容
 */
public abstract class MessageContent {

    /**
     * @return 会话列表和聊天界面显示的文字
     */
    public abstract String getSummary();
}
