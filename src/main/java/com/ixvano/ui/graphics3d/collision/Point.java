/*
 * Single-point shape placed by one vector. Each method logs its name under DoAStub, and
 * getPosition returns null for either isTrans value.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.util3d.Vector3D;

public class Point extends AbstractShape {
    public Point(Vector3D pos) {
        Log.v("DoAStub", "Point.Point");
    }

    public void set(Vector3D pos) {
        Log.v("DoAStub", "Point.set");
    }

    public Vector3D getPosition(boolean isTrans) {
        Log.v("DoAStub", "Point.getPosition");
            return null;
    }

    public void createMesh(int rgb, int mode, float v) {
        Log.v("DoAStub", "Point.createMesh");
    }
}
