/*
 * Keeps at most one progress dialog, tied to one Activity. show builds a new dialog when none
 * exists or the owner changed, dismissing the old one first, and calls show only when the dialog
 * is not already showing. hide keeps the dialog for reuse, while dismiss also drops the reference.
 */
package com.norrolio.arad.base;

import android.app.Activity;
import android.app.Dialog;

import com.norrolio.l4_bottom_tab.R;

/**
 * 一个界面的阻塞式进度框：重复 show 不会叠加，没有显示时 hide 不做任何事。
 */
final class ProgressDialogHolder {

    private Dialog dialog;

    void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null || dialog.getOwnerActivity() != activity) {
            dismiss();
            dialog = new Dialog(activity, R.style.AradProgressDialog);
            dialog.setOwnerActivity(activity);
            dialog.setContentView(R.layout.arad_dialog_progress);
            // 返回键可以关闭，点击外部不关闭
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    void hide() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // 窗口已经不在了
            }
        }
    }

    void dismiss() {
        hide();
        dialog = null;
    }
}
