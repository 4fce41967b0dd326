/*
 * Checks and clears the signed-in state held in AppHolder. ensureLogin treats an empty user id as
 * signed out and can open the login screen, while logout resets the user, clears stored preference
 * values, logs out of RongIM and broadcasts the change.
 */
package com.norrolio.l4_bottom_tab.util;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.ui.signIn.LoginActionActivity;

import io.rong.imkit.RongIM;

public class LoginUtil {

    /**
     * 确保你是已经登录的
     *
     * @param context 上下文
     * @param jump 如果没有登录就调转登录页面
     * @return 是否已经登录了
     */
    public static boolean ensureLogin(@NonNull Context context, boolean jump) {
        boolean isLogin = true;
        String userId = AppHolder.getInstance().user.getUserId();
        // TextUtils.isEmpty treats both a null and an empty id as signed out.
        if (TextUtils.isEmpty(userId)) {
            isLogin = false;
            if (jump) {
                MessageUtils.showShortToast(context, "请登录后操作");
                Intent intent = new Intent(context, LoginActionActivity.class);
                context.startActivity(intent);
            }
        }
        return isLogin;
    }

    public static void logout() {
        AppHolder.getInstance().setUser(new User());
        Arad.preferences.putString("name", "")
                .putString("password", "")
                .putString("hjadksda", "")
                .putString("dhaiisd", "")
                .flush();
        RongIM.getInstance().logout();

        // The event carries the new empty User just set, so subscribers see a signed-out user
        // rather than null.
        Arad.bus.post(new EventModel.LoginEvent(AppHolder.getInstance().user));//登录事件
    }
}
