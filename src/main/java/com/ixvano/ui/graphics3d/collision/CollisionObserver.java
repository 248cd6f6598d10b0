/*
 * Callback interface for hit and pick events, with three onHit overloads and one onPick.
 */
package com.ixvano.ui.graphics3d.collision;

import com.ixvano.ui.graphics3d.Figure;
import com.ixvano.ui.util3d.Vector3D;

public interface CollisionObserver {
    void onHit(Shape shape0, Shape shape1, boolean flag, Vector3D position);

    /**
     * The only callback here with a non-void result.
     */
    boolean onHit(Shape shape, int count, BoundingVolume[] volumes, int[] ids, boolean[] flags, Vector3D[] positions);

    void onHit(Shape shape, Sphere sphere, float value0, Vector3D position, float value1);

    void onPick(Ray ray, Figure fig, IntersectionAttribute[] attributes);
}
