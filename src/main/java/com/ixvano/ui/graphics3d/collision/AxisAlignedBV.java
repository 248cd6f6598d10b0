/*
 * Marker subtype of BoundingVolume with no members, implemented by AABBox and AABCapsule.
 */
package com.ixvano.ui.graphics3d.collision;

public interface AxisAlignedBV extends BoundingVolume {
}
