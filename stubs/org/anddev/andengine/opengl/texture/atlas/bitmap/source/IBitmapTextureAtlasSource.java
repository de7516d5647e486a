// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getWidth();
	int getHeight();
}
