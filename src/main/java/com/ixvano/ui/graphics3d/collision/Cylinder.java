/*
 * Cylinder bounding volume described by a radius and a height. Each method logs its name under
 * DoAStub and returns 0.0F or nothing, so the values given to the constructor or to set are not
 * read back.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.util3d.Vector3D;

public class Cylinder extends AbstractBV {
    public Cylinder(float radius, float height) {
        Log.v("DoAStub", "Cylinder.Cylinder");
    }

    public void set(float radius, float height) {
        Log.v("DoAStub", "Cylinder.set");
    }

    public float getRadius() {
        Log.v("DoAStub", "Cylinder.getRadius");
            return 0.0F;
    }

    public float getHeight() {
        Log.v("DoAStub", "Cylinder.getHeight");
            return 0.0F;
    }

    public void createMesh(int rgb, int mode, float v) {
        Log.v("DoAStub", "Cylinder.createMesh");
    }

    public float getEffectiveRadius(Vector3D vec) {
        Log.v("DoAStub", "Cylinder.getEffectiveRadius");
            return 0.0F;
    }
}
