// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean loaded;

	public abstract Engine onLoadEngine();
	public abstract void onLoadResources();
	public abstract Scene onLoadScene();
	public abstract void onLoadComplete();
	public void onPauseGame() { }
	public void onResumeGame() { }
	public Engine getEngine() { return mEngine; }
	public void runOnUpdateThread(Runnable r) { mEngine.runOnUpdateThread(r); }

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		mEngine = onLoadEngine();
		// Only the orientation is taken from the engine options here; AndEngine also applies
		// settings such as fullscreen.
		setRequestedOrientation(mEngine.getEngineOptions().getScreenOrientation() == ScreenOrientation.PORTRAIT
				? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		onSetContentView();
	}

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);
		setContentView(mRenderSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!loaded) {
			loaded = true;
			onLoadResources();
			mEngine.setScene(onLoadScene());
			onLoadComplete();
		}
		onResumeGame();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPauseGame();
		mEngine.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mEngine != null) mEngine.stop();
	}
}
