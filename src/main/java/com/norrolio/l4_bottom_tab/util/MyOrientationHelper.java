/*
 * Derives a compass heading from accelerometer and magnetometer readings and hands it to an
 * OnOrientationListener. The sensor callback stores the latest vector from each sensor. Once both
 * are present, it builds a rotation matrix and takes the azimuth in degrees; onDegree then drops
 * changes smaller than MIN_CHANGE. start registers the two sensors. stop unregisters them and
 * clears both has-flags, so after a restart a heading is only computed once each sensor has sent a
 * fresh reading.
 */
package com.norrolio.l4_bottom_tab.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 指南针方向: 由加速度传感器和地磁传感器算出手机朝向 (方位角, 0~360 度, 0 为正北,
 * 顺时针增大), 用于地图上"我的位置"的箭头方向.
 */
public class MyOrientationHelper {

    /**
     * 变化小于这个角度时不回调, 避免地图频繁刷新
     */
    private static final float MIN_CHANGE = 1f;

    public interface OnOrientationListener {

        /**
         * @param x 方位角, 单位度
         */
        void onOrientationChanged(float x);
    }

    private final SensorManager sensorManager;
    private OnOrientationListener listener;

    /**
     * gravity and geomagnetic hold the latest three-axis readings; rotation and orientation are
     * reused output buffers for SensorManager.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private boolean started;
    /**
     * NaN means no heading has been reported yet, so the first computed value always reaches the
     * listener.
     */
    private float lastDegree = Float.NaN;

    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    // The values are copied because the system may reuse the event and its array
                    // after the callback returns.
                    System.arraycopy(event.values, 0, gravity, 0, 3);
                    hasGravity = true;
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    System.arraycopy(event.values, 0, geomagnetic, 0, 3);
                    hasGeomagnetic = true;
                    break;
                default:
                    return;
            }
            if (hasGravity && hasGeomagnetic
                    && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
                SensorManager.getOrientation(rotation, orientation);
                // orientation[0] is the azimuth in radians, from -π to π.
                float degree = (float) Math.toDegrees(orientation[0]);
                // Negative angles are shifted into 0 to 360, so -90 becomes 270.
                if (degree < 0) {
                    degree += 360;
                }
                onDegree(degree);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public MyOrientationHelper(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext()
                .getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        this.listener = listener;
    }

    /**
     * 开始监听传感器. 设备没有这些传感器时不会有回调.
     */
    public void start() {
        // Repeated start calls do not register the listener twice. A null SensorManager means no
        // sensor service is available, so nothing starts.
        if (started || sensorManager == null) {
            return;
        }
        started = true;
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer != null) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        if (magnetic != null) {
            sensorManager.registerListener(sensorListener, magnetic, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (!started || sensorManager == null) {
            return;
        }
        started = false;
        sensorManager.unregisterListener(sensorListener);
        // Clearing the flags stops a heading from being computed from readings left over from
        // before stop.
        hasGravity = false;
        hasGeomagnetic = false;
    }

    private void onDegree(float degree) {
        if (!Float.isNaN(lastDegree)) {
            float diff = Math.abs(degree - lastDegree);
            // 359 度和 1 度只差 2 度
            diff = Math.min(diff, 360 - diff);
            // With MIN_CHANGE 1, a move from 10.0 to 10.6 is dropped and lastDegree stays 10.0.
            // Slow drift therefore builds up until it reaches 1 degree from the last reported
            // value.
            if (diff < MIN_CHANGE) {
                return;
            }
        }
        lastDegree = degree;
        if (listener != null) {
            listener.onOrientationChanged(degree);
        }
    }
}
