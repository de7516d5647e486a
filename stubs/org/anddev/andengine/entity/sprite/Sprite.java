// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends BaseSprite {
	public Sprite(float x, float y, TextureRegion r) { super(x, y, r.getWidth(), r.getHeight(), r); }
	public Sprite(float x, float y, float w, float h, TextureRegion r) { super(x, y, w, h, r); }
}
