/*
 * Adds two constructors to Tuple4f; both implicitly run Tuple4f(), so each logs twice and leaves
 * x, y, z and w at 0.
 */
package com.ixvano.ui.ogl.math;

import android.util.Log;

public final class Vector4f extends Tuple4f
{
    public Vector4f()
    {
    	Log.v("DoAStub", "Vector4f.Vector4f");
    }
    
    public Vector4f(float x, float y, float z, float w)
    {
    	Log.v("DoAStub", "Vector4f.Vector4f");
    }

}
