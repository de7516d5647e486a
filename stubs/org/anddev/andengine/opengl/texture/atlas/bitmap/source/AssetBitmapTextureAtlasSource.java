// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;
import android.graphics.BitmapFactory;
import java.io.*;

// Opens the asset at once (a missing one throws) and reads only its pixel size.
public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int width, height;

	public AssetBitmapTextureAtlasSource(Context c, String path) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = c.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, o);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot open asset " + path, e);
		}
		width = o.outWidth;
		height = o.outHeight;
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
}
