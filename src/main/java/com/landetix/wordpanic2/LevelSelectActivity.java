/*
 * Sets up a portrait engine sized to the display and loads a background image and the pause.png
 * button texture. onLoadScene builds a scene with that background, reads the level rows for mode 1
 * from DataHelper and derives a scaled tile width and gap. The lifecycle runs onLoadEngine,
 * onLoadResources and then onLoadScene, so the camera size is known before any sizing happens.
 */
package com.landetix.wordpanic2;

import android.view.Display;
import android.view.WindowManager;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class LevelSelectActivity extends BaseGameActivity{

	/**
	 * Static, so all instances share them; onLoadEngine overwrites them with the display size each
	 * time it runs.
	 */
	private static int CAMERA_WIDTH = 320;
	private static int CAMERA_HEIGHT = 480;
	
	private BitmapTextureAtlas mBackgroundTexture;	
	private BitmapTextureAtlas mButtonTexture;
	private BitmapTextureAtlas mTitleFontTexture;
	private BitmapTextureAtlas starTexture;
	private BitmapTextureAtlas mLevelFontTexture;
		
	private TextureRegion mBackgroundTextureRegion;
	private TextureRegion mButtonTextureRegion;
	private TextureRegion mStarTextureRegion;
	private TextureRegion mTitleFontTextureRegion;
	private TextureRegion mLevelFontTextureRegion;	
	
	private Scene scene;
	
	private DataHelper db;
	private Modes modes;
	private List<Modes> levelList;
	
	/**
	 * Width is given for a 320-pixel-wide screen and scaled in onLoadScene; five tiles per row.
	 */
	private int tileWidth = 46;
	private int tileCols = 5;
		
	@Override
	public Engine onLoadEngine() {				
		WindowManager w = getWindowManager();
    	Display d = w.getDefaultDisplay();
    	// Read before the camera is built, so the camera and the layout both use the screen size.
    	LevelSelectActivity.CAMERA_HEIGHT = d.getHeight();
    	LevelSelectActivity.CAMERA_WIDTH = d.getWidth();
		
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);		
		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), camera);		
		
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		this.mBackgroundTexture = new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		this.mButtonTexture = new BitmapTextureAtlas(256,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		this.mTitleFontTexture = new BitmapTextureAtlas(256,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mLevelFontTexture = new BitmapTextureAtlas(128,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.starTexture = new BitmapTextureAtlas(128,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		this.mBackgroundTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundTexture, this, "own1.jpg", 0, 0);
		this.mButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mButtonTexture, this, "pause.png", 0, 0);
		this.mEngine.getTextureManager().loadTextures(this.mBackgroundTexture, this.mButtonTexture);
        
		// Opened here so onLoadScene can read the level list.
		this.db = new DataHelper(this);
	}

	@Override
	public Scene onLoadScene() {
		this.scene = new Scene(1);
		 
		// onInitDraw enables texturing, the texture-coordinate array and dithering before the
		// background draws.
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
    	
    	this.levelList = this.db.selectAll(1);
    	
    	// Integer scaling from the 320 baseline: 46 becomes 46*480/320 = 69 on a 480-wide screen.
    	this.tileWidth = this.tileWidth * CAMERA_WIDTH / 320;
    	
    	// Gap derived from the scaled tile width and truncated: 46 / 5 = 9 at 320 wide, 69 / 5 =
    	// 13 at 480.
    	int diff = this.tileWidth/tileCols;
    	
		return null;
	}

	@Override
	public void onLoadComplete() {
		
		
	}
	
}
