/*
 * Line segment shape between a start point and an end point. The constructor and set only log
 * their name, and both position getters return null whether isTrans is true or false.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.util3d.Vector3D;

public class Line extends AbstractShape {
    public Line(Vector3D start, Vector3D end) {
        Log.v("DoAStub", "Line.Line");
    }

    public void set(Vector3D start, Vector3D end) {
        Log.v("DoAStub", "Line.set");
    }

    public Vector3D getStartPosition(boolean isTrans) {
        Log.v("DoAStub", "Line.getStartPosition");
            return null;
    }

    public Vector3D getEndPosition(boolean isTrans) {
        Log.v("DoAStub", "Line.getEndPosition");
            return null;
    }

    public void createMesh(int rgb, int mode, float v) {
        Log.v("DoAStub", "Line.createMesh");
    }
}
