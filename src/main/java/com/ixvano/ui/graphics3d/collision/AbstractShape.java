/*
 * Common base for collision shapes that implements Shape with mesh, transform, scale and attribute
 * accessors. Subclasses cannot override the final methods, but they can override getMesh,
 * getMeshTransform, getTransform and getScale; AABBox and AABCapsule override the two mesh
 * methods. Every method here just logs its name under DoAStub.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.graphics3d.Primitive;
import com.ixvano.ui.util3d.Transform;

public abstract class AbstractShape implements Shape {
    public final int getShapeType() {
        Log.v("DoAStub", "AbstractShape.getShapeType");
            return 0;
    }

    public Primitive getMesh() {
        Log.v("DoAStub", "AbstractShape.getMesh");
            return null;
    }

    public Transform getMeshTransform(Transform meshTrans) {
        Log.v("DoAStub", "AbstractShape.getMeshTransform");
            return null;
    }

    public final void deleteMesh() {
        Log.v("DoAStub", "AbstractShape.deleteMesh");
    }

    public final void setTransform(Transform trans) {
        Log.v("DoAStub", "AbstractShape.setTransform");
    }

    /**
     * Returns null for any transType and does not use the trans argument.
     */
    public Transform getTransform(int transType, Transform trans) {
        Log.v("DoAStub", "AbstractShape.getTransform");
            return null;
    }

    public float getScale() {
        Log.v("DoAStub", "AbstractShape.getScale");
            return 0.0F;
    }

    public final void setAttribute(Object attribute) {
        Log.v("DoAStub", "AbstractShape.setAttribute");
    }

    public final Object getAttribute() {
        Log.v("DoAStub", "AbstractShape.getAttribute");
            return null;
    }
}
