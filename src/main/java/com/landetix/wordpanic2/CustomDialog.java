/*
 * Builds and runs a modal pop-up on an AndEngine CameraScene: a dialog sprite centred in the
 * camera, optionally over a full-screen blur sprite. Callers add a label, text, images, buttons,
 * power tiles and a close button to it before calling show. Sizes and offsets are given in the
 * dialog's design units and scaled by the ratio of the scaled dialog width to the original width,
 * which the constructor derives from camera width over 320. A vertical cursor, pointY, lets the
 * label, text and image methods stack elements downward. show installs the scene over the engine's
 * current scene, and hide detaches every child and touch area, so content must be added again
 * before the next show.
 */
package com.landetix.wordpanic2;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.IModifier;

public class CustomDialog {
	
	/**
	 * Unscaled design size passed to the constructor; the adjust methods divide by these to turn
	 * design units into pixels.
	 */
	private final float pOriginalWidth ;
	private final float pOriginalHeight;
	
	/**
	 * Camera size truncated to int and read once, at construction.
	 */
	private final int CAMERA_WIDTH ;
	private final int CAMERA_HEIGHT ;
	
	private Camera camera;
	/**
	 * Selects the title text in setLabel(StrokeFont, int): 201, 202 and 203 give specific titles,
	 * and any other value gives "PAUSED".
	 */
	private int dialogType = 200;
	private int pHeight;
	private int pWidth;
	private Line border;
	private Engine mEngine;
	private CameraScene dialogScene;
	private Sprite parentDialog;
	private TextureRegion dialogRegion;
	private TextureRegion blurRegion;
	private Sprite blurSprite;
	private boolean running=false;
	private int lblHeight;
	private int textHeight;
	private int buttonHeight;
	/**
	 * Layout cursor in dialog-local pixels: the next y for cursor-placed elements, moved below
	 * each label, cursor text or image plus a scaled textSpace gap.
	 */
	private int pointY;
	private int labelBeforeSpace=10;
	private int textBeforeSpace=0;
	/**
	 * Kept in design units; each use passes it through adjustpX.
	 */
	private int textSpace=12;
	private int buttonBeforeSpace=0;
	private int buttonSpace=0;
	/**
	 * Read by both show and hide, so change it only while the dialog is hidden or the blur sprite
	 * is detached unevenly.
	 */
	private boolean blur=true;
	private TiledTextureRegion closeRegion;
	private boolean showHighScore=false;
	private TiledSprite highScoreSprite;
	private TiledTextureRegion highScoreTexture;
	
	public CustomDialog(Camera camera,Engine mEngine,TextureRegion dialogRegion,
			TextureRegion blurRegion,TiledTextureRegion closeRegion,int pWidth,int pHeight,int type,TiledTextureRegion highScoreTexture,boolean showHighScore){

		this.dialogScene=new CameraScene(camera);
		this.dialogRegion=dialogRegion;
		this.mEngine=mEngine;
		this.blurRegion=blurRegion;
		this.pOriginalWidth=pWidth;
		this.pOriginalHeight=pHeight;
		this.dialogType=type;
		CAMERA_WIDTH=(int)camera.getWidth();
		CAMERA_HEIGHT=(int)camera.getHeight();
		// Both dimensions scale by camera width, so the dialog keeps its aspect ratio on any
		// screen height: camera 480 wide, 300x200 design size gives 450x300 pixels.
		this.pWidth=CAMERA_WIDTH*pWidth/320;
		this.pHeight=CAMERA_WIDTH*pHeight/320;
		parentDialog=new Sprite(0, 0,  this.pWidth, this.pHeight, dialogRegion);
		dialogScene.centerShapeInCamera(parentDialog);
		blurSprite=new Sprite(0, 0, CAMERA_WIDTH,  CAMERA_HEIGHT, this.blurRegion);
		drawOutlineRectangle();
		// Binds move and up events to the area that received the down, so a button keeps getting a
		// touch that drifts off it.
		this.dialogScene.setTouchAreaBindingEnabled(true);
		
		this.closeRegion=closeRegion;
		
		// Starts the cursor one scaled text gap below the dialog's top edge.
		this.pointY=adjustpX(this.textSpace);
		this.highScoreTexture=highScoreTexture;
		this.showHighScore=showHighScore;
		
		if(showHighScore){
			// Placed top-right and revealed by show after a delay; hidden until then.
			highScoreSprite=new TiledSprite(0, 0, adjustWidth(90), adjustWidth(75), highScoreTexture);
			parentDialog.attachChild(highScoreSprite);
			highScoreSprite.setVisible(false);
		}
	}
	public boolean isRunning(){
		return this.running;
	}
	public CameraScene getDialogScene() {
		return dialogScene;
	}
	

	/**
	 * Scales a positive value by CAMERA_HEIGHT/480 and returns zero or negative values unchanged.
	 */
	private int adjustHeight1(int h){
		if(h>0){
			h=CAMERA_HEIGHT*h/480;
		}
		return h;
	}
	
	private int adjustWidth1(int w){
		if(w>0){
			w=CAMERA_WIDTH*w/320;
		}
		return w;
	}
	/**
	 * Draws a 2-pixel frame along the four edges in dialog-local coordinates; border ends up
	 * holding only the bottom line. hide's detachChildren removes these lines too.
	 */
	public void drawOutlineRectangle(){
		float w=parentDialog.getWidth();
		float h=parentDialog.getHeight();
		border=new Line(0, 0, w, 0,2);
		parentDialog.attachChild(border);
		
		border=new Line(0, 0, 0, h,2);
		parentDialog.attachChild(border);
		
		border=new Line(w, 0, w, h,2);
		parentDialog.attachChild(border);
		
		border=new Line(0, h, w, h,2);
		parentDialog.attachChild(border);
	}
	public void setBlur(boolean b){
		this.blur=b;
	}
	public int getWidth(){
		return pWidth;
	}
	public int getHeight(){
		return pHeight;
	}
	/**
	 * Takes raw pixels, not design units; when called before show(true), this y becomes the
	 * animation's destination.
	 */
	public void setPositionY(int pY){
		this.parentDialog.setPosition(this.parentDialog.getX(), pY);
	}
	public CustomDialog(Camera camera,Engine mEngine,TextureRegion dialogRegion,
			TextureRegion blurRegion,TiledTextureRegion closeRegion,int pWidth,int pHeight,int type,TiledTextureRegion highScoreTexture,boolean showHighScore,IDialog dListener){
		
		// onCreate runs only after the full constructor has built the dialog.
		this(camera,mEngine, dialogRegion,blurRegion,closeRegion,pWidth,pHeight,type,highScoreTexture,showHighScore);
		if(dListener!=null){
			dListener.onCreate();
		}
	}
	
	/**
	 * Draws the type-based title in yellow (1,1,0) and advances the cursor like the full setLabel.
	 */
	public void setLabel(StrokeFont pFont,int pY){
		
	String lblTxt="PAUSED";
	if(dialogType==201){
		lblTxt="GAME OVER";
	}else if(dialogType==202){
		lblTxt="HELP";
	}else if(dialogType==203){
		lblTxt="LEVEL COMPLETE";
	}
	setLabel(pFont,lblTxt,pY,1,1,0);
	
	}
	/**
	 * Same ratio as adjustHeight: with pHeight 300 from a design height of 200, an input of 20
	 * gives 30.
	 */
	private int adjustpY(int h){
		return (int)(pHeight*h/pOriginalHeight);
		
	}
	private int adjustpX(int h){
		return (int)(pWidth*h/pOriginalWidth);
		
	}
	/**
	 * The label's y is scaled and its x is then recentred horizontally. Example at scale 1.5: y
	 * 30, height 40, textSpace 12 gives pointY 18+30+40 = 88.
	 */
	public void setLabel(StrokeFont pFont,String lblTxt,int pY,int red,int blue,int green){
		Text label=new Text(10, adjustpY(pY), pFont,lblTxt);
		label.setColor(red, blue, green);
		parentDialog.attachChild(label);
		
		Util.centerChildInParentHorizontally(parentDialog,label);
		this.pointY=(int)(adjustpX(textSpace)+ label.getY()+label.getHeight());
	}
	public void setLabel(StrokeFont pFont,String lblTxt,int pY){
		setLabel(pFont,lblTxt,pY,1,1,0);
	}
	public void setRotation(int angle){
		parentDialog.setRotation(angle);
	}
	/**
	 * Builds a button without registering a touch area, so it never receives touches. It uses the
	 * given pixel position unscaled, does not widen for long text, and leaves the cursor alone.
	 */
	public Sprite addButton(TextureRegion bRegion,StrokeFont pFont,String pText,int pX,int pY,int bWidth,int bHeight){
		int width=adjustWidth(bWidth);
		int height=adjustWidth(bHeight);
		
		Sprite button=new Sprite(pX, pY, width, height, bRegion);
		
		Text text=    new Text(pX, pY, pFont, pText);
		button.attachChild(text);
		Util.centerChildInParent(button,text);
		parentDialog.attachChild(button);
		Util.centerChildInParentHorizontally(parentDialog,button);
		return button;
	}
	/**
	 * Height is scaled by the width ratio too, keeping the design aspect. If the text is wider
	 * than the scaled width, the button widens to text width + 2, e.g. 150 becomes 172 for
	 * 170-pixel text. pX and pY both go through adjustpX.
	 */
	public void addButton(TextureRegion bRegion,final StrokeFont pFont,String pText,int pX,int pY,int bWidth,int bHeight,final IDialogEvent event){
		
		int width=adjustWidth(bWidth);
		int height=adjustWidth(bHeight);
		Text text=new Text(pX, pY, pFont, pText);
		if(width<text.getWidth()){
			width=(int) (text.getWidth()+2);
		}
		Sprite button=new Sprite(adjustpX(pX), adjustpX(pY), width, height, bRegion) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				// Down and move are consumed so the touch stays with this button; the event fires
				// only on release, and any other action returns false.
				boolean res=false;
				if(pSceneTouchEvent.isActionDown()){
					res=true;
				}else if(pSceneTouchEvent.isActionMove()){
					res=true;
				}else if(pSceneTouchEvent.isActionUp()){
					if(event!=null){
						event.execute(pSceneTouchEvent,pTouchAreaLocalX, pTouchAreaLocalY);
					}
					res=true;
				}
				return res;
			}
			

		};
		
		dialogScene.registerTouchArea(button);

		button.attachChild(text);
		Util.centerChildInParent(button,text);
		parentDialog.attachChild(button);
		Util.centerChildInParentHorizontally(parentDialog,button);
	}
	/**
	 * Same behaviour as the StrokeFont overload, for plain fonts.
	 */
	public void addButton(TextureRegion bRegion,final Font pFont,String pText,int pX,int pY,int bWidth,int bHeight,final IDialogEvent event){
		
		int width=adjustWidth(bWidth);
		int height=adjustWidth(bHeight);
		Text text=new Text(pX, pY, pFont, pText);
		if(width<text.getWidth()){
			width=(int) (text.getWidth()+2);
		}
		Sprite button=new Sprite(adjustpX(pX), adjustpX(pY), width, height, bRegion) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				boolean res=false;
				if(pSceneTouchEvent.isActionDown()){
					res=true;
				}else if(pSceneTouchEvent.isActionMove()){
					res=true;
				}else if(pSceneTouchEvent.isActionUp()){
					if(event!=null){
						event.execute(pSceneTouchEvent,pTouchAreaLocalX, pTouchAreaLocalY);
					}
					res=true;
				}
				return res;
			}
			

		};
		
		dialogScene.registerTouchArea(button);

		button.attachChild(text);
		Util.centerChildInParent(button,text);
		parentDialog.attachChild(button);
		Util.centerChildInParentHorizontally(parentDialog,button);
	}
	
	/**
	 * Places the button at the current cursor y but does not advance pointY, so anything added
	 * afterwards at the cursor overlaps it.
	 */
	public void addButton(TextureRegion bRegion,final StrokeFont pFont,String pText,int bWidth,int bHeight,final IDialogEvent event){
		
		int width=adjustWidth(bWidth);
		int height=adjustWidth(bHeight);
		
		Text text=new Text(0, 0, pFont, pText);
		if(width<text.getWidth()){
			width=(int) (text.getWidth()+2);
		}
		Sprite button=new Sprite(0, 0, width, height, bRegion) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				boolean res=false;
				if(pSceneTouchEvent.isActionDown()){
					res=true;
				}else if(pSceneTouchEvent.isActionMove()){
					res=true;
				}else if(pSceneTouchEvent.isActionUp()){
					if(event!=null){
						event.execute(pSceneTouchEvent,pTouchAreaLocalX, pTouchAreaLocalY);
					}
					res=true;
				}
				return res;
			}
			

		};
		
		dialogScene.registerTouchArea(button);

		button.attachChild(text);
		Util.centerChildInParent(button,text);
		parentDialog.attachChild(button);
		// The y set here survives; the following call recomputes only x.
		button.setPosition(0, this.pointY);
		Util.centerChildInParentHorizontally(parentDialog,button);
	}
	/**
	 * Positions text at scaled coordinates with no centring and no cursor change.
	 */
	public void addText(Font pFont,String pText,int pX,int pY){

		Text text=new Text(adjustpX(pX), adjustpX(pY), pFont,pText);
		parentDialog.attachChild(text);
	}
	/**
	 * Shows one tile of a star strip, scaled and horizontally centred; nothing is registered for
	 * touch.
	 */
	public void addStars(TiledTextureRegion tiledRegion,int tileIndex,int pX,int pY,int bWidth,int bHeight){
		TiledSprite stars=new TiledSprite(adjustpX(pX),adjustpX(pY), adjustWidth(bWidth), adjustWidth(bHeight), tiledRegion);
	
		parentDialog.attachChild(stars);
		stars.setCurrentTileIndex(tileIndex);
		Util.centerChildInParentHorizontally(parentDialog,stars);
	}

	/**
	 * Stacks centred black text at the cursor and moves the cursor below it plus the scaled gap.
	 */
	public void addText(Font pFont,String pText){
		Text text=new Text(0, this.pointY, pFont,pText,HorizontalAlign.CENTER);
		Util.centerChildInParentHorizontally(parentDialog,text);
		parentDialog.attachChild(text);
		text.setColor(0, 0, 0);
		this.pointY=(int) ( adjustpX(this.textSpace)+text.getY()+text.getHeight());
	}
	
	/**
	 * Centres text at a scaled y without touching the cursor.
	 */
	public void addText(Font pFont,String pText,int pY){
		Text text=new Text(0, adjustpX(pY), pFont,pText);
		Util.centerChildInParentHorizontally(parentDialog,text);
		parentDialog.attachChild(text);
		
	}
	
	/**
	 * Stacks a centred tile image at the cursor, then advances the cursor below it like addText.
	 */
	public void addImage(TiledTextureRegion region,int bWidth,int bHeight,int index){

		TiledSprite img=new TiledSprite(0, this.pointY, adjustWidth(bWidth), adjustWidth(bHeight), region);

		img.setCurrentTileIndex(index);
		parentDialog.attachChild(img);
		Util.centerChildInParentHorizontally(parentDialog,img);
		this.pointY=(int)(adjustpX(this.textSpace)+ img.getY()+img.getHeight());
	}
	
	/**
	 * Places one scaled, centred tile that is not registered for touch.
	 */
	public void addPower(TiledTextureRegion tiledRegion,int tileIndex,int pX,int pY,int bWidth,int bHeight,int price,IPowerEvent event){
		
		TiledSprite power=new TiledSprite(adjustpX(pX),adjustpY(pY), adjustWidth(bWidth), adjustWidth(bHeight), tiledRegion);
	
		parentDialog.attachChild(power);
		power.setCurrentTileIndex(tileIndex);
		Util.centerChildInParentHorizontally(parentDialog,power);
	}	
	
	/**
	 * Lays out one square tile per selector in a row, each with its price below. The list must not
	 * be empty, since tileWidth divides by its size as an integer.
	 */
	public void addPower(ArrayList<MainActivity1.PowersSelector> list,TiledTextureRegion tiledRegion,StrokeFont pFont,int pY,final int space,final int coinCount,final IPowerEvent event){
		int listSize=list.size();
		int scaledSpace=adjustWidth(space);
		// full margin on both sides, half a margin between neighbouring tiles
		int tileWidth=(int)(this.getWidth()-(  (scaledSpace*2)+ (scaledSpace*0.5* (listSize-1))))/listSize;
		
		// Example: a 320-wide dialog, scaled space 15 and three selectors give tileWidth
		// (320-45)/3 = 91.
		int index=0;
		int  tileX=0;
		for(final MainActivity1.PowersSelector selector:list){
			// The first tile starts one full margin in; later tiles add half a margin to tileX, which
			// already holds the previous tile's right edge. With the numbers above the tiles start
			// at 15, then 113.
			tileX=(int) ((index==0?scaledSpace:scaledSpace*0.5f)+tileX);

			
			Debug.i("pY: "+(pY)+",tileWidth: "+tileWidth);
			// Each tile gets its own copy of the region, because in AndEngine the current tile
			// index lives on the region, and a shared one would make every tile show the last
			// index set.
			final TiledSprite powers=new TiledSprite(tileX,adjustHeight(pY), tileWidth, tileWidth, tiledRegion.deepCopy()){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					boolean res=false;
					// Tiles priced above coinCount reject all touches; affordable ones fire on
					// release with the selector's tileType and price.
					if(selector.price<=coinCount){
						if(pSceneTouchEvent.isActionDown()){
							res=true;
						}else if(pSceneTouchEvent.isActionMove()){
							res=true;
						}else if(pSceneTouchEvent.isActionUp()){
							if(event!=null){
								event.execute(pSceneTouchEvent,pTouchAreaLocalX, pTouchAreaLocalY,selector.tileType,selector.price);
							}
							res=true;
						}
					}
					return res;
					
				}
			};
			powers.setCurrentTileIndex(selector.index);

			parentDialog.attachChild(powers);
			
			// Dims unaffordable tiles so they read as locked.
			if(selector.price>coinCount){
				powers.setColor(0.3f, 0.3f, 0.4f);
			}
			Text text=new Text(0,0, pFont,selector.price+"$");
			// Centres the price under its tile, a scaled 6 units below the tile's bottom edge.
			text.setPosition(powers.getX()+(powers.getWidth()-text.getWidth())*0.5f,(powers.getY()+powers.getHeight()+adjustHeight(6)));
			parentDialog.attachChild(text);
			
			dialogScene.registerTouchArea(powers);
			// Moves tileX to this tile's right edge, ready for the next half-margin step.
			tileX+=tileWidth;
			index++;
		}
	}	
	/**
	 * Adds a 46-unit square close control using tile 1 of its own copy of closeRegion, firing on
	 * release like the buttons.
	 */
	public void addCloseButton(final IDialogEvent event){
		TiledSprite close=new TiledSprite(0,0, adjustWidth(46), adjustWidth(46), closeRegion.deepCopy()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean res=false;
				if(pSceneTouchEvent.isActionDown()){
					res=true;
				}else if(pSceneTouchEvent.isActionMove()){
					res=true;
				}else if(pSceneTouchEvent.isActionUp()){
					if(event!=null){
						event.execute(pSceneTouchEvent,pTouchAreaLocalX, pTouchAreaLocalY);
					}
					res=true;
				}
				return res;
				
			}
		};
		// Centres the control on the dialog's top-right corner: at 69 pixels on a 450-wide dialog
		// it sits at x 415, y -34.
		close.setPosition( (int) (parentDialog.getWidth()-close.getWidth()*0.5), -(int) ((close.getHeight()*0.5)));
		close.setCurrentTileIndex(1);
		parentDialog.attachChild(close);
		dialogScene.registerTouchArea(close);
	}

	/**
	 * Attaches blur then dialog, so the blur draws beneath it, and disables the scene background
	 * so the game scene stays visible.
	 */
	public void show(boolean animate){
		if(blur){
			dialogScene.attachChild(blurSprite);
		}
		dialogScene.attachChild(parentDialog);
		dialogScene.setBackgroundEnabled(false);
		// Per AndEngine's setChildScene(scene, modalDraw, modalUpdate, modalTouch), the parent
		// scene keeps drawing but stops updating and receiving touches while the dialog is open.
		mEngine.getScene().setChildScene(dialogScene, false, true, true);
		this.running=true;
		if(animate){
			// Saves the resting y, moves the dialog fully above the top edge, then slides it back
			// down over 0.6 s.
			float pY=parentDialog.getY();
			
			parentDialog.setPosition(parentDialog.getX(),-parentDialog.getHeight());
			parentDialog.registerEntityModifier(new SequenceEntityModifier(
													new MoveYModifier(0.6f, parentDialog.getY(),pY)));
		}
	
		if(showHighScore){
			// The 1 s delay carries the Listener, which reveals and scales the high-score badge
			// once the delay finishes.
			highScoreSprite.setPosition(parentDialog.getWidth()-highScoreSprite.getWidth(), 0);
			highScoreSprite.registerEntityModifier(new SequenceEntityModifier(new Listener(),
					new DelayModifier(1.0f)
					));
		}
	}
	
	public void hide(){
		
		this.running=false;
		if(blur){
			dialogScene.detachChild(blurSprite);
		}
		// Removes every added element, border and badge included, and with clearTouchAreas leaves
		// nothing active; rebuild the content before showing again.
		parentDialog.detachChildren();
		dialogScene.clearTouchAreas();
		dialogScene.detachChild(parentDialog);
		mEngine.getScene().detachChild(dialogScene);
		// Releases the parent scene from the modal state set in show.
		mEngine.getScene().clearChildScene();
	}
	public int getLabelBeforeSpace() {
		return labelBeforeSpace;
	}
	public void setLabelBeforeSpace(int labelBeforeSpace) {
		// These setters store already-scaled values, and the getters return them as stored. The text
		// space alone is stored as given, since every use scales it.
		this.labelBeforeSpace = adjustHeight(labelBeforeSpace);
	}
	public int getTextBeforeSpace() {
		return textBeforeSpace;
	}
	public void setTextBeforeSpace(int textBeforeSpace) {
		this.textBeforeSpace = adjustHeight(textBeforeSpace);
	}
	
	
	/**
	 * pHeight*h is integer arithmetic before the float division, and the result is truncated
	 * toward zero.
	 */
	private int adjustHeight(int h){
		return (int) (pHeight*h/pOriginalHeight);
	}
	
	private int adjustWidth(int h){
		return (int) (pWidth*h/pOriginalWidth);
	}
	public int getTextSpace() {
		return textSpace;
	}
	/**
	 * Stored unscaled, unlike the other spacing setters, because every read scales it.
	 */
	public void setTextSpace(int textSpace) {
		this.textSpace = textSpace;
	}
	public int getButtonBeforeSpace() {
		return buttonBeforeSpace;
	}
	public void setButtonBeforeSpace(int buttonBeforeSpace) {
		this.buttonBeforeSpace = adjustHeight(buttonBeforeSpace);
	}
	public int getButtonSpace() {
		return buttonSpace;
	}
	public void setButtonSpace(int buttonSpace) {
		this.buttonSpace = adjustHeight(buttonSpace);
	}
	
	/**
	 * Runs when the delay started by show finishes: makes the badge visible and shrinks it from 6x
	 * to normal size over 0.5 s.
	 */
	class Listener implements IEntityModifier.IEntityModifierListener {

		@Override
		public void onModifierFinished(
				IModifier<IEntity> pModifier,
				IEntity pItem) {
			highScoreSprite.setVisible(true);
			highScoreSprite.registerEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(0.5f,6f, 1f)
					));
		}
		@Override
		public void onModifierStarted(
				IModifier<IEntity> pModifier,
				IEntity pItem) {
			
		}
	}
	
}
