/*
 * Declares a 4x4 float matrix with construction, multiplication, inversion, identity, translate,
 * rotate, scale and look-at operations, but each one only logs a verbose "DoAStub" entry. No
 * method writes to m and neither constructor allocates it. As a result m stays null after
 * construction, and reading m[i] throws NullPointerException until a caller assigns an array.
 */
package com.ixvano.ui.ogl.math;

import android.util.Log;

public final class Matrix4f
{
    /**
     * Public backing array; nothing in this class creates or fills it.
     */
    public float[] m;
    
    public Matrix4f()
    {
    	Log.v("DoAStub", "Matrix4f.Matrix4f");
    }
    
    /**
     * The source matrix is not copied, so the new object is identical to one made by the
     * no-argument constructor.
     */
    public Matrix4f(Matrix4f m)
    {
    	Log.v("DoAStub", "Matrix4f.Matrix4f");
    }
    
    public void mul(Matrix4f m)
    {
    	Log.v("DoAStub", "Matrix4f.mul");
    }
    
    public void mul(Matrix4f m1, Matrix4f m2)
    {
    	Log.v("DoAStub", "Matrix4f.mul");
    }
    
    public void transform(Tuple4f tuple4f)
    {
    	Log.v("DoAStub", "Matrix4f.transform");
    }
    
    public void invert()
    {
    	Log.v("DoAStub", "Matrix4f.invert");
    }
    
    public void setIdentity()
    {
    	Log.v("DoAStub", "Matrix4f.setIdentity");
    }
    
    public void translate(float x, float y, float z)
    {
    	Log.v("DoAStub", "Matrix4f.translate");
    }
    
    public void rotate(float angle, float x, float y, float z)
    {
    	Log.v("DoAStub", "Matrix4f.rotate");
    }
    
    public void scale(float x, float y, float z)
    {
    	Log.v("DoAStub", "Matrix4f.scale");
    }
    
    public void lookAt(Point3f camera, Point3f focus, Vector3f up)
    {
    	Log.v("DoAStub", "Matrix4f.lookAt");
    }

}
