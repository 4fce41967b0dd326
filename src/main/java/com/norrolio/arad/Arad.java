package com.norrolio.arad;

import com.norrolio.arad.core.Preferences;
import com.norrolio.arad.db.AradDb;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局入口：应用、事件总线、偏好设置和数据库。
 * <p>
 * 所有字段都由 {@link AradApplication#onCreate()} 赋值，子类调用 super.onCreate() 之后即可使用。
 */
public final class Arad {

    /** 当前应用，可当作 Context 使用 */
    public static AradApplication app;

    /** 事件总线（greenrobot EventBus）；库本身从不注册任何界面 */
    public static EventBus bus;

    /** 持久化的键值设置，put... 链式调用后 flush() 写入 */
    public static Preferences preferences;

    /** 本地数据库 */
    public static AradDb db;

    private Arad() {
    }
}
