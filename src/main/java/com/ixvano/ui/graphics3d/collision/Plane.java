/*
 * Plane shape defined either by a point and a normal or by three points, each form having a
 * constructor and a matching set overload. It has its own back-face hit switch, separate from
 * AbstractBV's, because Plane extends AbstractShape directly. Every method only logs its name, and
 * the getters return null or false.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.util3d.Vector3D;

public class Plane extends AbstractShape {
    public Plane(Vector3D pos, Vector3D nor) {
        Log.v("DoAStub", "Plane.Plane");
    }

    public Plane(Vector3D v0, Vector3D v1, Vector3D v2) {
        Log.v("DoAStub", "Plane.Plane");
    }

    public void set(Vector3D pos, Vector3D nor) {
        Log.v("DoAStub", "Plane.set");
    }

    public void set(Vector3D v0, Vector3D v1, Vector3D v2) {
        Log.v("DoAStub", "Plane.set");
    }

    public Vector3D getPosition(boolean isTrans) {
        Log.v("DoAStub", "Plane.getPosition");
            return null;
    }

    public Vector3D getNormal(boolean isTrans) {
        Log.v("DoAStub", "Plane.getNormal");
            return null;
    }

    public void createMesh(int rgb, int mode, float v) {
        Log.v("DoAStub", "Plane.createMesh");
    }

    public void setHittingFromBackFaceEnabled(boolean enable) {
        Log.v("DoAStub", "Plane.setHittingFromBackFaceEnabled");
    }

    public boolean isHittingFromBackFaceEnabled() {
        Log.v("DoAStub", "Plane.isHittingFromBackFaceEnabled");
            return false;
    }
}
