/*
 * A Line built from start and end vectors; the constructor passes both to Line, then writes a
 * verbose DoAStub log line.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.util3d.Vector3D;

public class Ray extends Line {
    public Ray(Vector3D start, Vector3D end) {
        super(start, end);
        Log.v("DoAStub", "Ray.Ray");
    }
}
