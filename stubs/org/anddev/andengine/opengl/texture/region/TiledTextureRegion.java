// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

// A grid of tiles; the current tile index lives here, so sprites sharing a region share it.
public class TiledTextureRegion extends TextureRegion {
	private final int columns, rows;
	private int currentTile;

	public TiledTextureRegion(ITexture texture, int x, int y, int width, int height, int columns, int rows) {
		super(texture, x, y, width, height);
		this.columns = columns;
		this.rows = rows;
	}

	public int getTileWidth() { return getWidth() / columns; }
	public int getTileHeight() { return getHeight() / rows; }
	public int getCurrentTileIndex() { return currentTile; }
	public void setCurrentTileIndex(int index) { currentTile = index; }

	@Override
	public TiledTextureRegion deepCopy() {
		TiledTextureRegion copy = new TiledTextureRegion(getTexture(), 0, 0, getWidth(), getHeight(), columns, rows);
		copy.currentTile = currentTile;
		return copy;
	}
}
