/*
 * Per-figure holder of bounding volumes, with a transform, an animation action and frame, and
 * optional per-bone volumes and hit flags. Each method only logs its name under DoAStub. The
 * setters keep nothing, so the getters return null, 0 or false regardless of earlier calls.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.graphics3d.ActionTable;
import com.ixvano.ui.util3d.Transform;

public class BVFigure {
    /**
     * Two negative id constants; no method in this class reads them.
     */
    public static final int ID_WHOLE_FIGURE = -1;
    public static final int ID_NOT_FIGURE = -2;

    public void setTransform(Transform trans) {
        Log.v("DoAStub", "BVFigure.setTransform");
    }

    public Transform getTransform(Transform trans) {
        Log.v("DoAStub", "BVFigure.getTransform");
            return null;
    }

    public void setAction(ActionTable act, int index) {
        Log.v("DoAStub", "BVFigure.setAction");
    }

    public void setTime(int frame) {
        Log.v("DoAStub", "BVFigure.setTime");
    }

    /**
     * Returns 0, so a loop from zero to getNumBones() runs no iterations.
     */
    public int getNumBones() {
        Log.v("DoAStub", "BVFigure.getNumBones");
            return 0;
    }

    public void setBV(BoundingVolume bv) {
        Log.v("DoAStub", "BVFigure.setBV");
    }

    public void setBV(BoundingVolume bv, int boneId) {
        Log.v("DoAStub", "BVFigure.setBV");
    }

    public BoundingVolume getBV() {
        Log.v("DoAStub", "BVFigure.getBV");
            return null;
    }

    /**
     * Returns null for any boneId, including the two constants above.
     */
    public BoundingVolume getBV(int boneId) {
        Log.v("DoAStub", "BVFigure.getBV");
            return null;
    }

    public void calculateBV(int shapeType, float fit) {
        Log.v("DoAStub", "BVFigure.calculateBV");
    }

    public void setHittingEnabled(int boneId, boolean enable) {
        Log.v("DoAStub", "BVFigure.setHittingEnabled");
    }

    public boolean isHittingEnabled(int boneId) {
        Log.v("DoAStub", "BVFigure.isHittingEnabled");
            return false;
    }
}
