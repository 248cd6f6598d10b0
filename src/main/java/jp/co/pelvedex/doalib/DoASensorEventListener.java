/*
 * Turns orientation sensor readings into directional key states on DoADisplayController, so
 * tilting the device acts as a d-pad. Pitch (values[1]) and roll (values[2]) are compared in
 * absolute value with the threshold angle given at construction; a tilt past it presses the
 * matching up/down and left/right keys and releases the opposite ones, so a diagonal tilt presses
 * two keys. When both axes are back within the threshold, all four keys are released once, tracked
 * by mSensorPress.
 */
package jp.co.pelvedex.doalib;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.ixvano.ui.Display;

public class DoASensorEventListener implements SensorEventListener {
    /**
     * True while the last event pressed a key, so the release of all four keys on returning to
     * level happens once rather than on every level reading.
     */
    private boolean mSensorPress = false;
    /**
     * Threshold in degrees; a reading exactly equal to it counts as level.
     */
    private float mOrientationSensorAngle = 0;

    public DoASensorEventListener(DoAActivity doaActivity, float orientationSensorAngle) {
        mOrientationSensorAngle = orientationSensorAngle;
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // キーコード: 16=左, 17=上, 18=右, 19=下
    public void onSensorChanged(SensorEvent event) {
        // Events from any other sensor type are ignored.
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float verticalAbs = Math.abs(event.values[1]);
            float horizontalAbs = Math.abs(event.values[2]);
            // With threshold 20, pitch 30 and roll -25 enter here and reach the diagonal tests
            // below, where roll <= 0 with pitch > 0 presses RIGHT and UP.
            if (verticalAbs > mOrientationSensorAngle) {
                mSensorPress = true;
                if (horizontalAbs > mOrientationSensorAngle) {
                    // Positive roll maps to LEFT and positive pitch to UP; each case also releases
                    // the two opposite keys so a change of direction never leaves both of a pair
                    // pressed.
                    if (event.values[2] > 0 && event.values[1] > 0) { // 左上
                        DoADisplayController.keyPressState(Display.KEY_LEFT);
                        DoADisplayController.keyPressState(Display.KEY_UP);
                        DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
                        DoADisplayController.keyReleaseState(Display.KEY_DOWN);
                    } else if (event.values[2] <= 0 && event.values[1] > 0) { // 右上
                        DoADisplayController.keyPressState(Display.KEY_RIGHT);
                        DoADisplayController.keyPressState(Display.KEY_UP);
                        DoADisplayController.keyReleaseState(Display.KEY_LEFT);
                        DoADisplayController.keyReleaseState(Display.KEY_DOWN);
                    } else if (event.values[2] > 0 && event.values[1] <= 0) { // 左下
                        DoADisplayController.keyPressState(Display.KEY_LEFT);
                        DoADisplayController.keyPressState(Display.KEY_DOWN);
                        DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
                        DoADisplayController.keyReleaseState(Display.KEY_UP);
                    } else { // 右下
                        DoADisplayController.keyPressState(Display.KEY_RIGHT);
                        DoADisplayController.keyPressState(Display.KEY_DOWN);
                        DoADisplayController.keyReleaseState(Display.KEY_LEFT);
                        DoADisplayController.keyReleaseState(Display.KEY_UP);
                    }
                } else {
                    // Only pitch is past the threshold: one vertical key is pressed and the other
                    // three released, clearing any earlier horizontal press.
                    if (event.values[1] > 0) { // 上
                        DoADisplayController.keyPressState(Display.KEY_UP);
                        DoADisplayController.keyReleaseState(Display.KEY_LEFT);
                        DoADisplayController.keyReleaseState(Display.KEY_DOWN);
                        DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
                    } else {// 下
                        DoADisplayController.keyPressState(Display.KEY_DOWN);
                        DoADisplayController.keyReleaseState(Display.KEY_LEFT);
                        DoADisplayController.keyReleaseState(Display.KEY_UP);
                        DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
                    }
                }
            } else if (horizontalAbs > mOrientationSensorAngle) {
                mSensorPress = true;
                if (event.values[2] > 0) { // 左
                    DoADisplayController.keyPressState(Display.KEY_LEFT);
                    DoADisplayController.keyReleaseState(Display.KEY_DOWN);
                    DoADisplayController.keyReleaseState(Display.KEY_UP);
                    DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
                } else { // 右
                    DoADisplayController.keyPressState(Display.KEY_RIGHT);
                    DoADisplayController.keyReleaseState(Display.KEY_DOWN);
                    DoADisplayController.keyReleaseState(Display.KEY_UP);
                    DoADisplayController.keyReleaseState(Display.KEY_LEFT);
                }
            } else {
                // Releases are sent only on the first level reading after a press.
                if (mSensorPress) {
                    DoADisplayController.keyReleaseState(Display.KEY_DOWN);
                    DoADisplayController.keyReleaseState(Display.KEY_UP);
                    DoADisplayController.keyReleaseState(Display.KEY_LEFT);
                    DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
                }
                mSensorPress = false;
            }
        }
    }
}
