/*
 * Runs a one-shot beacon scan behind a tap on the start button. The tap starts ranging through the
 * shared beacon manager and the scan animation on scaleView. The first non-empty update from
 * scanListener stops ranging and plays a sound. The button then pops and shrinks while scaleView
 * collapses, and the screen hands the found beacons to NearbyToiletActivity and finishes.
 * isScanning and resumed are shared between the lifecycle methods and the listener, so a scan
 * survives pause and resume and updates are ignored while the screen is in the background.
 */
package com.norrolio.l4_bottom_tab.ui.module1.child;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.support.AnimationListenerAdapter;
import com.norrolio.l4_bottom_tab.support.ClickAnimation;
import com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet.NearbyToiletActivity;
import com.norrolio.l4_bottom_tab.util.DialogUtil;
import com.norrolio.l4_bottom_tab.util.MediaUtil;
import com.norrolio.l4_bottom_tab.widget.ScaleLineProgressView;
import com.zalvania.sdk.ZalvaNia;
import com.zalvania.sdk.ZalvaNiaManager;
import com.zalvania.sdk.BRTThrowable;
import com.zalvania.sdk.callback.ZalvaNiaManagerListener;

import java.util.ArrayList;

public class BtScanActivity extends STBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_hint)
    TextView textHint;
    @BindView(R.id.bt_start_scan)
    ImageView btStartScan;
    @BindView(R.id.scale_view)
    ScaleLineProgressView scaleView;

    private ArrayList<ZalvaNia> beaconList = new ArrayList<>();


    private int bgColor;
    private int fgColor;
    /**
     * Set when the user starts a scan and cleared once a beacon result is accepted. onPause stops
     * ranging but leaves this set, so onResume restarts the same scan.
     */
    private boolean isScanning = false;
    /**
     * True only between onResume and onPause. The scan listener drops every update while this is
     * false.
     */
    private boolean resumed = false;

    private ZalvaNiaManager beaconManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bt_scan);
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        btStartScan.setOnTouchListener(new ClickAnimation(0.95f));

        // The line colors are captured before any scan runs so that reset() can put them back.
        bgColor = scaleView.getBgScaleLineColor();
        fgColor = scaleView.getFgScaleLineColor();
        beaconManager = ZalvaNiaManager.getInstance(getApplicationContext());

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (isScanning) {
            startScan();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        if (isScanning) {
            stopScan();
        }
    }

    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        // Shows the img_1 icon in the toolbar's right button and makes it close this screen.
        ImageView imageView = (ImageView) rightButton.findViewById(R.id.img_1);
        imageView.setImageResource(R.drawable.sel_delete);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return true;
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        //remove backNav
        return false;
    }

    @OnClick(R.id.bt_start_scan)
    public void onClick() {
        // Scanning starts only when the dialog helper returns true. isScanning is set first, so a
        // pause during the scan knows to restart it on resume.
        if (DialogUtil.showOpenBtDialogIfNeeded(this)) {
            isScanning = true;
            startScan();
        }
    }

    private ZalvaNiaManagerListener scanListener = new ZalvaNiaManagerListener() {
        @Override
        public void onUpdateBeacon(final ArrayList<ZalvaNia> arrayList) {

            // Updates are posted to the UI thread and the flags are checked again there. Updates
            // that arrive after the scan stopped, while the screen is paused, or with an empty
            // list are dropped.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isScanning && resumed && !arrayList.isEmpty()) {
                        //found bt , play bt sound
                        MediaUtil.play(BtScanActivity.this, R.raw.bluetooth);
                        // Each accepted update replaces the list instead of appending to it.
                        // startScaleAnimation then clears isScanning, so any updates still queued
                        // fail the check above.
                        beaconList.clear();
                        beaconList.addAll(arrayList);
                        startScaleAnimation();
                    }
                }
            });
        }

        @Override
        public void onNewBeacon(ZalvaNia zalvaNia) {

        }

        @Override
        public void onGoneBeacon(ZalvaNia zalvaNia) {

        }

        @Override
        public void onError(BRTThrowable brtThrowable) {

        }
    };

    private void startScaleAnimation() {
        // stop ranging
        isScanning = false;
        stopScan();

        // The button is disabled so a tap during the animation cannot start another scan. It is
        // enabled again when the second stage ends.
        btStartScan.setEnabled(false);
        // This is a two-stage pop around the button's center, with pivot 0.5 of its own size. The
        // button grows from 1 to 1.1 in 150 ms, then scale1 shrinks it from 1.1 to 0.1 in 500 ms.
        ScaleAnimation scale0 = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale0.setDuration(150);
        scale0.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ScaleAnimation scale1 = new ScaleAnimation(1.1f, 0.1f, 1.1f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scale1.setDuration(500);
                scale1.setAnimationListener(new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        btStartScan.setVisibility(View.GONE);
                        btStartScan.setEnabled(true);
                        scaleView.setVisibility(View.GONE);
                        //jump to second activity
                        jumpToSecondActivity();
                        // Puts the hidden and shrunken views back 500 ms later.
                        reset();
                    }
                });
                btStartScan.startAnimation(scale1);
            }
        });
        btStartScan.startAnimation(scale0);

        // scaleView shrinks to nothing at the same time, using the view animator's default
        // duration.
        scaleView.animate().scaleX(0f).scaleY(0f).start();
    }

    private void startScan() {
        //start bt ranging
        beaconManager.setZalvaNiaManagerListener(scanListener);
        beaconManager.startRanging();
        scaleView.startScanAnimation(3000);
        textHint.setVisibility(View.VISIBLE);
    }

    private void stopScan() {
        beaconManager.stopRanging();
        beaconManager.setZalvaNiaManagerListener(null);
        scaleView.stopScanAnimation();
        textHint.setVisibility(View.GONE);
    }

    private void jumpToSecondActivity() {
        Intent intent = new Intent(this, NearbyToiletActivity.class);
        // Passes the last accepted beacon list under the "btList" key.
        intent.putExtra("btList", beaconList);
        startActivity(intent);
        // Calling overridePendingTransition(0, 0) right after finish() removes the window
        // animation for this switch.
        finish();
        overridePendingTransition(0, 0);
    }

    private void reset() {
        btStartScan.postDelayed(new Runnable() {
            @Override
            public void run() {
                btStartScan.setVisibility(View.VISIBLE);
                scaleView.setVisibility(View.VISIBLE);
                scaleView.setScaleX(1f);
                scaleView.setScaleY(1f);
                scaleView.stopScanAnimation();
                scaleView.setBgScaleLineColor(bgColor);
                scaleView.setFgScaleLineColor(fgColor);
            }
        }, 500);
    }
}
