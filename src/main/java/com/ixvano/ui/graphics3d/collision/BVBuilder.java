/*
 * Static factory methods that build bounding volumes from a Figure, either for the whole figure or
 * for one bone. Each method logs its name and returns null, so callers must handle a null result.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.graphics3d.Figure;

public class BVBuilder {
    public static BVFigure createBVFigure(Figure fig) {
        Log.v("DoAStub", "BVBuilder.createBVFigure");
            return null;
    }

    public static BVFigure createBVFigure(Figure fig, int shapeType, float fit) {
        Log.v("DoAStub", "BVBuilder.createBVFigure");
            return null;
    }

    /**
     * Returns null for every boneId, pattern, shapeType, fit and rotate.
     */
    public static BoundingVolume createBoneBV(Figure fig, int boneId, int pattern, int shapeType, float fit, int rotate) {
        Log.v("DoAStub", "BVBuilder.createBoneBV");
            return null;
    }

    public static BoundingVolume createBV(Figure fig, int pattern, int shapeType, float fit) {
        Log.v("DoAStub", "BVBuilder.createBV");
            return null;
    }
}
