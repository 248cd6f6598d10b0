/*
 * Each constructor implicitly calls Tuple4f(), so construction logs two entries and x, y, z and w
 * stay 0.
 */
package com.ixvano.ui.ogl.math;

import android.util.Log;

public final class Point4f extends Tuple4f
{
    public Point4f()
    {
    	Log.v("DoAStub", "Point4f.Point4f");
    }
    
    public Point4f(float x, float y, float z, float w)
    {
    	Log.v("DoAStub", "Point4f.Point4f");
    }

}
