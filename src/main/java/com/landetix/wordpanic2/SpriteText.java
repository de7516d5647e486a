/*
 * Sprite with a centered text label that works as a press button: pressing enlarges it slightly,
 * and releasing restores its size and runs the optional dialog event.
 */
package com.landetix.wordpanic2;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class SpriteText extends Sprite {
	private int pX; // x position of button
	private int pY; // y position of button
	
	private int bWidth; // width of background
	private int bHeight; // height of background
	
	private Sprite button;
	private TextureRegion bRegion;
	
	private Font font;
	private String text;
	private IDialogEvent event;
	private Text textBox;
	
	public SpriteText(TextureRegion bRegion, Font pFont, String pText, float pX, float pY, float bWidth, float bHeight, IDialogEvent event) {
		super(pX, pY, bWidth, bHeight, bRegion.deepCopy());
		
		this.font = pFont;
		this.text = pText;
		this.event = event;
		
		textBox = new Text(0, 0, this.font, this.text);
		attachChild(textBox);
		// The label is centered only here and is not re-centered later.
		Util.centerChildInParent(this, textBox);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Down scales to 1.05 and move leaves the scale unchanged, and both return true. Up
		// restores scale 1.0 and runs the event if one is present. Any other action returns false.
		boolean touched = true;
		if(pSceneTouchEvent.isActionDown()) {
			setScale(1.05f);
		} else if(!pSceneTouchEvent.isActionMove()) {
			if(pSceneTouchEvent.isActionUp()) {
				setScale(1.0f);
				if(event!=null) event.execute(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			} else {
				touched = false;
			}
		}
		
		return touched;
	}

	/**
	 * Int overload that forwards to the float setPosition.
	 */
	public void setPosition(int pX, int pY) {
		super.setPosition(pX, pY);
	}
	
	@Override
	public void setVisible(boolean flag) {
		super.setVisible(flag);
	}
	
	public void setTextColor(float r, float g, float b) {
		textBox.setColor(r, g, b);
	}
}
