/*
 * Sets up the process-wide state when the app starts. onCreate takes the subclass's config,
 * falling back to defaults, and fills the static fields of Arad: this application, the default
 * EventBus, a Preferences store and an AradDb named by the config. It then installs a crash
 * handler. That handler logs the exception and forwards it to the default handler that existed
 * before, so the platform's usual crash behaviour still follows. installCrashHandler and
 * disableCrashHandler share the previousHandler and crashHandler fields.
 */
package com.norrolio.arad;

import android.app.Application;
import android.util.Log;

import com.norrolio.arad.core.DeviceInfo;
import com.norrolio.arad.core.Preferences;
import com.norrolio.arad.db.AradDb;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用基类。onCreate 中初始化 {@link Arad} 的各个字段（每个进程都会执行），
 * 并安装一个默认的崩溃处理器（记录日志后交给原来的处理器），子类可用
 * {@link #disableCrashHandler()} 去掉它。
 */
public class AradApplication extends Application {

    private static final String TAG = "Arad";

    /** 设备信息（屏幕尺寸等） */
    public DeviceInfo deviceInfo;

    /** 安装崩溃处理器之前的默认处理器 */
    private Thread.UncaughtExceptionHandler previousHandler;

    /** 本类安装的崩溃处理器，未安装或已移除时为 null */
    private Thread.UncaughtExceptionHandler crashHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        AradApplicationConfig config = appConfig();
        // A subclass may return null from appConfig; the defaults are used then, so the getters
        // below always have a config to read from.
        if (config == null) {
            config = new AradApplicationConfig();
        }

        Arad.app = this;
        deviceInfo = new DeviceInfo(this);
        Arad.bus = EventBus.getDefault();
        Arad.preferences = new Preferences(this, config.getPreferencesName());
        // 数据库在第一次使用时才打开
        Arad.db = new AradDb(this, config.getDbName());

        installCrashHandler();
    }

    /**
     * 子类返回自己的设置；默认设置即可使用。
     */
    protected AradApplicationConfig appConfig() {
        return new AradApplicationConfig();
    }

    /**
     * 去掉 onCreate 安装的崩溃处理器，恢复原来的默认处理器。
     */
    protected void disableCrashHandler() {
        if (crashHandler != null) {
            // The previous handler is restored only while ours is still the default, so a handler
            // set later by other code is not overwritten; the fields are cleared either way.
            if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
                Thread.setDefaultUncaughtExceptionHandler(previousHandler);
            }
            crashHandler = null;
            previousHandler = null;
        }
    }

    private void installCrashHandler() {
        // Guards against a second installation, which would record our own handler as the previous
        // one and log each crash twice.
        if (crashHandler != null) {
            return;
        }
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Captured in a final local so the anonymous handler keeps forwarding to it even after
        // disableCrashHandler nulls the field.
        final Thread.UncaughtExceptionHandler previous = previousHandler;
        crashHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e(TAG, "uncaught exception in thread " + t.getName(), e);
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }
}
