// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture.BitmapTextureFormat;

public class BitmapTextureAtlas extends Texture {
	/**
	 * Width, height and options are ignored here.
	 */
	public BitmapTextureAtlas(int width, int height, TextureOptions o) { }
	public BitmapTextureAtlas(int width, int height, BitmapTextureFormat f) { }
}
