/*
 * Animated sprite that carries its own text object without attaching it as a child, so it draws
 * and positions that text itself. The text is drawn right after the sprite in onManagedDraw. On
 * setPosition it follows the sprite at an offset of 15 by 10, and it also counts toward width,
 * height and scale.
 */
package com.landetix.wordpanic2;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TextSprite extends AnimatedSprite {
	/** The {@link Text} that is shown on this {@link Sprite}. */
	private Text mText;
	private Sprite mParent;
	
	/** Creates a new TextSprite with the supplied parameters. */
	public TextSprite(final float pX, final float pY, final TiledTextureRegion pTextureRegion, final Font pFont, final String pText) {
		super(pX, pY, pTextureRegion);
		// This constructor places the text at the sprite's origin with no 15 by 10 offset, and it
		// stays there until setPosition is called.
		mText = new ChangeableText(pX, pY, pFont, pText);
	}
	
	/** Creates a new TextSprite with the supplied parameters. */
	public TextSprite(final float pX, final float pY, final float width, final float height, final TiledTextureRegion pTextureRegion, final Font pFont, final String pText) {
		super(pX, pY, width, height, pTextureRegion);
		// The text is upper-cased and offset 15 right and 10 down, matching the offset in
		// setPosition.
		mText = new Text(pX + 15, 10 + pY, pFont, pText.toUpperCase());
	}
	
	public void changeText(String txt) {
	}
	
	public void setParent(Sprite pParent){
		mParent = pParent;
	}
	
	
	@Override
	protected void onManagedDraw(GL10 pGL, Camera pCamera) {
		super.onManagedDraw(pGL, pCamera);
		if(mText != null){
			mText.onDraw(pGL, pCamera);
		}
		
		
	}
	
	
	@Override
	public void setPosition(final float pX, final float pY) {
		super.setPosition(pX, pY);
		if(mText != null){
			mText.setPosition(pX + 15, pY + 10);
		}

	}
	
	@Override
	public float getWidth() {
		// Reports the larger of the two widths, so a label wider than the sprite makes the sprite
		// report that width.
		return Math.max(super.getWidth(), mText.getWidth());
	}

	@Override
	public float getHeight(){
		return Math.max(super.getHeight(), mText.getHeight());
	}
	
	@Override
	public void setScale(float pScale) {
		super.setScale(pScale);
		mText.setScale(pScale);
	}
	
	
}
