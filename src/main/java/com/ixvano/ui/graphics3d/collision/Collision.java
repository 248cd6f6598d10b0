/*
 * Collision and picking queries between shapes, bounding-volume figures and rays. The static
 * getDistance and getIntersection methods need no instance, while isHit and isPicked are instance
 * methods that take a notify flag and pair with setObserver. Each method logs its name under
 * DoAStub and returns 0.0F, null or false, and no observer method is called here.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.graphics3d.Figure;
import com.ixvano.ui.util3d.Transform;
import com.ixvano.ui.util3d.Vector3D;

public class Collision {
    public Collision() {
        Log.v("DoAStub", "Collision.Collision");
    }

    /**
     * The observer is not stored, so later notify arguments lead to no callback.
     */
    public void setObserver(CollisionObserver co) {
        Log.v("DoAStub", "Collision.setObserver");
    }

    public static float getDistance(Point point, Shape shape) {
        Log.v("DoAStub", "Collision.getDistance");
            return 0.0F;
    }

    public static float getDistance(Line line0, Line line1) {
        Log.v("DoAStub", "Collision.getDistance");
            return 0.0F;
    }

    public static float getDistance(Sphere sphere0, Sphere sphere1) {
        Log.v("DoAStub", "Collision.getDistance");
            return 0.0F;
    }

    /**
     * Returns null for any ray and shape, so callers need a null check before using the point.
     */
    public static Vector3D getIntersection(Ray ray, Shape shape) {
        Log.v("DoAStub", "Collision.getIntersection");
            return null;
    }

    public boolean isHit(Shape shape0, Shape shape1, boolean notify) {
        Log.v("DoAStub", "Collision.isHit");
            return false;
    }

    public boolean isHit(Shape shape, BVFigure bvFig, boolean isAllHit, boolean notify) {
        Log.v("DoAStub", "Collision.isHit");
            return false;
    }

    public boolean isHit(BVFigure bvFig0, BVFigure bvFig1, boolean isAllHit0, boolean isAllHit1, boolean notify) {
        Log.v("DoAStub", "Collision.isHit");
            return false;
    }

    public boolean isHit(Shape shape, Sphere sphere, Vector3D pos, boolean notify) {
        Log.v("DoAStub", "Collision.isHit");
            return false;
    }

    public boolean isPicked(Ray ray, Figure fig, Transform trans, boolean isAllPicked, boolean notify) {
        Log.v("DoAStub", "Collision.isPicked");
            return false;
    }
}
