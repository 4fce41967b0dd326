/*
 * Stand-in for io.rong.imlib.RongIMClient of the RongCloud IMLib 2.x SDK (not served by any
 * registry; the real one talks to RongCloud's servers through a native library). This is a small
 * local IM kept in memory for the life of the process: connect(token) signs in as the user the
 * token names, and every connected user has its own messages (inserted locally or sent from the
 * chat screen), from which the conversation list is built. Nothing leaves the device.
 *
 * Token: the app passes the token its backend issued. A token "<userId>:<secret>" signs in as
 * <userId>; a token without ':' signs in under the whole token. An empty token fails with
 * ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR. All callbacks arrive on the main thread.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 本地即时通讯：连接、消息存储、会话列表
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnDataChangedListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * 每个用户一份数据
     */
    private final Map<String, UserStore> stores = new HashMap<>();
    private String currentUserId;
    private int nextMessageId = 1;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    // ------------------- 回调 -------------------------

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        /**
         * token 无法识别（本地实现不会回调，空 token 走 onError）
         */
        public abstract void onTokenIncorrect();
    }

    /**
     * 本地数据（连接、消息、会话）变化时在主线程回调，会话列表和聊天界面据此刷新
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }

    /**
     * Only three codes are defined in this stub, the ones its local paths report: -2 when no user
     * is connected, 31004 for an empty token and 33003 for a missing type, target or content. The
     * SDK's ErrorCode has many more, for network, server and connection failures.
     */
    public enum ErrorCode {
        IPC_DISCONNECT(-2, "not connected"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token is incorrect"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    // ------------------- 连接 -------------------------

    /**
     * 用 app 服务器发的 token 连接
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        INSTANCE.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userIdOf(token))) {
                    if (callback != null) {
                        callback.onError(ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
                    }
                    return;
                }
                String userId = userIdOf(token);
                synchronized (INSTANCE) {
                    INSTANCE.currentUserId = userId;
                }
                if (callback != null) {
                    callback.onSuccess(userId);
                }
                INSTANCE.notifyChanged();
            }
        });
        return INSTANCE;
    }

    private static String userIdOf(String token) {
        int colon = token.indexOf(':');
        return (colon >= 0 ? token.substring(0, colon) : token).trim();
    }

    /**
     * 断开连接并不再接收消息
     */
    public void logout() {
        synchronized (this) {
            currentUserId = null;
        }
        postChanged();
    }

    /**
     * @return 已连接用户的 id，未连接时为 null
     */
    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    // ------------------- 消息 -------------------------

    /**
     * 在本地会话中插入一条消息（不发送）
     */
    public void insertMessage(final Conversation.ConversationType type, final String targetId, final String senderUserId,
                              final MessageContent content, final long sentTime, final ResultCallback<Message> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (type == null || TextUtils.isEmpty(targetId) || content == null) {
                    fail(callback, ErrorCode.PARAMETER_ERROR);
                    return;
                }
                Message message;
                synchronized (RongIMClient.this) {
                    UserStore store = currentStore();
                    if (store == null) {
                        message = null;
                    } else {
                        Message.SentStatus status = TextUtils.equals(senderUserId, currentUserId)
                                ? Message.SentStatus.SENT : Message.SentStatus.RECEIVED;
                        message = store.add(type, targetId, senderUserId, content, sentTime, status, nextMessageId++);
                    }
                }
                if (message == null) {
                    fail(callback, ErrorCode.IPC_DISCONNECT);
                    return;
                }
                if (callback != null) {
                    // 调用方拿到的是副本：改它不改存下的消息（用 setMessageSentStatus）
                    Message copy = new Message(message.getMessageId(), type, targetId, senderUserId, content, sentTime, message.getSentStatus());
                    copy.setExtra(message.getExtra());
                    callback.onSuccess(copy);
                }
                notifyChanged();
            }
        });
    }

    /**
     * 存下一条消息的新发送状态；没有这条消息时回调 false
     */
    public void setMessageSentStatus(final int messageId, final Message.SentStatus sentStatus, final ResultCallback<Boolean> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean found = false;
                synchronized (RongIMClient.this) {
                    UserStore store = currentStore();
                    if (store != null) {
                        for (List<Message> list : store.messages.values()) {
                            for (Message m : list) {
                                if (m.getMessageId() == messageId) {
                                    m.setSentStatus(sentStatus);
                                    found = true;
                                }
                            }
                        }
                    }
                }
                if (callback != null) {
                    callback.onSuccess(found);
                }
                notifyChanged();
            }
        });
    }

    /**
     * 以当前用户的身份发一条消息给 targetId（存入本地会话）
     */
    public void sendMessage(final Conversation.ConversationType type, final String targetId,
                            final MessageContent content, final ResultCallback<Message> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (type == null || TextUtils.isEmpty(targetId) || content == null) {
                    fail(callback, ErrorCode.PARAMETER_ERROR);
                    return;
                }
                Message message;
                synchronized (RongIMClient.this) {
                    UserStore store = currentStore();
                    message = store == null ? null : store.add(type, targetId, currentUserId, content,
                            System.currentTimeMillis(), Message.SentStatus.SENT, nextMessageId++);
                }
                if (message == null) {
                    fail(callback, ErrorCode.IPC_DISCONNECT);
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
                notifyChanged();
            }
        });
    }

    /**
     * @return 会话中的消息，按时间从早到晚；未连接时为空
     */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        UserStore store = currentStore();
        if (store == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(store.messagesOf(type, targetId));
    }

    /**
     * 把会话中别人发来的消息标为已读
     */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        boolean changed = false;
        synchronized (this) {
            UserStore store = currentStore();
            if (store != null) {
                for (Message m : store.messagesOf(type, targetId)) {
                    if (isUnread(m)) {
                        m.setSentStatus(Message.SentStatus.READ);
                        changed = true;
                    }
                }
            }
        }
        if (changed) {
            postChanged();
        }
    }

    // ------------------- 会话 -------------------------

    /**
     * @return 有消息的会话，置顶的在前，其余按最后一条消息的时间从新到旧
     */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        UserStore store = currentStore();
        if (store == null) {
            return list;
        }
        for (String key : store.shown) {
            List<Message> messages = store.messages.get(key);
            if (messages == null || messages.isEmpty()) {
                continue;
            }
            Message latest = messages.get(messages.size() - 1);
            int unread = 0;
            for (Message m : messages) {
                if (isUnread(m)) {
                    unread++;
                }
            }
            list.add(new Conversation(latest.getConversationType(), latest.getTargetId(), latest, unread, store.top.contains(key)));
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                long ta = a.getLatestMessage().getSentTime();
                long tb = b.getLatestMessage().getSentTime();
                if (ta != tb) {
                    return ta > tb ? -1 : 1;
                }
                return b.getLatestMessage().getMessageId() - a.getLatestMessage().getMessageId();
            }
        });
        return list;
    }

    /**
     * 从会话列表中移除会话（消息保留，有新消息时会话重新出现）
     */
    public void removeConversation(final Conversation.ConversationType type, final String targetId, final ResultCallback<Boolean> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Boolean removed;
                synchronized (RongIMClient.this) {
                    UserStore store = currentStore();
                    if (store == null) {
                        removed = null;
                    } else {
                        String key = key(type, targetId);
                        store.top.remove(key);
                        removed = store.shown.remove(key);
                    }
                }
                if (removed == null) {
                    fail(callback, ErrorCode.IPC_DISCONNECT);
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(removed);
                }
                notifyChanged();
            }
        });
    }

    /**
     * 置顶或取消置顶；会话还没有消息时记下，有消息后生效
     */
    public void setConversationToTop(final Conversation.ConversationType type, final String targetId, final boolean isTop,
                                     final ResultCallback<Boolean> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean connected;
                synchronized (RongIMClient.this) {
                    UserStore store = currentStore();
                    connected = store != null;
                    if (connected) {
                        if (isTop) {
                            store.top.add(key(type, targetId));
                        } else {
                            store.top.remove(key(type, targetId));
                        }
                    }
                }
                if (!connected) {
                    fail(callback, ErrorCode.IPC_DISCONNECT);
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(true);
                }
                notifyChanged();
            }
        });
    }

    // ------------------- 监听 -------------------------

    public void addOnDataChangedListener(OnDataChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnDataChangedListener(OnDataChangedListener listener) {
        listeners.remove(listener);
    }

    /**
     * 在主线程通知监听者（用户资料刷新时 RongIM 也调用）
     */
    public void postChanged() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyChanged();
            }
        });
    }

    private void notifyChanged() {
        for (OnDataChangedListener listener : listeners) {
            listener.onDataChanged();
        }
    }

    // ------------------- 内部 -------------------------

    private boolean isUnread(Message m) {
        return !TextUtils.equals(m.getSenderUserId(), currentUserId) && m.getSentStatus() == Message.SentStatus.RECEIVED;
    }

    private static void fail(ResultCallback<?> callback, ErrorCode code) {
        if (callback != null) {
            callback.onError(code);
        }
    }

    private UserStore currentStore() {
        if (currentUserId == null) {
            return null;
        }
        UserStore store = stores.get(currentUserId);
        if (store == null) {
            store = new UserStore();
            stores.put(currentUserId, store);
        }
        return store;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    /**
     * 一个用户的消息与会话状态
     */
    private static class UserStore {
        /**
         * 会话 -> 消息（按时间从早到晚）
         */
        final Map<String, List<Message>> messages = new HashMap<>();
        /**
         * 会话列表中显示的会话
         */
        final Set<String> shown = new LinkedHashSet<>();
        /**
         * 置顶的会话
         */
        final Set<String> top = new HashSet<>();

        Message add(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content,
                    long sentTime, Message.SentStatus status, int messageId) {
            Message message = new Message(messageId, type, targetId, senderUserId, content, sentTime, status);
            if (content instanceof TextMessage) {
                message.setExtra(((TextMessage) content).getExtra());
            }
            String key = key(type, targetId);
            List<Message> list = messages.get(key);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(key, list);
            }
            // 按发送时间插入，时间相同的保持插入顺序
            int index = list.size();
            while (index > 0 && list.get(index - 1).getSentTime() > sentTime) {
                index--;
            }
            list.add(index, message);
            shown.add(key);
            return message;
        }

        List<Message> messagesOf(Conversation.ConversationType type, String targetId) {
            List<Message> list = messages.get(key(type, targetId));
            return list == null ? Collections.<Message>emptyList() : list;
        }
    }
}
