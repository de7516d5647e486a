// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.audio.sound;

import android.content.Context;
import java.io.IOException;

public class SoundFactory {
	private static String basePath = "";

	public static void setAssetBasePath(String p) { basePath = p; }

	public static Sound createSoundFromAsset(SoundManager m, Context c, String name) throws IOException {
		// Only checks that the asset opens; the returned sound plays nothing, unlike AndEngine.
		c.getAssets().open(basePath + name).close();
		return new Sound();
	}
}
