/*
 * Sphere bounding volume given by a radius. Construction and set keep nothing, so getRadius and
 * getEffectiveRadius both return 0.0F whatever radius or vector was passed.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.util3d.Vector3D;

public class Sphere extends AbstractBV {
    public Sphere(float radius) {
        Log.v("DoAStub", "Sphere.Sphere");
    }

    public void set(float radius) {
        Log.v("DoAStub", "Sphere.set");
    }

    public float getRadius() {
        Log.v("DoAStub", "Sphere.getRadius");
            return 0.0F;
    }

    public void createMesh(int rgb, int mode, float v) {
        Log.v("DoAStub", "Sphere.createMesh");
    }

    public float getEffectiveRadius(Vector3D vec) {
        Log.v("DoAStub", "Sphere.getEffectiveRadius");
            return 0.0F;
    }
}
