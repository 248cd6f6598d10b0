/*
 * Interface for 3D drawing. Figures are drawn or rendered, and primitive arrays are rendered whole
 * or as an offset-and-length slice. State setters choose lighting, semi-transparency, sphere maps,
 * toon shading, perspective, the screen center, scale and view, textures, and view transforms.
 * setViewTrans and setPrimitiveTexture each have an int-index form beside the setters that take
 * arrays.
 */
package com.ixvano.opt.ui.j3d;

/**
 * 3D描画のインターフェイス。com.ixvano.ui.Graphics が実装する。
 */
public interface Graphics3D {
	public void drawFigure(Figure figure);
	public void enableLight(boolean flag);
	public void enableSemiTransparent(boolean flag);
	public void enableSphereMap(boolean flag);
	public void enableToonShader(boolean flag);
	public void executeCommandList(int flag[]);
	public void flush();
	public void renderFigure(Figure figure);
	public void renderPrimitives(PrimitiveArray primitivearray, int flag);
	public void renderPrimitives(PrimitiveArray primitivearray, int offset, int length, int flag);
	public void setAmbientLight(int intensity);
	public void setClipRect3D(int x, int y, int width, int height);
	public void setDirectionLight(Vector3D vector3d, int intensity);
	/**
	 * Two perspective forms over the same near and far planes: one takes an angle, the other a
	 * width and height.
	 */
	public void setPerspective(int zNear, int zFar, int angle);
	public void setPerspective(int zNear, int zFar, int width, int height);
	public void setPrimitiveTexture(int index);
	public void setPrimitiveTextureArray(Texture texture);
	public void setPrimitiveTextureArray(Texture textures[]);
	public void setScreenCenter(int cx, int cy);
	public void setScreenScale(int sx, int sy);
	public void setScreenView(int width, int height);
	public void setSphereTexture(Texture texture);
	public void setToonParam(int threshold, int high, int low);
	public void setViewTrans(AffineTrans affinetrans);
	public void setViewTrans(int index);
	public void setViewTransArray(AffineTrans affinetrans[]);
}
