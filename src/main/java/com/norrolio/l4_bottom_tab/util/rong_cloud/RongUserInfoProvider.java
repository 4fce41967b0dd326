/*
 * Supplies display info for user ids to the RongIM kit. getUserInfo answers the current user from
 * AppHolder, then looks in an in-memory cache, then builds a fixed entry for "sys_user_id". Any
 * other miss returns null and starts a network fetch. When the fetch answers, the result is saved
 * with Arad.db, cached, and passed to refreshUserInfoCache so the kit can redraw later. The task
 * list allows only one request in flight per id.
 */
package com.norrolio.l4_bottom_tab.util.rong_cloud;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.norrolio.arad.Arad;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.RongUser;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongUserInfoProvider implements RongIM.UserInfoProvider {


    /**
     * WeakHashMap holds its keys weakly, so an entry can disappear once its id string is no longer
     * strongly referenced elsewhere. The next lookup then simply fetches the user again.
     */
    private Map<String, UserInfo> userCache = new WeakHashMap<>();//缓存

    /**
     * Holds the ids that have a request in flight. It is used as the lock below, so two concurrent
     * misses for the same id start only one request.
     */
    private final List<String> task = new CopyOnWriteArrayList<>();

    @Override
    public UserInfo getUserInfo(final String username) {
        User user = AppHolder.getInstance().user;
        UserInfo userInfo = null;
        // The current user is rebuilt from AppHolder on every call and never cached, so changes to
        // the local user show up at once.
        if (TextUtils.equals(username, user.getUserId())) {
            //我自己
            RongUser rongUser = RongUser.fromUser(user);
            userInfo = rongUser.toUserInfo();
        } else {
            //先从ram中取  再从数据库取  在从网络取
            userInfo = getUserFromRam(username);
            if (userInfo == null) {

                if (TextUtils.equals(username, "sys_user_id")) {
                    //系统官方
                    Resources r = Arad.app.getResources();
                    Uri uri = Uri.parse("android.resource://" + r.getResourcePackageName(R.drawable.my_sys_msg)
                            + "/" + r.getResourceTypeName(R.drawable.my_sys_msg) + "/"
                            + r.getResourceEntryName(R.drawable.my_sys_msg));
                    userInfo = new UserInfo("sys_user_id", "小秘书", uri);
                    userCache.put(username, userInfo);

                } else {
                    userInfo = getUserFromDB(username);
                    if (userInfo == null) {
                        // The caller gets null for now; the real info arrives later through
                        // refreshUserInfoCache.
                        getUserFromNet(username);
                    }
                }
            }
        }

        return userInfo;
    }

    @Nullable
    private UserInfo getUserFromRam(String userId) {
        return this.userCache.get(userId);
    }

    @Nullable
    private UserInfo getUserFromDB(String userId) {
        return null;
    }

    private void getUserFromNet(final String username) {

        // The contains check and the add must happen together. CopyOnWriteArrayList makes each
        // single call thread-safe, but not the pair.
        synchronized (task) {
            if (task.contains(username)) {
                return;
            }
            task.add(username);
        }
        APIFactory.getApiInstance()
                .userInfoById(username)
                .compose(RxHelper.<User>handleResult())
                .subscribe(new SimpleObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        RongUser rongUser = RongUser.fromUser(user);
                        Arad.db.save(rongUser);

                        UserInfo userInfo = rongUser.toUserInfo();
                        // The cache key is the id that was requested, not the id in the returned
                        // user.
                        userCache.put(username, userInfo);
                        // On success the id leaves the pending list only after its info is cached,
                        // so a later miss can request it again.
                        task.remove(username);

                        //刷新聊天对象
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Removing the id on error lets a later lookup try the request again.
                        task.remove(username);
                        super.onError(e);
                    }
                });

    }


}
