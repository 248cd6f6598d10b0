/*
 * Accepts a look-at orientation, a Transform and a velocity, but each call only writes a verbose
 * "DoAStub" log entry. Nothing is stored, so getVelocity returns null even right after setVelocity
 * with a non-null vector.
 */
package com.ixvano.ui.sound3d;

import android.util.Log;

import com.ixvano.ui.util3d.Transform;
import com.ixvano.ui.util3d.Vector3D;

public class CartesianListener
{
    public CartesianListener()
    {
        Log.v("DoAStub", "CartesianListener.CartesianListener");
    }
    
    /**
     * None of the three vectors is read, so null arguments raise no exception here.
     */
    public void setLookAt(Vector3D lookLocation, Vector3D at, Vector3D up)
    {
        Log.v("DoAStub", "CartesianListener.setLookAt");
    }
    
    public void setTransform(Transform transform)
    {
        Log.v("DoAStub", "CartesianListener.setTransform");
    }
    
    public void setVelocity(Vector3D velocity)
    {
        Log.v("DoAStub", "CartesianListener.setVelocity");
    }
    
    public Vector3D getVelocity()
    {
        Log.v("DoAStub", "CartesianListener.getVelocity");
        return null;
    }
}
