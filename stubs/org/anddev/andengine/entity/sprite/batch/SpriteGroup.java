// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.entity.sprite.batch;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.ITexture;

public class SpriteGroup extends Entity {
	public SpriteGroup(ITexture texture, int capacity) {
	}
}
