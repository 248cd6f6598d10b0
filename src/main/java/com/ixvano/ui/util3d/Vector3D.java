/*
 * A three-component vector with setters, component getters, addition, normalization, dot and cross
 * products. Each constructor and method only logs a verbose line tagged DoAStub. The class holds
 * no fields, so the getters and both dot forms return 0.0f regardless of earlier set, add or cross
 * calls.
 */
package com.ixvano.ui.util3d;

import android.util.Log;

public class Vector3D {
    public Vector3D() {
        Log.v("DoAStub", "Vector3D.Vector3D");
    }

    public Vector3D(Vector3D v) {
        Log.v("DoAStub", "Vector3D.Vector3D");
    }

    public Vector3D(float x, float y, float z) {
        Log.v("DoAStub", "Vector3D.Vector3D");
    }

    public void set(float x, float y, float z) {
        Log.v("DoAStub", "Vector3D.set");
    }

    public void set(Vector3D v) {
        Log.v("DoAStub", "Vector3D.set");
    }

    public void add(float x, float y, float z) {
        Log.v("DoAStub", "Vector3D.add");
    }

    public void add(Vector3D v) {
        Log.v("DoAStub", "Vector3D.add");
    }

    public void setX(float x) {
        Log.v("DoAStub", "Vector3D.setX");
    }

    public void setY(float y) {
        Log.v("DoAStub", "Vector3D.setY");
    }

    public void setZ(float z) {
        Log.v("DoAStub", "Vector3D.setZ");
    }

    /**
     * Returns 0.0f even after setX or the three-float constructor, since no component is kept.
     */
    public float getX() {
        Log.v("DoAStub", "Vector3D.getX");
        return 0.0f;
    }

    public float getY() {
        Log.v("DoAStub", "Vector3D.getY");
        return 0.0f;
    }

    public float getZ() {
        Log.v("DoAStub", "Vector3D.getZ");
        return 0.0f;
    }

    public void normalize() {
        Log.v("DoAStub", "Vector3D.normalize");
    }

    public float dot(Vector3D v) {
        Log.v("DoAStub", "Vector3D.dot");
        return 0.0f;
    }

    /**
     * The static form logs the same message as the instance dot, so the log does not show which
     * overload ran.
     */
    public static float dot(Vector3D v1, Vector3D v2) {
        Log.v("DoAStub", "Vector3D.dot");
        return 0.0f;
    }

    public void cross(Vector3D v) {
        Log.v("DoAStub", "Vector3D.cross");
    }

    public void cross(Vector3D u, Vector3D v) {
        Log.v("DoAStub", "Vector3D.cross");
    }
}
