/*
 * Every constructor and method logs its own name under tag DoAStub and ignores its arguments. No
 * texture, posture or pattern is kept, and getNumPattern always returns 0.
 */
package com.ixvano.opt.ui.j3d;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class Figure {
	public Figure(byte data[])
	{
		Log.v("DoAStub", "Figure.Figure");
	}

	/**
	 * The stream is not read, and no IOException arises here.
	 */
	public Figure(InputStream input) throws IOException
	{
		Log.v("DoAStub", "Figure.Figure");			
	}
	
	public void setTexture(Texture texture)
	{
		Log.v("DoAStub", "Figure.setTexture");					
	}
	
	public void setTexture(Texture textureList[])
	{
		Log.v("DoAStub", "Figure.setTexture");					
	}
	
	public void setPosture(ActionTable actionTable, int action, int frameNumber)
	{
		Log.v("DoAStub", "Figure.setPosture");					
	}
	
	public int getNumPattern()
	{
		Log.v("DoAStub", "Figure.getNumPattern");					
		return 0;
	}
	
	public void setPattern(int patternIndex)
	{
		Log.v("DoAStub", "Figure.setPattern");					
	}
}
