package com.norrolio.l4_bottom_tab.util;

import com.norrolio.l4_bottom_tab.model.bean.InitData;
import com.norrolio.l4_bottom_tab.model.bean.User;

/**
 * 进程内的全局数据: 当前登录的用户和启动时取到的初始化数据.
 * <p>
 * 两个字段都不会是 null: 未登录时 user 是一个空的 User (userId 为空), 取初始化数据失败时
 * mInitData 是一个空的 InitData. 调用方直接读字段, 不做 null 判断.
 */
public class AppHolder {

    private static volatile AppHolder instance;

    /**
     * 当前登录的用户. 未登录 (或退出登录) 时是一个空的 User.
     */
    public volatile User user = new User();

    /**
     * 启动页 initProgram 取到的数据 (版本更新信息等).
     */
    public volatile InitData mInitData = new InitData();

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        if (instance == null) {
            synchronized (AppHolder.class) {
                if (instance == null) {
                    instance = new AppHolder();
                }
            }
        }
        return instance;
    }

    /**
     * 替换当前用户. 传入 null 视为退出登录, 存一个空的 User.
     * 这里不发事件, 调用方自己发 LoginEvent / UserChangeEvent.
     */
    public void setUser(User user) {
        this.user = user == null ? new User() : user;
    }

    /**
     * 同 {@link #setUser(User)}, 给 ObjUpdateUtil.updateObject (返回 Object) 的结果用;
     * 传入的必须是 User 或 null.
     */
    public void setUser(Object user) {
        setUser((User) user);
    }

    public void setInitData(InitData initData) {
        this.mInitData = initData == null ? new InitData() : initData;
    }
}
