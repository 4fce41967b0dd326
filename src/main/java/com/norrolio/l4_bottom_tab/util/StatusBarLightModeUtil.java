/*
 * Switches the status bar to dark icons by trying, in order: the platform light-status-bar flag on
 * Android 6.0 and later, a MIUI extra window flag, then a Flyme window attribute. It returns a
 * TYPE_ constant naming the path that took effect. The vendor paths find their flags by reflection
 * and return false on any exception, which is how unsupported systems fall through to the next
 * attempt.
 */
package com.norrolio.l4_bottom_tab.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏亮色模式 (深色的状态栏图标和文字).
 */
public final class StatusBarLightModeUtil {

    /**
     * 没有办法切换
     */
    public static final int TYPE_NONE = 0;
    /**
     * 小米 MIUI 的窗口 extra flag
     */
    public static final int TYPE_MIUI = 1;
    /**
     * 魅族 Flyme 的 WindowManager.LayoutParams 私有 flag
     */
    public static final int TYPE_FLYME = 2;
    /**
     * Android 6.0 起的 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
     */
    public static final int TYPE_ANDROID_M = 3;

    private StatusBarLightModeUtil() {
    }

    /**
     * 把状态栏切换成亮色模式.
     *
     * @return 用哪种方式切换成功的: {@link #TYPE_MIUI}, {@link #TYPE_FLYME},
     * {@link #TYPE_ANDROID_M}; 都不行时返回 {@link #TYPE_NONE} (0)
     */
    public static int StatusBarLightMode(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return TYPE_NONE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // ORing keeps any system UI flags that are already set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // 老版本的 MIUI 在 6.0 上仍然只认自己的 flag, 两个都设上
            setMiuiLightMode(window);
            // The MIUI call's result is ignored here, so TYPE_ANDROID_M is returned whether or not
            // it succeeded.
            return TYPE_ANDROID_M;
        }
        // Below 6.0 only the vendor paths remain, and MIUI is tried before Flyme.
        if (setMiuiLightMode(window)) {
            return TYPE_MIUI;
        }
        if (setFlymeLightMode(window)) {
            return TYPE_FLYME;
        }
        return TYPE_NONE;
    }

    /**
     * MIUI: Window.setExtraFlags(EXTRA_FLAG_STATUS_BAR_DARK_MODE, ...). 非 MIUI 系统没有这个类, 返回 false.
     */
    private static boolean setMiuiLightMode(Window window) {
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
            // A missing class, field or method throws before this line; the exception is caught
            // below and gives false.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Flyme: WindowManager.LayoutParams 的 meizuFlags 加上 MEIZU_FLAG_DARK_STATUS_BAR_ICON.
     * 非 Flyme 系统没有这些字段, 返回 false.
     */
    private static boolean setFlymeLightMode(Window window) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            // Both fields are private, so they must be made accessible before they can be read or
            // written.
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The static flag is read with a null instance, then ORed into the existing meizuFlags
            // value so other bits survive.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, value | bit);
            // The changed LayoutParams only take effect once they are set back on the window.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
