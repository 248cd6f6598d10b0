/*
 * A mutable 3D transform with copy, matrix access, invert, multiply, scale, rotate, translate,
 * lookAt and vector transform operations. Each constructor and method only writes a verbose log
 * line tagged DoAStub. The class has no fields, so nothing set, multiplied or rotated is seen by
 * later calls, and get(int) yields 0.0f for every index.
 */
package com.ixvano.ui.util3d;

import android.util.Log;

public class Transform {
    public Transform() {
        Log.v("DoAStub", "Transform.Transform");
    }

    /**
     * Logs the same message as the no-argument constructor, so the log cannot tell the two apart.
     */
    public Transform(Transform transform) {
        Log.v("DoAStub", "Transform.Transform");
    }

    public void setIdentity() {
        Log.v("DoAStub", "Transform.setIdentity");
    }

    public void set(Transform transform) {
        Log.v("DoAStub", "Transform.set");
    }

    public void set(float[] matrix) {
        Log.v("DoAStub", "Transform.set");
    }

    /**
     * The caller's array is not written, so it keeps whatever values it held before the call.
     */
    public void get(float[] matrix) {
        Log.v("DoAStub", "Transform.get");
    }

    public void set(int index, float value) {
        Log.v("DoAStub", "Transform.set");
    }

    public float get(int index) {
        Log.v("DoAStub", "Transform.get");
        return 0.0f;
    }

    public void invert() {
        Log.v("DoAStub", "Transform.invert");
    }

    public void transpose() {
        Log.v("DoAStub", "Transform.transpose");
    }

    public void multiply(Transform transform) {
        Log.v("DoAStub", "Transform.multiply");
    }

    public void scale(float x, float y, float z) {
        Log.v("DoAStub", "Transform.scale");
    }

    public void scale(Vector3D v) {
        Log.v("DoAStub", "Transform.scale");
    }

    public void rotate(float x, float y, float z, float angle) {
        Log.v("DoAStub", "Transform.rotate");
    }

    public void rotate(Vector3D v, float angle) {
        Log.v("DoAStub", "Transform.rotate");
    }

    public void rotateQuat(float x, float y, float z, float w) {
        Log.v("DoAStub", "Transform.rotateQuat");
    }

    public void rotateQuat(Vector3D v, float w) {
        Log.v("DoAStub", "Transform.rotateQuat");
    }

    public void translate(float x, float y, float z) {
        Log.v("DoAStub", "Transform.translate");
    }

    public void translate(Vector3D v) {
        Log.v("DoAStub", "Transform.translate");
    }

    public void lookAt(Vector3D position, Vector3D look, Vector3D up) {
        Log.v("DoAStub", "Transform.lookAt");
    }

    /**
     * result is not written, so callers that read it afterward see its prior contents.
     */
    public void transVector(Vector3D v, Vector3D result) {
        Log.v("DoAStub", "Transform.transVector");
    }
}
