/*
 * Base for bounding volumes that adds center, rotation and back-face hit settings on top of
 * AbstractShape. All six methods are final, so Box, Sphere and Cylinder inherit them unchanged.
 * Each method only logs its name and returns null, 0, false or nothing.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.util3d.Vector3D;

public abstract class AbstractBV extends AbstractShape implements BoundingVolume {
    public final void setCenter(Vector3D center) {
        Log.v("DoAStub", "AbstractBV.setCenter");
    }

    public final Vector3D getCenter(boolean isTrans) {
        Log.v("DoAStub", "AbstractBV.getCenter");
            return null;
    }

    public final void setRotate(int rotate) {
        Log.v("DoAStub", "AbstractBV.setRotate");
    }

    public final int getRotate() {
        Log.v("DoAStub", "AbstractBV.getRotate");
            return 0;
    }

    public final void setHittingFromBackFaceEnabled(boolean enable) {
        Log.v("DoAStub", "AbstractBV.setHittingFromBackFaceEnabled");
    }

    public final boolean isHittingFromBackFaceEnabled() {
        Log.v("DoAStub", "AbstractBV.isHittingFromBackFaceEnabled");
            return false;
    }
}
