/*
 * Both constructors and both shader setters only log their own names under tag DoAStub. The data,
 * stream, flag and shader values are never stored or read.
 */
package com.ixvano.opt.ui.j3d;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class Texture {
	public Texture(byte data[], boolean forEnvironment)
	{
		Log.v("DoAStub", "Texture.Texture");		
	}

	public Texture(InputStream input, boolean forEnvironment) throws IOException
	{
		Log.v("DoAStub", "Texture.Texture");		
	}
	
	public void setNormalShader()
	{
		Log.v("DoAStub", "Texture.setNormalShader");				
	}
	
	public void setToonShader(int threshold, int highShade, int lowShade)
	{
		Log.v("DoAStub", "Texture.setToonShader");						
	}
}
