/*
 * Shows a dialog with the shared alert title, a fixed "coming soon" message and an OK button that
 * only dismisses it.
 */
package com.norrolio.l4_bottom_tab.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.norrolio.l4_bottom_tab.R;

/**
 * des 提示待开发
 */

public class TodoUtil {
    public static void showTodoDialog(Context mContext) {
        new AlertDialog.Builder(mContext).setMessage("敬请期待")
                .setTitle(R.string.alert_title)
                .setPositiveButton(R.string.alert_ok, null).create().show();
    }
}
