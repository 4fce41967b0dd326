/*
 * Stand-in for io.rong.imlib.model.Message of the RongCloud IMLib 2.x SDK (not served by any
 * registry): one stored message of a conversation (RongIMClient keeps them in memory).
 */
package io.rong.imlib.model;

/**
 * 消息
 */
public class Message {

    /**
     * 发送状态；对方发来的消息为 RECEIVED，读过后为 READ
     */
    public enum SentStatus {
        /**
         * In this stub these are plain constants, while the SDK's SentStatus gives each status an
         * int value.
         */
        SENDING, FAILED, SENT, RECEIVED, READ
    }

    private int messageId;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderUserId;
    private MessageContent content;
    private long sentTime;
    private SentStatus sentStatus;
    private String extra;

    /**
     * This seven-argument constructor is the only way to set most fields in this stub, and only
     * sentStatus and extra can change afterwards, whereas the SDK's Message has setters for its
     * fields.
     */
    public Message(int messageId, Conversation.ConversationType conversationType, String targetId,
                   String senderUserId, MessageContent content, long sentTime, SentStatus sentStatus) {
        this.messageId = messageId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
        this.sentTime = sentTime;
        this.sentStatus = sentStatus;
    }

    public int getMessageId() {
        return messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "Message{id=" + messageId + ", type=" + conversationType + ", targetId=" + targetId
                + ", sender=" + senderUserId + ", content=" + content + ", sentTime=" + sentTime
                + ", status=" + sentStatus + "}";
    }
}
