// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.Collections;

public class FontManager {
	private final ArrayList<Font> loaded = new ArrayList<>();

	/**
	 * Only records the font; nothing loads it.
	 */
	public void loadFont(Font font) { loaded.add(font); }
	public void loadFonts(Font... fonts) { Collections.addAll(loaded, fonts); }
}
