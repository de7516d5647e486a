/*
 * Configures the base splash screen: it shows the asset image gfx/fundu.png in portrait
 * orientation for two seconds, then moves on to WelcomeAct. The base class reads these settings
 * through the getter overrides below.
 */
package com.landetix.wordpanic2;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class SplashActivity extends BaseSplashActivity1 {
	private final int SPLASH_DURATION_SEC = 2;
	private final Class<WelcomeAct> nextActivity = WelcomeAct.class;
	private final ScreenOrientation screenOrientation = ScreenOrientation.PORTRAIT;
	private final String backgroundImage = "gfx/fundu.png";

	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		return nextActivity;
	}

	
	@Override
    protected float getSplashDuration() {
            // The int constant widens to a float, so the splash lasts 2.0 seconds.
            return SPLASH_DURATION_SEC;
    }
	
	@Override
	protected ScreenOrientation getScreenOrientation() {
		return screenOrientation;
	}
	
	@Override
    protected IBitmapTextureAtlasSource onGetSplashTextureAtlasSource() {
       return new AssetBitmapTextureAtlasSource(this, backgroundImage);
    }
}
