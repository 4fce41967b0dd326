/*
 * Stand-in for io.rong.imlib.model.Conversation of the RongCloud IMLib 2.x SDK (not served by
 * any registry): a conversation's type, and the summary RongIMClient.getConversationList() builds
 * from the stored messages (latest message, unread count, pinned).
 */
package io.rong.imlib.model;

/**
 * 会话
 */
public class Conversation {

    /**
     * 会话类型（只有 app 用到的两种）
     */
    public enum ConversationType {
        PRIVATE(1, "private"),
        SYSTEM(6, "system");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * @return 名称为 name 的类型，没有时为 null
         */
        public static ConversationType fromName(String name) {
            for (ConversationType type : values()) {
                if (type.name.equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * The fields are final and set only by this constructor in this stub, whereas the SDK's
     * Conversation has setters for them.
     */
    private final ConversationType conversationType;
    private final String targetId;
    private final Message latestMessage;
    private final int unreadMessageCount;
    private final boolean top;

    public Conversation(ConversationType conversationType, String targetId, Message latestMessage,
                        int unreadMessageCount, boolean top) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.unreadMessageCount = unreadMessageCount;
        this.top = top;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * This stub returns the whole stored Message, while the SDK's Conversation.getLatestMessage()
     * gives only its MessageContent.
     */
    public Message getLatestMessage() {
        return latestMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public boolean isTop() {
        return top;
    }

    @Override
    public String toString() {
        return "Conversation{type=" + conversationType + ", targetId=" + targetId + ", unread="
                + unreadMessageCount + ", top=" + top + ", latest=" + latestMessage + "}";
    }
}
