/*
 * Implements SoundPosition and Audio3DLocalization for a sound placed by Cartesian coordinates
 * relative to a CartesianListener, with a per-instance or default coordinate factor. Every method
 * only logs a verbose "DoAStub" entry and drops the listener, factor, position and velocity passed
 * in. Consequently getListener, getPosition and getVelocity return null, and getCoordinateFactor
 * returns 0.0f.
 */
package com.ixvano.ui.sound3d;

import android.util.Log;

import com.ixvano.ui.Audio3DLocalization;
import com.ixvano.ui.util3d.Vector3D;

public class CartesianPosition implements SoundPosition, Audio3DLocalization
{
    /**
     * The listener argument is not kept, so getListener still returns null afterwards.
     */
    public CartesianPosition(CartesianListener cartesianListener)
    {
        Log.v("DoAStub", "CartesianPosition.CartesianPosition");
    }
    
    public CartesianPosition(CartesianListener cartesianListener, float coordinateFactor)
    {
        Log.v("DoAStub", "CartesianPosition.CartesianPosition");
    }
    
    public CartesianListener getListener()
    {
        Log.v("DoAStub", "CartesianPosition.getListener");
        return null;
    }
    
    /**
     * Although static, it writes no static field, so later instances still report a factor of
     * 0.0f.
     */
    public static void setDefaultCoordinateFactor(float coordinateFactor)
    {
        Log.v("DoAStub", "CartesianPosition.setDefaultCoordinateFactor");
    }
    
    public float getCoordinateFactor()
    {
        Log.v("DoAStub", "CartesianPosition.getCoordinateFactor");
        return 0.0f;
    }
    
    /**
     * Discards the vector, so setPosition(v) followed by getPosition() yields null rather than v.
     */
    public void setPosition(Vector3D position)
    {
        Log.v("DoAStub", "CartesianPosition.setPosition");
    }
    
    public Vector3D getPosition()
    {
        Log.v("DoAStub", "CartesianPosition.getPosition");
        return null;
    }
    
    public void setVelocity(Vector3D velocity)
    {
        Log.v("DoAStub", "CartesianPosition.setVelocity");
    }
    
    public Vector3D getVelocity()
    {
        Log.v("DoAStub", "CartesianPosition.getVelocity");
        return null;
    }

}
