package jp.co.pelvedex.doalib;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Maps device tilt to the virtual direction keys. For TYPE_ORIENTATION, values[1] is pitch and
 * values[2] is roll, both in degrees.
 */
public class DoASensorEventListener implements SensorEventListener {
    private boolean mSensorPress = false;
    private float mOrientationSensorAngle = 0;

    public DoASensorEventListener(DoAActivity doaActivity, float orientationSensorAngle) {
        // This is the tilt threshold in degrees. Pitch or roll must strictly exceed it to press a
        // key.
        mOrientationSensorAngle = orientationSensorAngle;
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // キーコード: 16=左, 17=上, 18=右, 19=下
    public void onSensorChanged(SensorEvent event) {
        // Events from other sensor types are ignored.
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float verticalAbs = Math.abs(event.values[1]);
            float horizontalAbs = Math.abs(event.values[2]);
            // Pitch past the threshold selects up or down. If roll is also past it, a diagonal is
            // pressed. Each branch releases every key it does not press, so a key never stays down
            // when the tilt changes direction.
            if (verticalAbs > mOrientationSensorAngle) {
                mSensorPress = true;
                if (horizontalAbs > mOrientationSensorAngle) {
                    // Positive roll means left and positive pitch means up. A value of exactly 0
                    // counts as right or down.
                    if (event.values[2] > 0 && event.values[1] > 0) { // 左上
                        DoADisplayController.keyPressState(16);
                        DoADisplayController.keyPressState(17);
                        DoADisplayController.keyReleaseState(18);
                        DoADisplayController.keyReleaseState(19);
                    } else if (event.values[2] <= 0 && event.values[1] > 0) { // 右上
                        DoADisplayController.keyPressState(18);
                        DoADisplayController.keyPressState(17);
                        DoADisplayController.keyReleaseState(16);
                        DoADisplayController.keyReleaseState(19);
                    } else if (event.values[2] > 0 && event.values[1] <= 0) { // 左下
                        DoADisplayController.keyPressState(16);
                        DoADisplayController.keyPressState(19);
                        DoADisplayController.keyReleaseState(18);
                        DoADisplayController.keyReleaseState(17);
                    } else { // 右下
                        DoADisplayController.keyPressState(18);
                        DoADisplayController.keyPressState(19);
                        DoADisplayController.keyReleaseState(16);
                        DoADisplayController.keyReleaseState(17);
                    }
                } else {
                    if (event.values[1] > 0) { // 上
                        DoADisplayController.keyPressState(17);
                        DoADisplayController.keyReleaseState(16);
                        DoADisplayController.keyReleaseState(19);
                        DoADisplayController.keyReleaseState(18);
                    } else {// 下
                        DoADisplayController.keyPressState(19);
                        DoADisplayController.keyReleaseState(16);
                        DoADisplayController.keyReleaseState(17);
                        DoADisplayController.keyReleaseState(18);
                    }
                }
            } else if (horizontalAbs > mOrientationSensorAngle) {
                mSensorPress = true;
                if (event.values[2] > 0) { // 左
                    DoADisplayController.keyPressState(16);
                    DoADisplayController.keyReleaseState(19);
                    DoADisplayController.keyReleaseState(17);
                    DoADisplayController.keyReleaseState(18);
                } else { // 右
                    DoADisplayController.keyPressState(18);
                    DoADisplayController.keyReleaseState(19);
                    DoADisplayController.keyReleaseState(17);
                    DoADisplayController.keyReleaseState(16);
                }
            } else {
                // Back inside the threshold, all four keys are released once. mSensorPress stops
                // the releases from repeating on every event while the device stays level.
                if (mSensorPress) {
                    DoADisplayController.keyReleaseState(19);
                    DoADisplayController.keyReleaseState(17);
                    DoADisplayController.keyReleaseState(16);
                    DoADisplayController.keyReleaseState(18);
                }
                mSensorPress = false;
            }
        }
    }
}
