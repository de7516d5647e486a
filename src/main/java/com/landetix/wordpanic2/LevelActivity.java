/*
 * Builds a paged level-select screen from the level rows DataHelper returns for mode 1000.
 * onLoadEngine reads the display size into the static camera dimensions and scales the 320x480
 * layout values. onLoadResources loads textures and fonts and opens the database. onLoadScene lays
 * out one tile per level in rows of four, moving to the second page after twenty, and
 * onLoadComplete closes the database. Level tiles carry a Modes object and arrow buttons carry an
 * Integer code, and onEntityTouch dispatches on that type.
 */
package com.landetix.wordpanic2;

import android.content.Intent;
import android.graphics.Color;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Level-select screen. The first 20 tiles go on scene and the rest on nextPageScene, and arrow buttons
 * switch between the two. A tap on a playable tile starts MainActivity1.
 */
public class LevelActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener{

	/**
	 * Static and overwritten with the display size in onLoadEngine, so every later size
	 * calculation uses real screen pixels, not these defaults.
	 */
	private static int CAMERA_WIDTH = 320;
	private static int CAMERA_HEIGHT = 480;
	
	private BitmapTextureAtlas mBackgroundTexture;	
	private BitmapTextureAtlas mButtonTexture;
	private BitmapTextureAtlas mTitleFontTexture;
	private BitmapTextureAtlas mLevelFontTexture;
	private BitmapTextureAtlas mStarTexture;
		
	private TextureRegion mBackgroundTextureRegion;
	private TiledTextureRegion mButtonTextureRegion;
	private TiledTextureRegion mStarTextureRegion;
	private TextureRegion mTitleFontTextureRegion;
	
	private Scene scene;
	private Scene nextPageScene;
	
	private DataHelper db;
	private Modes modes;
	private List<Modes> levelList;
	
	private StrokeFont mTitleFont;
	private StrokeFont mLevelFont;
	
	/**
	 * Layout values are given for a 320x480 screen and scaled in place: tileWidth in onLoadScene,
	 * the others in computeSize.
	 */
	private int tileWidth = 60;
	private int tileHeight = 52;
	/**
	 * Running y cursor for the current tile row; reset to topOrig at the start of onLoadScene and
	 * again when the layout moves to the second page.
	 */
	private int top = 60;
	private int topOrig = 60;
	private int topSelectLevel = 10;
	private int starsHeight=20;
	private int levelFontSize = 20;
	private int tileFontSize = 28;
	private int tileCols = 4;
	/**
	 * False while tiles go onto scene; set once twenty tiles are placed, so later tiles and their
	 * touch areas go onto nextPageScene.
	 */
	private boolean switchScene = false;
		
	@Override
	public Engine onLoadEngine() {
		WindowManager w = getWindowManager();
    	Display d = w.getDefaultDisplay();
    	LevelActivity.CAMERA_HEIGHT = d.getHeight();
    	LevelActivity.CAMERA_WIDTH = d.getWidth();
    	// Must follow the two assignments above, since the scaling works against the 320x480
    	// baseline using the real display size.
    	computeSize();
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), camera);
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(engineOptions);
	}

	/**
	 * Scales the baseline values by width or height with integer division, which truncates: on a
	 * 300-pixel-wide screen tileHeight becomes 52*300/320 = 48, not 48.75.
	 */
	private void computeSize() {
		
		this.tileHeight = this.tileHeight * CAMERA_WIDTH / 320;
		this.topOrig = this.topOrig * CAMERA_HEIGHT / 480;
		this.topSelectLevel = this.topSelectLevel * CAMERA_HEIGHT / 480;
		this.starsHeight = this.starsHeight * CAMERA_WIDTH / 320;
		this.levelFontSize = this.levelFontSize * CAMERA_WIDTH / 320;
		this.tileFontSize = this.tileFontSize * CAMERA_WIDTH / 320;
	}

	@Override
	public void onLoadResources() {
		// RGB_565 keeps no alpha channel, so the background is stored opaque.
		this.mBackgroundTexture = new BitmapTextureAtlas(512,1024,BitmapTexture.BitmapTextureFormat.RGB_565);
		
		this.mButtonTexture = new BitmapTextureAtlas(256,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		this.mTitleFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mLevelFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mStarTexture = new BitmapTextureAtlas(128,256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("font/");
		
		this.mBackgroundTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundTexture, this, Util.getBackground(1001), 0, 0);
		// pause.png is cut into a 4x2 grid, giving tile indices 0 to 7; the layout uses 1 for a
		// level tile, 3 for the lock overlay and 7 for the page arrows.
		this.mButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mButtonTexture, this, "pause.png", 0, 0,4,2);
        // stars1.png is cut into four rows, indices 0 to 3, and a level's star count selects the
        // row, so stored star counts have to stay within 0 to 3.
        this.mStarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mStarTexture, this, "stars1.png", 0, 0,1,4);
        
		this.mLevelFont = FontFactory.createStrokeFromAsset(this.mLevelFontTexture, this, "good.ttf", this.levelFontSize, true, Color.WHITE,1, Color.BLACK);
		// The title font is sized by tileFontSize and the tile-number font by levelFontSize, both
		// already scaled by computeSize.
		this.mTitleFont = FontFactory.createStrokeFromAsset(this.mTitleFontTexture, this, "good.ttf", this.tileFontSize, true, Color.WHITE,1, Color.BLACK);
        
        this.mEngine.getTextureManager().loadTextures(this.mBackgroundTexture,this.mButtonTexture,this.mLevelFontTexture,this.mStarTexture,this.mTitleFontTexture);
        
        this.mEngine.getFontManager().loadFonts(this.mLevelFont,this.mTitleFont);
        // Opened here and closed in onLoadComplete; onLoadScene, which runs between the two, is
        // the only reader.
        this.db = new DataHelper(this);
	}

	@Override
	public Scene onLoadScene() {
		this.scene = new Scene();
		this.nextPageScene = new Scene();
		this.top = this.topOrig;
		
		// One background sprite serves both pages; onInitDraw turns on texturing, the
		// texture-coordinate array and dithering before it draws.
		Sprite background = new Sprite(0,0, CAMERA_WIDTH, CAMERA_HEIGHT, this.mBackgroundTextureRegion){
    		@Override
    		protected void onInitDraw(GL10 pGL) {
    	         super.onInitDraw(pGL);
    	         GLHelper.enableTextures(pGL); 
    	         GLHelper.enableTexCoordArray(pGL);
    	         GLHelper.enableDither(pGL);
    	    }
    	};    	 
    	this.scene.setBackground(new SpriteBackground(background));  
    	this.scene.setOnAreaTouchListener(this);
    	
    	this.nextPageScene.setBackground(new SpriteBackground(background));  
    	this.nextPageScene.setOnAreaTouchListener(this);
    	
    	// One Modes entry per level in display order; list index i becomes the i-th tile.
    	this.levelList = this.db.selectAll(1000);
    	
    	// Scaled here rather than in computeSize; at 480 pixels wide a tile becomes 60*480/320 =
    	// 90.
    	this.tileWidth = this.tileWidth * CAMERA_WIDTH / 320;
    	
    	// Spare width split into one gap per column. At 320 wide: (320 - 4*60) / 4 = 20, so tiles
    	// start at x = 10, 90, 170 and 250, leaving 10 pixels on each side.
    	int diff = (CAMERA_WIDTH - (this.tileWidth * tileCols)) / (tileCols);
    	int left = 0;
    	int length = this.levelList.size();
    	// rows is the ceiling of length / tileCols; 22 levels give 5 full rows plus one row of 2.
    	int rows = (length / this.tileCols); 
    	
    	int index = 0;
    	if(length % this.tileCols !=0)
    		rows++;
    	
    	// set title
    	
 
    	Text mTitle = new Text(30,10,this.mTitleFont,"Select Level", HorizontalAlign.CENTER);
    	// Centered horizontally and attached to the first page only.
    	mTitle.setPosition((CAMERA_WIDTH - mTitle.getWidth())/2, this.topSelectLevel);
    	scene.attachChild(mTitle);

    	
		for(int i = 0;i < rows;i++) {
    	
	    	left = 0;
	    	for(int j=0;j < this.tileCols;j++) {
	    		
	    		// Half a gap before the first column and a full gap between columns, added to the
	    		// previous tile's right edge, since left is advanced by tileWidth after each tile.
	    		if(j==0)
	    			left = diff/2;
	    		else
	    			left += diff;
	    		
	    		final TiledSprite mButton = new TiledSprite(left,this.top,this.tileWidth,this.tileHeight,this.mButtonTextureRegion.deepCopy());
	    		mButton.setCurrentTileIndex(1);    		   
	    		left += this.tileWidth;
	    		
	    		final Modes mode = this.levelList.get(index);
	    		// Stars are twice as wide as high and start three quarters of their height above
	    		// the button's bottom, so they hang below it; at 320 wide y = 52 - 15 = 37 and
	    		// they reach 57.
	    		final TiledSprite star = new TiledSprite(0,(mButton.getHeight() - this.starsHeight*0.75f),this.starsHeight*2,this.starsHeight,this.mStarTextureRegion.deepCopy());
	    		Util.centerChildInParentHorizontally(mButton, star);
	    		if(mode.isPlayable == 1) {
		    		// Labels show levelNo + 1, so a stored levelNo of 0 reads as 1.
		    		Text text = new Text(0,0,this.mLevelFont,""+(mode.levelNo+1),HorizontalAlign.CENTER);
		    		text.setPosition((mButton.getWidth() - text.getWidth())/2,(mButton.getHeight() - text.getHeight())/2);		    		
		    		
		    		int starCount = mode.stars;
		    		star.setCurrentTileIndex(starCount);		    		
		    		mButton.attachChild(text);    		

		    		// Only playable tiles become touch areas, on whichever page is being filled.
		    		if(this.switchScene) {
			    		this.nextPageScene.registerTouchArea(mButton);
		    		} else {
		    			this.scene.registerTouchArea(mButton);	
		    		}
	    		}
	    		else {
	    			// Locked tiles get a full-size lock overlay (tile 3) and zero stars, and are
	    			// never registered for touch.
	    			final TiledSprite lock = new TiledSprite(0,0, this.tileWidth,this.tileHeight,this.mButtonTextureRegion.deepCopy());
	    			lock.setCurrentTileIndex(3);
	    			mButton.attachChild(lock);
	    			
	    			star.setCurrentTileIndex(0);
	    		}
	    		
	    		// Every tile carries its Modes object; onEntityTouch uses this type to tell level
	    		// tiles from arrows.
	    		mButton.setUserData(mode);
	    		mButton.attachChild(star);
	    		if(this.switchScene) {
	    			this.nextPageScene.attachChild(mButton);
	    		} else {
	    			this.scene.attachChild(mButton); 
	    		}
	    		index++;
	    		
	    		// Stops mid-row once the list is used up, so the last row can be partial and
	    		// get(index) never runs past the end.
	    		if(index >= length)
	    			break;
	    	}
	    	// The next row starts one tile height plus one gap lower: 52 + 20 = 72 at 320 wide.
	    	this.top += this.tileHeight + diff;
	    	
	    	// After exactly 20 tiles (5 rows of 4) this adds a next-page arrow under the last
	    	// column, and later tiles start at the top of nextPageScene. It only matches when tileCols
	    	// divides 20.
	    	if((index-20) == 0 && index != 0) {
	    		
	    		// Placed at the x of the last tile in the fifth row, one row below it, square at
	    		// tileHeight. Code 406 makes onEntityTouch show nextPageScene.
	    		TiledSprite mButton = new TiledSprite(left-this.tileWidth, this.top, this.tileHeight, this.tileHeight, this.mButtonTextureRegion.deepCopy());
	    		mButton.setCurrentTileIndex(7);    	
	    		mButton.setUserData(406);
	    		this.scene.attachChild(mButton);	
	    		this.scene.registerTouchArea(mButton);
	    		this.top = this.topOrig;
	    		this.switchScene = true;
	    	}
	    	// Runs only when a second page exists. With exactly twenty levels it runs right after
	    	// the forward arrow, so nextPageScene then holds the back arrow alone.
	    	if(index >= length && this.switchScene) {
	    		TiledSprite mButton = new TiledSprite(diff/2, this.top, this.tileHeight, this.tileHeight, this.mButtonTextureRegion.deepCopy());
	    		mButton.setCurrentTileIndex(7);
	    		// The same arrow tile turned half round points back; code 407 returns to the first
	    		// page.
	    		mButton.setRotation(-180);
	    		mButton.setUserData(407);
	    		this.nextPageScene.attachChild(mButton);
	    		this.nextPageScene.registerTouchArea(mButton);
	    		break;
	    	}
	    	
    	}
    	
		
		return this.scene;
	}

	@Override
	public void onLoadComplete() {
		// Releases the connection opened in onLoadResources once the scene is built; the level
		// list stays in memory for the tiles.
		if(this.db != null)
			this.db.closeDB();		
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,float pTouchAreaLocalY){
		// Acts on the press only and consumes it; moves and releases return false.
		if (pSceneTouchEvent.isActionDown()) {
			this.onEntityTouch(pTouchArea);
			return true;
		}
		return false;
	}
	
	private void onEntityTouch(final Scene.ITouchArea pTouchArea) {
		
		// Every registered touch area in this class is a TiledSprite, so the cast holds.
		TiledSprite mButton = (TiledSprite)pTouchArea;
		Object i = mButton.getUserData();
		if(i instanceof Modes) {
		
			// Tints the tile yellow and enlarges it as feedback before the game activity starts.
			mButton.setColor(1,1,0);		
		
			mButton.setScale(1.2f);
			Intent mIntent = new Intent(this,MainActivity1.class);
			Modes modeObj = (Modes)i;
			// Passes the same mode code 1000 used for selectAll, and the stored zero-based levelNo
			// rather than the displayed number.
			mIntent.putExtra("mode", 1000);       				
			mIntent.putExtra("level", modeObj.levelNo);       				
			mIntent.putExtra("VERIFY", modeObj.verifyCount);       				
			this.startActivity(mIntent);    
		}
		else if(i instanceof Integer) {
			Integer j = (Integer)i;
			if(j.intValue() == 406) {
				this.mEngine.setScene(this.nextPageScene);
				// Slides the new page in from the right edge to x = 0 over 0.3 seconds.
				this.nextPageScene.registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.3f, CAMERA_WIDTH ,0)));
			}
			else if(j.intValue() == 407) {
				this.mEngine.setScene(this.scene);
				// Slides the first page back in from the left edge.
				this.scene.registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.3f,-CAMERA_WIDTH ,0)));
			}
		}
  
	}

	
}
