// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	/**
	 * All four constants carry no filter settings here.
	 */
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions NEAREST = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
