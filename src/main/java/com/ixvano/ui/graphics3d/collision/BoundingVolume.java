/*
 * An empty interface extending Shape, adding no methods of its own.
 */
package com.ixvano.ui.graphics3d.collision;

public interface BoundingVolume extends Shape {
}
