/*
 * Each static function logs a verbose "DoAStub" entry naming itself and returns 0.0f whatever its
 * argument. For example, sin and cos both give 0 for any angle, and sqrt(4f) gives 0 rather than
 * 2.
 */
package com.ixvano.ui.ogl.math;

import android.util.Log;

public final class FloatMath
{
    public static float sin(float value)
    {
    	Log.v("DoAStub", "FloatMath.sin");
    	return 0.0f;
    }
    
    public static float cos(float value)
    {
    	Log.v("DoAStub", "FloatMath.cos");
    	return 0.0f;
    }
    
    public static float tan(float value)
    {
    	Log.v("DoAStub", "FloatMath.tan");
    	return 0.0f;
    }
    
    public static float sqrt(float value)
    {
    	Log.v("DoAStub", "FloatMath.sqrt");
    	return 0.0f;
    }
    
    public static float atan(float value)
    {
    	Log.v("DoAStub", "FloatMath.atan");
    	return 0.0f;
    }
    
    /**
     * Takes y first, in the same order as Math.atan2; both arguments are ignored.
     */
    public static float atan2(float y, float x)
    {
    	Log.v("DoAStub", "FloatMath.atan2");
    	return 0.0f;
    }

}
