/*
 * Main tabbed screen, with its tabs supplied to the NavBarActivity base through createTabInfo. On
 * creation it may show an update prompt built from the init data held in AppHolder. It shows a
 * guide dialog the first time the "toilet" tab is selected, then starts the connectRong stream.
 * That connection is started again on the main thread each time a LoginEvent arrives.
 */
package com.norrolio.l4_bottom_tab.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TabHost;

import com.norrolio.arad.Arad;
import com.norrolio.arad.support.updateversion.UpdateChecker;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.NavBarActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.module1.Fragment1;
import com.norrolio.l4_bottom_tab.ui.module1.child.BtScanActivity;
import com.norrolio.l4_bottom_tab.ui.module1.dialog.TurnOnBtDialogFragment;
import com.norrolio.l4_bottom_tab.ui.module2.AddToiletGuideFragment;
import com.norrolio.l4_bottom_tab.ui.module2.Fragment2;
import com.norrolio.l4_bottom_tab.ui.module3.Fragment3;
import com.norrolio.l4_bottom_tab.ui.module4.Fragment4;
import com.norrolio.l4_bottom_tab.ui.module5.Fragment5;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.ArraysUtil;
import com.norrolio.l4_bottom_tab.util.rong_cloud.RongTokenUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pw.qlm.inputmethodholder.InputMethodHolder;

public class MainActivity extends NavBarActivity implements TurnOnBtDialogFragment.Listener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The update prompt runs only when the held init data has a non-empty apkversion; its
        // remark, apk URL and version code are passed to checkForDialog.
        if (!TextUtils.isEmpty(AppHolder.getInstance().mInitData.getApkversion())) {
            UpdateChecker.checkForDialog(this,
                    AppHolder.getInstance().mInitData.getRemark(),
                    AppHolder.getInstance().mInitData.getApkUrl(),
                    AppHolder.getInstance().mInitData.getVersionCode());
        }

        getmTabHost().setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // "kdajkdjasd" defaults to true and is set to false and flushed before the dialog
                // shows, so the add-toilet guide appears at most once while that preference is
                // kept.
                if ("toilet".equals(tabId)
                        && Arad.preferences.getBoolean("kdajkdjasd", true)) {
                    Arad.preferences.putBoolean("kdajkdjasd", false).flush();

                    new AddToiletGuideFragment().show(getSupportFragmentManager(), "addToilet");
                }
            }
        });


        connect();
    }

    @Override
    protected TabInfo[] createTabInfo() {
        // The order of entries sets the tab order, and the "toilet" id must match the string
        // checked in the tab listener above.
        return ArraysUtil.toArray(new TabInfo("toilet", R.drawable.sel_xunce, R.string.tab_title_2, Fragment2.class),
                new TabInfo("convenience", R.drawable.sel_dial, R.string.tab_title_3, Fragment3.class),
                new TabInfo("activity", R.drawable.sel_ablum, R.string.tab_title_4, Fragment4.class),
                new TabInfo("home", R.drawable.sel_home, R.string.tab_title_1, Fragment1.class),
                new TabInfo("my", R.drawable.sel_data, R.string.tab_title_5, Fragment5.class)
        );
    }

    @Override
    protected void onQuit() {
        InputMethodHolder.release();
    }

    @Override
    public void onTurnOnBtListener(boolean turnOn) {
        startActivity(BtScanActivity.class);
    }

    private void connect() {
        // Subscribing is what starts the stream returned by connectRong; the anonymous observer
        // overrides no callback of its own.
        RongTokenUtil.connectRong().subscribe(new SimpleObserver<String>() {
        });
    }

    /**
     * Runs on the main thread and repeats connect() after every LoginEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(EventModel.LoginEvent event) {
        connect();
    }
}
