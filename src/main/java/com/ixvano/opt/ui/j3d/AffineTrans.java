/*
 * The twelve public int fields name the cells of a 3-by-4 matrix, but no constructor or method
 * reads or writes them. Each member only logs its own name under tag DoAStub. The fields therefore
 * stay at 0 unless callers assign them directly, and setIdentity, mul, the rotations, lookAt and
 * transform leave every object unchanged.
 */
package com.ixvano.opt.ui.j3d;

import android.util.Log;

public class AffineTrans {
	/**
	 * All twelve fields start at 0 and change only by direct assignment from outside.
	 */
	public int m00;
	public int m01;
	public int m02;
	public int m03;
	public int m10;
	public int m11;
	public int m12;
	public int m13;
	public int m20;
	public int m21;
	public int m22;
	public int m23;
	
	public AffineTrans()
	{
		Log.v("DoAStub", "AffineTrans.AffineTrans");
	}
	
	/**
	 * The parameters shadow the fields of the same names and are not stored, so every field of the
	 * new object is 0.
	 */
	public AffineTrans(int m00, int m01, int m02, int m03, int m10, int m11, int m12, int m13, int m20, int m21, int m22, int m23)
	{
		Log.v("DoAStub", "AffineTrans.AffineTrans");
	}
	
	public void setElement(int row, int column, int val)
	{
		Log.v("DoAStub", "AffineTrans.setElement");
	}
	
	public void setElement(int m00, int m01, int m02, int m03, int m10, int m11, int m12, int m13, int m20, int m21, int m22, int m23)
	{
		Log.v("DoAStub", "AffineTrans.setElement");		
	}
	
	public void setRow(int row, int val0, int val1, int val2, int val3)
	{
		Log.v("DoAStub", "AffineTrans.setRow");		
	}
	
	public void setColumn(int column, int val0, int val1, int val2)
	{
		Log.v("DoAStub", "AffineTrans.setColumn");		
	}
	
	public void setIdentity()
	{
		Log.v("DoAStub", "AffineTrans.setIdentity");		
	}
	
	public void mul(AffineTrans a)
	{
		Log.v("DoAStub", "AffineTrans.mul");				
	}

	public void mul(AffineTrans a, AffineTrans b)
	{
		Log.v("DoAStub", "AffineTrans.mul");						
	}
	
	public void setRotateX(int angle)
	{
		Log.v("DoAStub", "AffineTrans.setRotateX");									
	}
	
	public void setRotateY(int angle)
	{
		Log.v("DoAStub", "AffineTrans.setRotateY");											
	}
	
	public void setRotateZ(int angle)
	{
		Log.v("DoAStub", "AffineTrans.setRotateZ");											
	}
	
	public void setRotateV(Vector3D vec, int angle)
	{
		Log.v("DoAStub", "AffineTrans.setRotateV");											
	}

	public void lookAt(Vector3D from, Vector3D at, Vector3D up)
	{
		Log.v("DoAStub", "AffineTrans.lookAt");											
	}
	
	/**
	 * The target vector is left as it was, so a caller reading it afterwards sees its earlier
	 * values.
	 */
	public void transform(Vector3D from, Vector3D to)
	{
		Log.v("DoAStub", "AffineTrans.transform");											
	}
}
