// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.engine;

import android.os.*;
import android.view.*;
import java.util.ArrayList;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

// Once started, ticks about 30 times a second on the main looper.
public class Engine implements View.OnTouchListener {
	private final EngineOptions options;
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final SoundManager soundManager = new SoundManager();
	private final ArrayList<IUpdateHandler> handlers = new ArrayList<>();
	private final ArrayList<Runnable> queued = new ArrayList<>();
	/**
	 * Updates run on the main thread here, while AndEngine drives them from its own update thread.
	 */
	private final Handler looper = new Handler(Looper.getMainLooper());
	private final Runnable tick = this::tick;
	private Scene scene;
	private boolean running;
	private long last;

	public Engine(EngineOptions options) { this.options = options; }

	public EngineOptions getEngineOptions() { return options; }
	public Camera getCamera() { return options.getCamera(); }
	public Scene getScene() { return scene; }
	public void setScene(Scene s) { scene = s; }
	public TextureManager getTextureManager() { return textureManager; }
	public FontManager getFontManager() { return fontManager; }
	public SoundManager getSoundManager() { return soundManager; }
	public void registerUpdateHandler(IUpdateHandler h) { handlers.add(h); }
	public boolean isRunning() { return running; }

	public void runOnUpdateThread(Runnable r) {
		synchronized (queued) { queued.add(r); }
	}

	public void start() {
		if (running) return;
		running = true;
		last = SystemClock.uptimeMillis();
		schedule();
	}

	public void stop() {
		running = false;
		looper.removeCallbacks(tick);
	}

	private void schedule() {
		looper.removeCallbacks(tick);
		// Ticks are about 33 ms apart, and nothing is drawn between them, unlike AndEngine's
		// render loop.
		looper.postDelayed(tick, 33);
	}

	private void tick() {
		long now = SystemClock.uptimeMillis();
		float seconds = (now - last) / 1000f;
		last = now;
		ArrayList<Runnable> runs;
		synchronized (queued) {
			runs = new ArrayList<>(queued);
			queued.clear();
		}
		for (Runnable r : runs) r.run();
		for (IUpdateHandler h : new ArrayList<>(handlers)) h.onUpdate(seconds);
		if (scene != null) scene.onUpdate(seconds);
		if (running) schedule();
	}

	public boolean onTouch(View v, MotionEvent e) {
		int action = e.getActionMasked();
		if (scene == null || action > MotionEvent.ACTION_CANCEL) return false;
		Camera c = getCamera();
		float x = c.getMinX() + e.getX() * (v.getWidth() > 0 ? c.getWidth() / v.getWidth() : 1);
		float y = c.getMinY() + e.getY() * (v.getHeight() > 0 ? c.getHeight() / v.getHeight() : 1);
		return scene.onSceneTouchEvent(new TouchEvent(x, y, action));
	}
}
