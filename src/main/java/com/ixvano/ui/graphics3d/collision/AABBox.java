/*
 * Axis-aligned box bounding volume built on Box, which receives the size vector first; every
 * method here logs its own name under the DoAStub tag and then returns 0, null or nothing.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.graphics3d.Primitive;
import com.ixvano.ui.util3d.Transform;
import com.ixvano.ui.util3d.Vector3D;

public class AABBox extends Box implements AxisAlignedBV {
    public AABBox(Vector3D len) {
        super(len);
        Log.v("DoAStub", "AABBox.AABBox");
    }

    public float getEffectiveRadius(Vector3D vec) {
        Log.v("DoAStub", "AABBox.getEffectiveRadius");
            return 0.0F;
    }

    /**
     * Overloads Box.getSize() rather than overriding it, and returns null for either isTrans
     * value.
     */
    public Vector3D getSize(boolean isTrans) {
        Log.v("DoAStub", "AABBox.getSize");
            return null;
    }

    public void createMesh(int rgb, int mode, float v) {
        Log.v("DoAStub", "AABBox.createMesh");
    }

    public Primitive getMesh() {
        Log.v("DoAStub", "AABBox.getMesh");
            return null;
    }

    public Transform getMeshTransform(Transform meshTrans) {
        Log.v("DoAStub", "AABBox.getMeshTransform");
            return null;
    }
}
