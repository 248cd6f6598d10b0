/*
 * Holds public x, y and z floats that start at 0. Neither constructor stores its arguments, and
 * add leaves the fields unchanged and only logs.
 */
package com.ixvano.ui.ogl.math;

import android.util.Log;

public abstract class Tuple3f
{
    public float x;
    
    public float y;
    
    public float z;
    
    public Tuple3f()
    {
    	Log.v("DoAStub", "Tuple3f.Tuple3f");
    }
    
    public Tuple3f(float x, float y, float z)
    {
    	Log.v("DoAStub", "Tuple3f.Tuple3f");
    }
    
    public void add(Tuple3f t1)
    {
    	Log.v("DoAStub", "Tuple3f.add");
    }

}
