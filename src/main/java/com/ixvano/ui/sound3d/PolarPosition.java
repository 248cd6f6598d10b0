/*
 * Implements SoundPosition and Audio3DLocalization for a sound placed by distance, direction and
 * elevation, plus Cartesian position and velocity setters. Each constructor and setter only logs a
 * verbose "DoAStub" entry, and each getter logs and returns 0.0f or null. A set followed by a get
 * therefore never round-trips: setDistance(5f) then getDistance() yields 0.0f.
 */
package com.ixvano.ui.sound3d;

import android.util.Log;

import com.ixvano.ui.Audio3DLocalization;
import com.ixvano.ui.util3d.Vector3D;

public class PolarPosition implements SoundPosition, Audio3DLocalization
{
    public PolarPosition()
    {
        Log.v("DoAStub", "PolarPosition.PolarPosition");
    }
    
    /**
     * The coordinateFactor argument is ignored, so getCoordinateFactor still returns 0.0f.
     */
    public PolarPosition(float coordinateFactor)
    {
        Log.v("DoAStub", "PolarPosition.PolarPosition");
    }
    
    /**
     * No static state is written, so the value passed has no effect on any instance.
     */
    public static void setDefaultCoordinateFactor(float coordinateFactor)
    {
        Log.v("DoAStub", "PolarPosition.setDefaultCoordinateFactor");
    }
    
    public float getCoordinateFactor()
    {
        Log.v("DoAStub", "PolarPosition.getCoordinateFactor");
        return 0.0f;
    }
    
    public void setDistance(float distance)
    {
        Log.v("DoAStub", "PolarPosition.setDistance");
    }
    
    public float getDistance()
    {
        Log.v("DoAStub", "PolarPosition.getDistance");
        return 0.0f;
    }
    
    /**
     * The direction is discarded, so no unit or range is enforced, and getDirection keeps
     * returning 0.0f.
     */
    public void setDirection(float direction)
    {
        Log.v("DoAStub", "PolarPosition.setDirection");
    }
    
    public float getDirection()
    {
        Log.v("DoAStub", "PolarPosition.getDirection");
        return 0.0f;
    }
    
    public void setElevation(float elevation)
    {
        Log.v("DoAStub", "PolarPosition.setElevation");
    }
    
    public float getElevation()
    {
        Log.v("DoAStub", "PolarPosition.getElevation");
        return 0.0f;
    }
    
    /**
     * Accepts a Cartesian vector but updates none of distance, direction or elevation, so their
     * getters keep returning 0.0f.
     */
    public void setPosition(Vector3D position)
    {
        Log.v("DoAStub", "PolarPosition.setPosition");
    }
    
    public void setVelocity(Vector3D velocity)
    {
        Log.v("DoAStub", "PolarPosition.setVelocity");
    }
    
    public Vector3D getVelocity()
    {
        Log.v("DoAStub", "PolarPosition.getVelocity");
        return null;
    }
}
