// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

// Only the size matters here; the atlas position is not kept.
public class TextureRegion {
	private final ITexture texture;
	private final int width, height;

	public TextureRegion(ITexture texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.width = width;
		this.height = height;
	}

	public ITexture getTexture() { return texture; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public TextureRegion deepCopy() { return new TextureRegion(texture, 0, 0, width, height); }
}
