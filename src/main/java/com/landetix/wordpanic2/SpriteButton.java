/*
 * Builds a labelled button from one tile of a tiled texture, adds it to a scene and centers it
 * across the camera width. The constructor attaches a text label, picks the tile, centers the
 * label inside the sprite, then moves the sprite. A touch area is registered only when a dialog
 * event is given, and that event fires on each finger-down. Later calls edit the label, move or
 * hide the same sprite.
 */
package com.landetix.wordpanic2;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class SpriteButton {
	private TiledTextureRegion bRegion;
	private StrokeFont pFont;
	private ChangeableText text; // text
	private int pX; // x position of button
	private int pY; // y position of button
	private int bWidth; // width of button
	private int bHeight; // height of button
	private Scene scene;
	private int index; // the index of the image to use for the background of sprite
	
	private TiledSprite button;
	
	/**
	 * Builds a button with no event, so it is drawn but never registered for touches.
	 */
	public SpriteButton(TiledTextureRegion bRegion, StrokeFont pFont, String pText, int pX, int pY, int bWidth, int bHeight, Scene scene, int cameraWidth,  final int index) {
		this(bRegion, pFont, pText, pX, pY, bWidth, bHeight, scene, cameraWidth, index, null);
	}
	
	public SpriteButton(TiledTextureRegion bRegion, StrokeFont pFont, String pText, int pX, int pY, int bWidth, int bHeight, Scene scene, int cameraWidth, final int index, final IDialogEvent event) {
		this.bRegion = bRegion;
		this.pFont = pFont;
		
		this.pX = pX;
		this.pY = pY;
		this.bWidth = bWidth;
		this.bHeight = bHeight;
		this.scene = scene;
		
		
		text = new ChangeableText(0, 0, this.pFont, pText, 15);
		
		// The region is deep-copied so that selecting this button's tile does not change other
		// sprites drawn from the same region.
		button = new TiledSprite(this.pX, this.pY, this.bWidth, this.bHeight, this.bRegion.deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean touched = false;
				if(pSceneTouchEvent.isActionDown()) {
					 if(event!=null) {
						 event.execute(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					 }
					 touched = true;
				}
				
				
				return touched;
			}
		};
		
		// Must be set before createButton, which reads it to choose the tile.
		this.index = index;
	
		
		scene.attachChild(createButton());
		// Horizontal centering replaces the pX argument: with a camera width of 480 and a button
		// 200 wide, x becomes 140, and pY is kept.
		button.setPosition((cameraWidth - button.getWidthScaled()) * 0.5f , this.pY);
		
		
		
		if(event!=null) scene.registerTouchArea(button);
		
		
	}
	
	
	// Attach the text to the button, select its tile and return the button
	private TiledSprite createButton() {
		button.attachChild(text);
		button.setCurrentTileIndex(index);
		Util.centerChildInParent(button, text);
		return button;
	}
	
	public TiledSprite getButton() {
		return button;
	}
	
	public void editText(String t) {
		// The label's width changes with its text, so it is centered again.
		text.setText(t);
		Util.centerChildInParent(button, text);
	}
	
	public void setPosition(int pX, int pY) {
		this.button.setPosition(pX, pY);
	}
	
	public int getX() {
		return (int)button.getX();
	}
	
	public int getY() {
		return (int)button.getY();
	}
	
	public void setVisible(boolean flag) {
		this.button.setVisible(flag);
	}
	
}
