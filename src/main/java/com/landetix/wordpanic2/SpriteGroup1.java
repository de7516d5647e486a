/*
 * Batched sprite group on one texture with room for pCapacity sprites, its children made visible.
 */
package com.landetix.wordpanic2;

import org.anddev.andengine.entity.sprite.batch.SpriteGroup;
import org.anddev.andengine.opengl.texture.ITexture;

public class SpriteGroup1 extends SpriteGroup {

	public SpriteGroup1(ITexture pTexture, int pCapacity) {
		super(pTexture, pCapacity);
		this.setChildrenVisible(true);
	}
	
	

}
