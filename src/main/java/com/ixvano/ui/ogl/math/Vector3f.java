/*
 * Extends Tuple3f with normalize, dot and cross, each of which only logs; constructors run
 * Tuple3f() implicitly, so each one logs twice.
 */
package com.ixvano.ui.ogl.math;

import android.util.Log;

public final class Vector3f extends Tuple3f
{
    public Vector3f()
    {
    	Log.v("DoAStub", "Vector3f.Vector3f");
    }
    
    public Vector3f(float x, float y, float z)
    {
    	Log.v("DoAStub", "Vector3f.Vector3f");
    }
    
    public void normalize()
    {
    	Log.v("DoAStub", "Vector3f.normalize");
    }
    
    /**
     * Returns 0.0f for any pair of vectors, even parallel ones.
     */
    public float dot(Vector3f vector3f)
    {
    	Log.v("DoAStub", "Vector3f.dot");
    	return 0.0f;
    }
    
    /**
     * Leaves this vector's fields as they were and stores no cross product.
     */
    public void cross(Vector3f vector3f1, Vector3f vector3f2)
    {
    	Log.v("DoAStub", "Vector3f.cross");
    }

}
