// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.*;
import org.anddev.andengine.opengl.texture.region.*;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String basePath = "";

	public static void setAssetBasePath(String p) { basePath = p; }

	public static TextureRegion createFromAsset(BitmapTextureAtlas a, Context c, String name, int x, int y) {
		// Unlike AndEngine, the source is not added to the atlas; only its pixel size reaches the
		// region.
		return createFromSource(a, new AssetBitmapTextureAtlasSource(c, basePath + name), x, y);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas a, Context c, String name, int x, int y, int cols, int rows) {
		IBitmapTextureAtlasSource s = new AssetBitmapTextureAtlasSource(c, basePath + name);
		return new TiledTextureRegion(a, x, y, s.getWidth(), s.getHeight(), cols, rows);
	}

	public static TextureRegion createFromSource(BitmapTextureAtlas a, IBitmapTextureAtlasSource s, int x, int y) {
		return new TextureRegion(a, x, y, s.getWidth(), s.getHeight());
	}
}
