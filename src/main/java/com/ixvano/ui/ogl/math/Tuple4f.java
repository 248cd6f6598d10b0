/*
 * Holds public x, y, z and w floats that default to 0. The four-argument constructor discards its
 * values, and add and mul only log a "DoAStub" entry without changing any field.
 */
package com.ixvano.ui.ogl.math;

import android.util.Log;

public abstract class Tuple4f
{
    public float x;
    
    public float y;
    
    public float z;
    
    public float w;
    
    public Tuple4f()
    {
    	Log.v("DoAStub", "Tuple4f.Tuple4f");
    }
    
    public Tuple4f(float x, float y, float z, float w)
    {
    	Log.v("DoAStub", "Tuple4f.Tuple4f");
    }
    
    public void add(Tuple4f t1)
    {
    	Log.v("DoAStub", "Tuple4f.add");
    }
    
    public void mul(Matrix4f matr)
    {
    	Log.v("DoAStub", "Tuple4f.mul");
    }

}
