/*
 * Every constructor and method here only writes a verbose log entry tagged "DoAStub" that names
 * the class and method. None of them stores its arguments, so setTransform and the view setters do
 * not affect later calls.
 */
package com.ixvano.ui.graphics3d.collision;

import android.util.Log;

import com.ixvano.ui.util3d.Transform;

public class ViewVolume
{
    public ViewVolume()
    {
        Log.v("DoAStub", "ViewVolume.ViewVolume");
    }
    
    public void setParallelView(int width, int height)
    {
        Log.v("DoAStub", "ViewVolume.setParallelView");
    }
    
    public void setPerspectiveView(float near, float far, int width, int height)
    {
        Log.v("DoAStub", "ViewVolume.setPerspectiveView");
    }
    
    public void setPerspectiveView(float near, float far, float angle)
    {
        Log.v("DoAStub", "ViewVolume.setPerspectiveView");
    }
    
    /**
     * Returns false for any bounding volume, including null, so every visibility test reports the
     * volume as not viewable.
     */
    public boolean isViewable(BoundingVolume boundingVolume)
    {
        Log.v("DoAStub", "ViewVolume.isViewable");
        return false;
    }
    
    /**
     * Like the other overload, it ignores its argument and returns false.
     */
    public boolean isViewable(BVFigure bvFigure)
    {
        Log.v("DoAStub", "ViewVolume.isViewable");
        return false;
    }
    
    public void setTransform(Transform transform)
    {
        Log.v("DoAStub", "ViewVolume.setTransform");
    }
}
