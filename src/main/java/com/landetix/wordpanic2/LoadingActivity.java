/*
 * Abstract base for screens that show a centered loading image while a subclass prepares its
 * content. onLoadScene shows the image and hands a callback to AsyncTaskLoader. The callback's
 * workToDo calls assetsToLoad, and its onComplete hides the image, installs the scene from
 * onAssetsLoaded and then calls startGame, in that order. Subclasses supply those three methods
 * and may use the protected scene, camera and screen size.
 */
package com.landetix.wordpanic2;

import android.view.Display;
import android.view.WindowManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public abstract class LoadingActivity extends LayoutGameActivity{

	private Sprite loadingText;
	protected Scene scene;
	/**
	 * Instance fields, set from the display in onLoadEngine before the camera is built.
	 */
	protected int CAMERA_WIDTH;
	protected int CAMERA_HEIGHT;
	protected Camera camera;
	
	private BitmapTextureAtlas mLoadingTexture;	
	private TextureRegion mLoadingRegion;

	@Override
	public Engine onLoadEngine() {
		
		WindowManager w = getWindowManager();
    	Display d = w.getDefaultDisplay();
    	LoadingActivity.this.CAMERA_HEIGHT = d.getHeight();
    	LoadingActivity.this.CAMERA_WIDTH = d.getWidth();		
		
		this.camera = new Camera(0,0,CAMERA_WIDTH,CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the screen's aspect ratio; sound and music are enabled for
		// subclasses, and vertex buffer objects are turned off.
		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT), this.camera).setNeedsSound(true);
		engineOptions.setNeedsMusic(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();	
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		this.mLoadingTexture = new BitmapTextureAtlas(256,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		this.mLoadingRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mLoadingTexture, this, "loading1.png",0,0);		
		this.mEngine.getTextureManager().loadTextures(this.mLoadingTexture);		
	}

	@Override
	public Scene onLoadScene() {
		
		this.scene = new Scene();		
		// Both sides scale with screen width, so the image keeps its 2:1 shape; the 200,200 start
		// is replaced by the centering call below.
		this.loadingText = new Sprite(200,200,this.adjustWidth(150),this.adjustWidth(75),this.mLoadingRegion);
		Util.centerChildInScene(CAMERA_WIDTH, CAMERA_HEIGHT, loadingText);
		this.scene.attachChild(this.loadingText);
		IAsyncCallback callback = new IAsyncCallback() {
			
			@Override
			public void workToDo() {
				assetsToLoad();
			}
			
			@Override
			public void onComplete() {
				unloadLoadingScene();
				LoadingActivity.this.mEngine.setScene(onAssetsLoaded());
				startGame();				
			}
		};	
		new AsyncTaskLoader().execute(callback);		

		return this.scene;
	}
	
	/**
	 * Builds an antialiased stroke font from a font asset into the given atlas.
	 */
	private StrokeFont createStrokeFontFromAsset(String fontName,int size,int strokeSize,BitmapTextureAtlas tx,int color,int strokeColor) {
		return FontFactory.createStrokeFromAsset(tx, this, fontName, size, true, color,
				strokeSize, strokeColor);
	}
	
	private void unloadLoadingScene() {
		this.loadingText.setVisible(false);
	}

	@Override
	public void onPauseGame() {
		
	}

	@Override
	public void onLoadComplete() {
		
	}

	/**
	 * Scales a size given for a 320-wide screen; at 480 wide, 75 becomes 480*75/320 = 112,
	 * truncated from 112.5.
	 */
	private int adjustWidth(int width) {		
		return CAMERA_WIDTH * width / 320 ;
	}
	
	protected abstract void assetsToLoad();
	
	protected abstract Scene onAssetsLoaded();
	
	protected abstract void startGame();
	
}
