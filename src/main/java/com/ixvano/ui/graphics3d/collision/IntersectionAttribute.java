/*
 * Plain record of pick details; it has no constructor, so its fields start at 0 or null.
 */
package com.ixvano.ui.graphics3d.collision;

import com.ixvano.ui.util3d.Vector3D;

public class IntersectionAttribute {
    public float distance;
    public Vector3D normal;
    public int colorRGBA;
    public float[] textureUV;
    public int blendMode;
}
