// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;
import org.anddev.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String basePath = "";

	public static void setAssetBasePath(String p) { basePath = p; }

	public static StrokeFont createStrokeFromAsset(ITexture t, Context c, String asset, float size, boolean antiAlias,
			int color, float strokeWidth, int strokeColor) {
		return createStrokeFromAsset(t, c, asset, size, antiAlias, color, strokeWidth, strokeColor, false);
	}

	public static StrokeFont createStrokeFromAsset(ITexture t, Context c, String asset, float size, boolean antiAlias,
			int color, float strokeWidth, int strokeColor, boolean strokeOnly) {
		// Colour, anti-aliasing, stroke settings and the texture are ignored; only typeface and
		// size are kept, unlike AndEngine.
		return new StrokeFont(Typeface.createFromAsset(c.getAssets(), basePath + asset), size);
	}
}
