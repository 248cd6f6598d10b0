/*
 * Box bounding volume sized by a vector. The constructor and set keep nothing, so after any call
 * getSize returns null and getEffectiveRadius returns 0.0F.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.util3d.Vector3D;

public class Box extends AbstractBV {
    public Box(Vector3D len) {
        Log.v("DoAStub", "Box.Box");
    }

    public void set(Vector3D len) {
        Log.v("DoAStub", "Box.set");
    }

    public Vector3D getSize() {
        Log.v("DoAStub", "Box.getSize");
            return null;
    }

    public void createMesh(int rgb, int mode, float v) {
        Log.v("DoAStub", "Box.createMesh");
    }

    public float getEffectiveRadius(Vector3D vec) {
        Log.v("DoAStub", "Box.getEffectiveRadius");
            return 0.0F;
    }
}
