/*
 * Tiled sprite with an optional upper-case text label centered on it, used as a letter tile.
 * Labels are created blank, set by editText and read back in lower case. The first constructor
 * leaves the label null, so the text methods then do nothing or return an empty string.
 */
package com.landetix.wordpanic2;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TiledSpriteText extends AnimatedSprite {
	private ChangeableText mText; // text
	
	private float width;
	
	
	
	
	public TiledSpriteText(float pX, float pY, float pTileWidth, float pTileHeight, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}
	
	// request text string and convert to ChangeableText
	public TiledSpriteText(float pX, float pY, float pTileWidth, float pTileHeight, TiledTextureRegion pTiledTextureRegion, String text, Font pFont) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion.deepCopy());
		// The label is sized for one character, and centerChildInParent replaces the computed
		// start position on the next line.
		mText = new ChangeableText((this.getWidth() -  pFont.getStringWidth("A"))*0.5f, (this.getHeight() - pFont.getLineHeight()) * 0.5f,  pFont, "A", 1);
		Util.centerChildInParent(this, mText);
		mText.setText(text);
		// The label ends blank whatever text was passed, until editText sets it.
		mText.setText("");

		attachChild(mText);
	}
	
	public TiledSpriteText(float pX, float pY, float pTileWidth, float pTileHeight, TiledTextureRegion pTiledTextureRegion, String text, Font pFont, int maxText) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion.deepCopy());
		// Starting with the alphabet sizes the label for 26 characters.
		mText = new ChangeableText((this.getWidth() -  pFont.getStringWidth("A"))*0.5f, (this.getHeight() - pFont.getLineHeight()) * 0.5f,  pFont, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
		Util.centerChildInParent(this, mText);
		mText.setText(text);
		mText.setText("");

		attachChild(mText);
	}
	
	public void editText(String text) {
		if(mText!=null) {
			mText.setText(text.toUpperCase());
			// Only x is re-centered, and y stays where construction put it.
			Util.centerChildInParentHorizontally(this, mText);
		}
		
	}
	
	public String getTextString() {
		return mText != null ? mText.getText().toLowerCase() : "";
	}
	
	public ChangeableText getText() {
		return mText;
	}
	
	
	
}
