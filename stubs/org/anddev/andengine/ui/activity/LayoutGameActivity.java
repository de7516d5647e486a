// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.ui.activity;

public abstract class LayoutGameActivity extends BaseGameActivity {
	protected abstract int getLayoutID();
	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		setContentView(getLayoutID());
		mRenderSurfaceView = findViewById(getRenderSurfaceViewID());
		// No EGL configuration is chosen here, unlike AndEngine.
		mRenderSurfaceView.setRenderer(mEngine);
	}
}
