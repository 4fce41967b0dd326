/*
 * Runs a shake-to-find screen: while the screen is resumed it listens to the accelerometer, and a
 * hard enough jolt vibrates the phone, plays a shake and ripple animation, and starts ranging for
 * nearby beacons. The first beacon update stops ranging, joins the reported minor values into one
 * string and sends it with the current user's id to the activity API. A non-empty activity id in
 * the reply opens ActDetailActivity and closes this screen. The isScanning flag is shared state:
 * shaking sets it, the first beacon update clears it, and onResume/onPause use it to restart or
 * stop ranging across lifecycle changes.
 */
package com.norrolio.l4_bottom_tab.ui.module4;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.NearbyAct;
import com.norrolio.l4_bottom_tab.support.AnimationListenerAdapter;
import com.norrolio.l4_bottom_tab.support.AnimationRepeatHelper;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.module4.act.ActDetailActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.JoinUtil;
import com.norrolio.l4_bottom_tab.util.LocationManager;
import com.zalvania.sdk.ZalvaNia;
import com.zalvania.sdk.ZalvaNiaManager;
import com.zalvania.sdk.BRTThrowable;
import com.zalvania.sdk.callback.ZalvaNiaManagerListener;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class ShakeActivity extends STBaseActivity implements SensorEventListener {

    @BindView(R.id.phone)
    View phone;
    @BindView(R.id.top_left)
    View topLeft;
    @BindView(R.id.bottom_right)
    View bottomRight;
    @BindView(R.id.phone_hint)
    ImageView phoneHint;
    @BindView(R.id.img_1)
    ImageView img1;

    /**
     * Guard flag: set when a location-based request starts and cleared on its result or error, so
     * overlapping requests are dropped.
     */
    private boolean isRunning = false;

    private Vibrator mVibrator;
    private SensorManager mSensorManager;

    private ZalvaNiaManager beaconManager;
    private ArrayList<ZalvaNia> beaconList = new ArrayList<>();
    /**
     * True from a qualifying shake until the first beacon update; onPause deliberately leaves it
     * set so onResume can restart ranging.
     */
    private boolean isScanning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake);
        ButterKnife.bind(this);

        disableSlideBack();

        // The right toolbar image is shown with a delete icon and acts as the close button (see
        // onClick).
        img1.setVisibility(View.VISIBLE);
        img1.setImageResource(R.drawable.sel_delete);

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // One shared beacon manager from the application context; its listener is attached only
        // while ranging (see startScan/stopScan).
        beaconManager = ZalvaNiaManager.getInstance(getApplicationContext());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sensor updates are only received between onResume and onPause, so shakes while the
        // screen is in the background are ignored.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);

        // Resumes a ranging pass that was running when the screen was paused and has not yet
        // produced a beacon update.
        if (isScanning) {
            startScan();
        }
    }

    @Override
    protected void onPause() {
        // The listener is unregistered before super.onPause so no sensor callback arrives after
        // the screen stops being active.
        mSensorManager.unregisterListener(this);

        // Ranging is stopped but isScanning is kept true, so the same pass continues in onResume.
        if (isScanning) {
            stopScan();
        }
        super.onPause();
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        return false;
    }

    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        return true;
    }

    @OnClick({R.id.img_1})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_1:
                finish();
                break;
        }
    }

    /**
     * Clearing the current animations first lets a new shake restart the ripple even if the
     * previous one is still playing.
     */
    private void waveAnimation(int repeatCount) {
        Animation topLeftAnim = AnimationUtils.loadAnimation(this, R.anim.top_left_fade_out);
        Animation bottomRightAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_right_fade_out);

        topLeftAnim.setAnimationListener(new AnimationRepeatHelper(topLeft, repeatCount));
        bottomRightAnim.setAnimationListener(new AnimationRepeatHelper(bottomRight, repeatCount));

        topLeft.clearAnimation();
        bottomRight.clearAnimation();

        topLeft.startAnimation(topLeftAnim);
        bottomRight.startAnimation(bottomRightAnim);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();

        float[] values = event.values;

        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // Accelerometer values are in m/s², so a reading above 14 on any single axis (well
            // over the roughly 9.8 of gravity alone) counts as a shake; every such event repeats
            // the whole sequence below, including another 500 ms vibration.
            if ((Math.abs(values[0]) > 14 || Math.abs(values[1]) > 14 || Math.abs(values[2]) > 14)) {
                //摇晃手机
                mVibrator.vibrate(500);

                //摇晃手机的动画
                phone.clearAnimation();
                // With shakeTimes 10 the view swings left 11 times and right 10 times before the
                // end callback fires (see Shake).
                new Shake(phone, 10, new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        //摇晃手机的时候，隐藏提示
                        phoneHint.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Shake calls this from inside its own animation-end callback; posting
                        // defers the visibility change to a later pass of the UI message queue.
                        phoneHint.post(new Runnable() {
                            @Override
                            public void run() {
                                phoneHint.setVisibility(View.VISIBLE);
                            }
                        });

                    }
                });

                //波纹动画
                waveAnimation(5);

                //上传监听到的beacon_id，获取可参与活动
                isScanning = true;
                // Calling startScan again while ranging re-registers the same listener and
                // restarts ranging.
                startScan();
            }
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    private void loadData() {
        if (isRunning)
            return;
        isRunning = true;

        LocationManager.getInstance().getLocation(1)
                .flatMap(new Function<BDLocation, ObservableSource<NearbyAct>>() {
                    @Override
                    public ObservableSource<NearbyAct> apply(@NonNull BDLocation location) throws Exception {
                        return APIFactory.getApiInstance().addActivity(location.getLatitude(), location.getLongitude())
                                .compose(RxHelper.<NearbyAct>handleResult());
                    }
                })
                .subscribe(new SimpleObserver<NearbyAct>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isRunning = false;
                    }

                    @Override
                    public void onNext(NearbyAct nearbyAct) {
                        isRunning = false;

                        if (!TextUtils.isEmpty(nearbyAct.getActivityId())) {
                            Intent intent = new Intent(ShakeActivity.this, ActDetailActivity.class);
                            intent.putExtra("canJoin", true);
                            intent.putExtra("activityId", nearbyAct.getActivityId());
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }


    private ZalvaNiaManagerListener scanListener = new ZalvaNiaManagerListener() {

        @Override
        public void onNewBeacon(ZalvaNia beacon) {

        }

        @Override
        public void onUpdateBeacon(ArrayList<ZalvaNia> arg0) {
            // Only the first update matters: the flag is cleared and ranging stopped before
            // sending, so later updates in this pass are not delivered to this listener.
            isScanning = false;

            //停止扫描
            stopScan();

            getAct(arg0);

        }

        @Override
        public void onGoneBeacon(ZalvaNia beacon) {

        }

        @Override
        public void onError(BRTThrowable error) {

        }
    };

    /**
     * The listener must be attached before ranging starts so the first update is not missed.
     */
    private void startScan() {
        beaconManager.setZalvaNiaManagerListener(scanListener);
        beaconManager.startRanging();
    }

    private void stopScan() {
        // Detaching the listener after stopping ranging keeps the manager from calling back into
        // this screen afterwards.
        beaconManager.stopRanging();
        beaconManager.setZalvaNiaManagerListener(null);
    }

    private void getAct(ArrayList<ZalvaNia> beacons) {
        // Builds a comma-separated list of beacon minor values, e.g. minors 101 and 205 give
        // "101,205"; a null entry contributes an empty string.
        String beaconIdStr = JoinUtil.join(beacons, ",", new JoinUtil.StringGetter<ZalvaNia>() {
            @Override
            public CharSequence getString(@Nullable ZalvaNia data) {
                return data == null ? "" : data.getMinor() + "";
            }
        }).toString();

        APIFactory.getApiInstance().attendActivity(beaconIdStr, AppHolder.getInstance().user.getUserId())
                .compose(RxHelper.<NearbyAct>handleResult())
                .subscribe(new SimpleObserver<NearbyAct>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is handed to the base class's mRxManage instead of
                        // being kept here.
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(NearbyAct nearbyAct) {
                        // An empty activity id keeps the user on this screen, so shaking again can
                        // retry.
                        if (!TextUtils.isEmpty(nearbyAct.getActivityId())) {
                            Intent intent = new Intent(ShakeActivity.this, ActDetailActivity.class);
                            intent.putExtra("canJoin", true);
                            intent.putExtra("activityId", nearbyAct.getActivityId());
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }


    /**
     * Plays a left swing and a right swing back and forth on one view; tick counts completed left
     * swings.
     */
    private static class Shake {

        private int tick;

        Shake(View view, int shakeTimes, final Animation.AnimationListener l) {
            // A null view or negative count plays nothing and never calls the listener.
            if (view == null || shakeTimes < 0) {
                return;
            }

            final Animation leftAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.shake_left);
            final Animation rightAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.shake_right);

            leftAnim.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Each completed left swing increments tick; once it passes shakeTimes the
                    // sequence ends on a left swing, otherwise the right swing follows and in turn
                    // starts the next left swing.
                    if (++Shake.this.tick > shakeTimes) {
                        if (l != null) {
                            // Listener callbacks here are invoked with a null Animation, so
                            // listeners must not rely on that argument.
                            l.onAnimationEnd(null);
                        }
                    } else {
                        if (l != null) {
                            l.onAnimationRepeat(null);
                        }
                        view.startAnimation(rightAnim);
                    }
                }
            });

            rightAnim.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    view.startAnimation(leftAnim);
                }
            });

            if (l != null) {
                l.onAnimationStart(null);
            }
            view.startAnimation(leftAnim);
        }

    }
}
