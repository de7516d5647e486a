// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TiledSprite extends BaseSprite {
	public TiledSprite(float x, float y, TiledTextureRegion r) { super(x, y, r.getTileWidth(), r.getTileHeight(), r); }
	public TiledSprite(float x, float y, float w, float h, TiledTextureRegion r) { super(x, y, w, h, r); }

	@Override
	public TiledTextureRegion getTextureRegion() { return (TiledTextureRegion) super.getTextureRegion(); }
	public int getCurrentTileIndex() { return getTextureRegion().getCurrentTileIndex(); }
	public void setCurrentTileIndex(int i) { getTextureRegion().setCurrentTileIndex(i); }
}
