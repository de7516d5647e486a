// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite {
	public AnimatedSprite(float x, float y, TiledTextureRegion r) { super(x, y, r); }
	public AnimatedSprite(float x, float y, float w, float h, TiledTextureRegion r) { super(x, y, w, h, r); }
}
