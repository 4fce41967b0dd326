package com.norrolio.l4_bottom_tab.util;

import android.support.v4.app.FragmentActivity;

import com.norrolio.l4_bottom_tab.ui.module1.dialog.TurnOnBtDialogFragment;

/**
 * 常用的提示对话框.
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    /**
     * 蓝牙已打开时返回 true, 可以直接扫描.
     * 设备不支持蓝牙或蓝牙没打开时弹出 {@link TurnOnBtDialogFragment} (提示不支持, 或请用户打开蓝牙)
     * 并返回 false; 打开蓝牙的结果通过 TurnOnBtDialogFragment.Listener 回调给 activity.
     */
    public static boolean showOpenBtDialogIfNeeded(FragmentActivity activity) {
        return TurnOnBtDialogFragment.showDialogIfNeeded(activity.getSupportFragmentManager());
    }
}
