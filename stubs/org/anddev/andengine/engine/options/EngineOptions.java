// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

	public static class RenderOptions {
		public RenderOptions disableExtensionVertexBufferObjects() { return this; }
	}

	public static class TouchOptions {
		public TouchOptions setRunOnUpdateThread(boolean v) { return this; }
	}

	private final ScreenOrientation orientation;
	private final Camera camera;
	private final RenderOptions renderOptions = new RenderOptions();
	private final TouchOptions touchOptions = new TouchOptions();

	/**
	 * Fullscreen and the resolution policy are dropped here, and the option setters record
	 * nothing, unlike AndEngine.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation o, IResolutionPolicy p, Camera c) { orientation = o; camera = c; }

	public ScreenOrientation getScreenOrientation() { return orientation; }
	public Camera getCamera() { return camera; }
	public RenderOptions getRenderOptions() { return renderOptions; }
	public TouchOptions getTouchOptions() { return touchOptions; }
	public EngineOptions setNeedsSound(boolean v) { return this; }
	public EngineOptions setNeedsMusic(boolean v) { return this; }
}
