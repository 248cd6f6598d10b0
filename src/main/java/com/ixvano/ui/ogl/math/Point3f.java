/*
 * Each constructor implicitly calls Tuple3f(), so construction logs two entries and x, y and z
 * stay 0.
 */
package com.ixvano.ui.ogl.math;

import android.util.Log;

public final class Point3f extends Tuple3f
{
    public Point3f()
    {
    	Log.v("DoAStub", "Point3f.Point3f");
    }
    
    public Point3f(float x, float y, float z)
    {
    	Log.v("DoAStub", "Point3f.Point3f");
    }

}
