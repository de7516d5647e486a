// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.opengl.texture.bitmap;

import org.anddev.andengine.opengl.texture.Texture;

public abstract class BitmapTexture extends Texture {
	public enum BitmapTextureFormat { RGB_565, RGBA_8888 }
}
