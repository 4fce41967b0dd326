/*
 * Stand-in for io.rong.imkit.model.UIConversation of the RongCloud IMKit 2.x SDK (not served by
 * any registry): one row of the conversation list, a Conversation with its display data.
 */
package io.rong.imkit.model;

import android.net.Uri;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * 会话列表中的一项
 */
public class UIConversation {

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderId;
    private final String title;
    private final Uri iconUrl;
    private final String content;
    private final long time;
    private final int unreadCount;
    private final boolean top;

    private UIConversation(Conversation conversation, UserInfo targetInfo) {
        Message latest = conversation.getLatestMessage();
        conversationType = conversation.getConversationType();
        targetId = conversation.getTargetId();
        senderId = latest == null ? null : latest.getSenderUserId();
        title = targetInfo != null && targetInfo.getName() != null ? targetInfo.getName() : targetId;
        iconUrl = targetInfo == null ? null : targetInfo.getPortraitUri();
        content = latest == null || latest.getContent() == null ? "" : latest.getContent().getSummary();
        time = latest == null ? 0 : latest.getSentTime();
        unreadCount = conversation.getUnreadMessageCount();
        top = conversation.isTop();
    }

    /**
     * @param targetInfo 会话对象的用户信息，可为 null（标题用 targetId）
     */
    public static UIConversation obtain(Conversation conversation, UserInfo targetInfo) {
        return new UIConversation(conversation, targetInfo);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    /**
     * @return 最后一条消息的发送者
     */
    public String getConversationSenderId() {
        return senderId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public String getConversationContent() {
        return content;
    }

    public long getUIConversationTime() {
        return time;
    }

    public int getUnReadMessageCount() {
        return unreadCount;
    }

    public boolean isTop() {
        return top;
    }
}
