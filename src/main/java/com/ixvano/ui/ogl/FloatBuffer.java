/*
 * Extends DirectBuffer with positional bulk put and get of float arrays, optionally limited to an
 * offset and length within the array, plus two arithmetic operations, transform and madd, that
 * return a FloatBuffer.
 */
package com.ixvano.ui.ogl;

import com.ixvano.ui.ogl.math.Matrix4f;

public interface FloatBuffer  extends DirectBuffer
{
    void put(int position, float[] values);

    void put(int position, float[] values, int offset, int length);

    float[] get(int position, float[] values);

    float[] get(int position, float[] values, int offset, int length);

    FloatBuffer transform(FloatBuffer values, Matrix4f matrix, int offset, int length);
    
    FloatBuffer madd(FloatBuffer floatBuffer1, FloatBuffer floatBuffer2, float factor);

}
