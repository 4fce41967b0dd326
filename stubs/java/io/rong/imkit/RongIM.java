/*
 * Stand-in for io.rong.imkit.RongIM of the RongCloud IMKit 2.x SDK (not served by any registry):
 * the kit's entry point over the local IM of io.rong.imlib.RongIMClient. It keeps the app's user
 * info provider and the user info cache, and opens the kit's screens of this stand-in:
 * io.rong.imkit.stub.ConversationListActivity (the conversation list) and
 * io.rong.imkit.stub.ConversationActivity (a private chat), which the manifest must declare.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import io.rong.imkit.stub.ConversationActivity;
import io.rong.imkit.stub.ConversationListActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * IMKit 入口
 */
public class RongIM {

    private static final String TAG = "RongIM";
    private static final RongIM INSTANCE = new RongIM();

    private static String appKey;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static final Map<String, UserInfo> userInfoCache = new HashMap<>();

    private RongIM() {
    }

    /**
     * 用户信息提供者，kit 显示会话标题、头像时调用
     */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /**
     * Here init only stores the key and makes the RongContext; IMKit's init also initializes the
     * RongIMClient library beneath it.
     */
    public static void init(Context context, String appKey) {
        RongIM.appKey = appKey;
        RongContext.init(context);
        Log.d(TAG, "init " + appKey);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * @param isCacheUserInfo 是否缓存提供者返回的用户信息
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    /**
     * 用 app 服务器发的 token 连接，见 RongIMClient.connect
     */
    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /**
     * 更新缓存中的用户信息并刷新显示
     */
    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        synchronized (userInfoCache) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
        RongIMClient.getInstance().postChanged();
    }

    /**
     * 先查缓存，再问提供者；都没有时为 null
     */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        synchronized (userInfoCache) {
            UserInfo cached = userInfoCache.get(userId);
            if (cached != null) {
                return cached;
            }
        }
        UserInfoProvider provider = userInfoProvider;
        UserInfo info = provider == null ? null : provider.getUserInfo(userId);
        if (info != null && cacheUserInfo) {
            synchronized (userInfoCache) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    /**
     * 打开会话界面
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        if (context == null || type == null || TextUtils.isEmpty(targetId)) {
            Log.e(TAG, "startConversation: context, type and targetId are required");
            return;
        }
        Uri.Builder uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            uri.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build(), context, ConversationActivity.class);
        start(context, intent);
    }

    /**
     * 打开会话列表
     *
     * @param supportedConversation 会话类型名 -> 是否聚合显示；列表只显示这些类型（聚合按不聚合显示）
     */
    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        if (context == null) {
            return;
        }
        Uri.Builder uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist");
        if (supportedConversation != null) {
            for (Map.Entry<String, Boolean> entry : supportedConversation.entrySet()) {
                uri.appendQueryParameter(entry.getKey(), String.valueOf(Boolean.TRUE.equals(entry.getValue())));
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build(), context, ConversationListActivity.class);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                              MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertMessage(type, targetId, senderUserId, content, sentTime, callback);
    }
}
