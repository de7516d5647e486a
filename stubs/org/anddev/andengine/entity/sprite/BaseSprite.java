// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseSprite extends Shape {
	private final TextureRegion region;

	public BaseSprite(float x, float y, float w, float h, TextureRegion r) { super(x, y, w, h); region = r; }

	public TextureRegion getTextureRegion() { return region; }
}
