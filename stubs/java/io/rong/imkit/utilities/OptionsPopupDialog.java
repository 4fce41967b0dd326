/*
 * Stand-in for io.rong.imkit.utilities.OptionsPopupDialog of the RongCloud IMKit 2.x SDK (not
 * served by any registry): a dialog listing options; a tap reports the option's index and closes it.
 */
package io.rong.imkit.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 选项弹窗
 */
public class OptionsPopupDialog {

    private final Context context;
    private final String[] options;
    private OnOptionsItemClickedListener listener;
    private AlertDialog dialog;

    private OptionsPopupDialog(Context context, String[] options) {
        this.context = context;
        this.options = options;
    }

    public static OptionsPopupDialog newInstance(Context context, String[] options) {
        return new OptionsPopupDialog(context, options);
    }

    public OptionsPopupDialog setOptionsPopupDialogListener(OnOptionsItemClickedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context)
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onOptionsItemClicked(which);
                        }
                        d.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    public interface OnOptionsItemClickedListener {
        void onOptionsItemClicked(int which);
    }
}
