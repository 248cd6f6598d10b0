/*
 * Axis-aligned capsule bounding volume that hands radius and height to Capsule's constructor
 * before logging. Each method here writes one verbose DoAStub log line naming itself and returns
 * 0.0F, null or nothing, whatever its arguments.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.graphics3d.Primitive;
import com.ixvano.ui.util3d.Transform;
import com.ixvano.ui.util3d.Vector3D;

public class AABCapsule extends Capsule implements AxisAlignedBV {
    public AABCapsule(float radius, float height) {
        super(radius, height);
        Log.v("DoAStub", "AABCapsule.AABCapsule");
    }

    public float getEffectiveRadius(Vector3D vec) {
        Log.v("DoAStub", "AABCapsule.getEffectiveRadius");
            return 0.0F;
    }

    /**
     * Returns 0.0F for both isTrans values, not the radius given to the constructor; getHeight
     * below behaves the same way.
     */
    public float getRadius(boolean isTrans) {
        Log.v("DoAStub", "AABCapsule.getRadius");
            return 0.0F;
    }

    public float getHeight(boolean isTrans) {
        Log.v("DoAStub", "AABCapsule.getHeight");
            return 0.0F;
    }

    public void createMesh(int rgb, int mode, float v) {
        Log.v("DoAStub", "AABCapsule.createMesh");
    }

    public Primitive getMesh() {
        Log.v("DoAStub", "AABCapsule.getMesh");
            return null;
    }

    public Transform getMeshTransform(Transform meshTrans) {
        Log.v("DoAStub", "AABCapsule.getMeshTransform");
            return null;
    }
}
