/*
 * Triangle shape made from three vertices, with a normal getter and its own back-face hit switch,
 * since it extends AbstractShape rather than AbstractBV. Each method logs its name under DoAStub
 * and returns null, false or nothing.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.util3d.Vector3D;

public class Triangle extends AbstractShape {
    public Triangle(Vector3D v0, Vector3D v1, Vector3D v2) {
        Log.v("DoAStub", "Triangle.Triangle");
    }

    public void set(Vector3D v0, Vector3D v1, Vector3D v2) {
        Log.v("DoAStub", "Triangle.set");
    }

    /**
     * Returns null rather than an array, so indexing the result throws NullPointerException.
     */
    public Vector3D[] getVertices(boolean isTrans) {
        Log.v("DoAStub", "Triangle.getVertices");
            return null;
    }

    public Vector3D getNormal(boolean isTrans) {
        Log.v("DoAStub", "Triangle.getNormal");
            return null;
    }

    public void createMesh(int rgb, int mode, float v) {
        Log.v("DoAStub", "Triangle.createMesh");
    }

    public void setHittingFromBackFaceEnabled(boolean enable) {
        Log.v("DoAStub", "Triangle.setHittingFromBackFaceEnabled");
    }

    public boolean isHittingFromBackFaceEnabled() {
        Log.v("DoAStub", "Triangle.isHittingFromBackFaceEnabled");
            return false;
    }
}
