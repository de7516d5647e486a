/*
 * Shows a full-screen splash image through the engine's game-activity callbacks, then moves on.
 * onLoadEngine sizes a camera to the device display, onLoadResources puts the subclass's image
 * source into an atlas, and onLoadScene stretches that image over the camera and starts a timer.
 * When getSplashDuration seconds have passed, the timer starts the subclass's follow-up activity
 * and finishes this one. Subclasses supply the orientation, image, duration and next activity
 * through the four abstract methods.
 */
package com.landetix.wordpanic2;

import android.app.Activity;
import android.content.Intent;
import android.view.Display;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Shows the subclass's splash image over the whole screen for its duration, then starts the
 * follow-up activity and finishes.
 */
public abstract class BaseSplashActivity1 extends BaseGameActivity {

	/**
	 * Set in onLoadEngine and read in onLoadScene to size the sprite, so the engine must be loaded
	 * before the scene.
	 */
	private Camera camera;
	private TextureRegion mSplashTextureRegion;

	protected abstract ScreenOrientation getScreenOrientation();

	protected abstract IBitmapTextureAtlasSource onGetSplashTextureAtlasSource();

	protected abstract float getSplashDuration();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	@Override
	public Engine onLoadEngine() {
		Display d = getWindowManager().getDefaultDisplay();
		// The camera matches the display's pixel size, so the scene is laid out at the screen's
		// native resolution.
		camera = new Camera(0, 0, d.getWidth(), d.getHeight());
		return new Engine(new EngineOptions(true, getScreenOrientation(), new FillResolutionPolicy(), camera));
	}

	@Override
	public void onLoadResources() {
		// The image sits at 0,0 in a 1024-pixel-square atlas, so a source larger than that does
		// not fit.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mSplashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, onGetSplashTextureAtlasSource(), 0, 0);
		mEngine.getTextureManager().loadTexture(atlas);
	}

	@Override
	public Scene onLoadScene() {
		Scene scene = new Scene();
		// Width and height come from the camera, so the image is stretched to the screen whatever
		// its own aspect ratio.
		scene.attachChild(new Sprite(0, 0, camera.getWidth(), camera.getHeight(), mSplashTextureRegion));
		scene.registerUpdateHandler(new TimerHandler(getSplashDuration(), new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				startActivity(new Intent(BaseSplashActivity1.this, getFollowUpActivity()));
				// Finishing after starting the next activity removes the splash from the back
				// stack, so Back from the follow-up screen does not return to it.
				finish();
			}
		}));
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}
}
