// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.Collections;

public class TextureManager {
	private final ArrayList<ITexture> loaded = new ArrayList<>();

	/**
	 * Only records the texture; nothing is uploaded.
	 */
	public void loadTexture(ITexture texture) { loaded.add(texture); }
	public void loadTextures(ITexture... textures) { Collections.addAll(loaded, textures); }
}
