/*
 * Constructor arguments are ignored. Each instance holds only two int arrays, made once in the
 * constructor: 20 entries for vertices and 10 for colors. Every method logs its name under tag
 * DoAStub. getType, getParam and size return 0, and the normal, texture-coordinate and
 * point-sprite getters return null.
 */
package com.ixvano.opt.ui.j3d;

import android.util.Log;

/*******************************************************************************
 * stub
 *******************************************************************************/
public class PrimitiveArray {

	private int[] mcvtiVertexArray;
	private int[] mcvtiColorArray;
	
	public PrimitiveArray(int type, int param, int count)
	{
		Log.v("DoAStub", "PrimitiveArray.PrimitiveArray");		
		mcvtiVertexArray = new int[20];
		mcvtiColorArray = new int[10];
	}

	public int getType()
	{
		Log.v("DoAStub", "PrimitiveArray.getType");		
		return 0;
	}

	public int getParam()
	{
		Log.v("DoAStub", "PrimitiveArray.getParam");
		return 0;		
	}

	public int size()
	{
		Log.v("DoAStub", "PrimitiveArray.size");
		return 0;		
	}

	/**
	 * Returns the field itself, not a copy, so writes by the caller are seen by later calls on the
	 * same object; the color getter behaves the same way.
	 */
	public int[] getVertexArray()
	{
		Log.v("DoAStub", "PrimitiveArray.getVertexArray");
		return mcvtiVertexArray;
	}

	public int[] getNormalArray()
	{
		Log.v("DoAStub", "PrimitiveArray.getNormalArray");
		return null;		
	}

	public int[] getColorArray()
	{
		Log.v("DoAStub", "PrimitiveArray.getColorArray");
		return mcvtiColorArray;		
	}

	public int[] getTextureCoordArray()
	{
		Log.v("DoAStub", "PrimitiveArray.getTextureCoordArray");
		return null;		
	}

	public int[] getPointSpriteArray()
	{
		Log.v("DoAStub", "PrimitiveArray.getPointSpriteArray");
		return null;		
	}
}
