/*
 * Every member logs its own name under tag DoAStub and does nothing else. x, y and z start at 0
 * and change only by direct assignment, so normalize and both cross methods leave them as they
 * are.
 */
package com.ixvano.opt.ui.j3d;

import android.util.Log;

public class Vector3D {
	public int x;
	public int y;
	public int z;

	public Vector3D()
	{
		Log.v("DoAStub", "Vector3D.Vector3D");		
	}

	/**
	 * The three values are not assigned to x, y and z, which stay 0.
	 */
	public Vector3D(int xValue, int yValue, int zValue)
	{
		Log.v("DoAStub", "Vector3D.Vector3D");		
	}
	
	public void normalize()
	{
		Log.v("DoAStub", "Vector3D.normalize");				
	}
	
	public int dot(Vector3D vec)
	{
		Log.v("DoAStub", "Vector3D.dot");				
		return 0;
	}
	
	public static int dot(Vector3D vec0, Vector3D vec1)
	{
		Log.v("DoAStub", "Vector3D.dot");				
		return 0;		
	}
	
	public void cross(Vector3D vec)
	{
		Log.v("DoAStub", "Vector3D.cross");				
	}

	public void cross(Vector3D vec0, Vector3D vec1)
	{
		Log.v("DoAStub", "Vector3D.cross");				
	}
}
