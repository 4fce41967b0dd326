/*
 * Dialog that tells the user Bluetooth is unavailable or switched off and, when the device has an
 * adapter, asks the system to enable it. showDialogIfNeeded checks the default adapter and shows
 * the dialog with a support flag in its arguments. onCreate reads the flag back, and onViewCreated
 * picks the message to match it. The OK button either starts the system enable request or simply
 * closes the dialog. The result is reported to a Listener that onAttach finds on the parent
 * fragment or the host context.
 */
package com.norrolio.l4_bottom_tab.ui.module1.dialog;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.l4_bottom_tab.R;

/**
 * 显示打开蓝牙对话框
 *
 */
public class TurnOnBtDialogFragment extends DialogFragment {
    private static final String TAG = TurnOnBtDialogFragment.class.getSimpleName();
    /**
     * Request code that identifies the enable-Bluetooth result in onActivityResult.
     */
    private static final int REQ_BT = 10;
    private static final String ARG_SUPPORT_BT = "support_bt";

    @BindView(R.id.text_content)
    TextView textContent;

    boolean supportBluetooth = true;

    Listener listener;

    /**
     * 显示调用蓝牙对话框. 如果返回false, 表示显示了dialog. 否则表示未显示dialog
     *
     * @param fragmentManager
     * @return 是否开启了蓝牙.
     */
    public static boolean showDialogIfNeeded(FragmentManager fragmentManager) {
        // A null default adapter means the device has no Bluetooth, so the dialog is shown with
        // the support flag false. A present but disabled adapter shows it with true. The method
        // returns true only when Bluetooth is already on and no dialog is shown.
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            DialogFragment dialogFragment = new TurnOnBtDialogFragment();
            Bundle args = new Bundle();
            args.putBoolean(ARG_SUPPORT_BT, false);
            dialogFragment.setArguments(args);
            dialogFragment.show(fragmentManager, TAG);
            return false;
        } else if (!bluetoothAdapter.isEnabled()) {
            DialogFragment dialogFragment = new TurnOnBtDialogFragment();
            Bundle args = new Bundle();
            args.putBoolean(ARG_SUPPORT_BT, true);
            dialogFragment.setArguments(args);
            dialogFragment.show(fragmentManager, TAG);
            return false;
        }

        return true;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment expects its arguments bundle to be set the way showDialogIfNeeded sets it.
        supportBluetooth = getArguments().getBoolean(ARG_SUPPORT_BT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_open_bt_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (supportBluetooth) {
            textContent.setText("您还未开启蓝牙, 请打开蓝牙,帮助您更快找到厕所");
        } else {
            textContent.setText("对不起, 您的设备不支持蓝牙功能");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, which removes the default dialog window
            // background.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // The parent fragment takes precedence over the hosting context. If neither implements
        // Listener, listener stays null and no result is reported.
        if (parentFragment != null && parentFragment instanceof Listener) {
            listener = (Listener) parentFragment;
        } else if (getContext() instanceof Listener) {
            listener = (Listener) getContext();
        }
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        if (supportBluetooth) {
            Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Starting the request from the fragment brings the result back to this fragment's
            // onActivityResult.
            startActivityForResult(enableAdapter, REQ_BT);
        } else {
            dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is dismissed for any result, but only REQ_BT is forwarded: true when the user
        // accepted with RESULT_OK, false otherwise.
        dismiss();
        if (listener != null) {
            switch (requestCode) {
                case REQ_BT:
                    if (resultCode == Activity.RESULT_OK) {
                        listener.onTurnOnBtListener(true);
                    } else {
                        listener.onTurnOnBtListener(false);
                    }
                    break;
            }
        }
    }

    public interface Listener {
        void onTurnOnBtListener(boolean success);
    }
}
