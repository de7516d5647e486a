package com.landetix.wordpanic2;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Drives the app as a player would: starts screens, lets the clock run, taps the game view. */
final class Play {

	static <T extends Activity> T start(Class<T> c, Intent intent) {
		// Asset loading runs at once, so the screen is ready after the next idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		T activity = Robolectric.buildActivity(c, intent).setup().get();
		run(0.1);
		return activity;
	}

	static void run(double seconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	static Scene scene(BaseGameActivity a) {
		Scene scene = a.getEngine().getScene();
		return scene.hasChildScene() ? scene.getChildScene() : scene;
	}

	/** A down and an up on the game view at a point of the scene. */
	static void tap(BaseGameActivity a, float x, float y) {
		View view = find(a.getWindow().getDecorView());
		Camera c = a.getEngine().getCamera();
		float vx = x * view.getWidth() / c.getWidth(), vy = y * view.getHeight() / c.getHeight();
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, vx, vy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, vx, vy, 0));
		run(0.05);
	}

	/** The back key, pressed and released. */
	static void back(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(0.1);
	}

	/** Taps the centre of a shape, wherever it hangs in the scene. */
	static void tap(BaseGameActivity a, Shape s) {
		float x = s.getWidth() / 2, y = s.getHeight() / 2;
		for (IEntity e = s; e != null; e = e.getParent()) {
			x += e.getX();
			y += e.getY();
		}
		tap(a, x, y);
	}

	private static View find(View v) {
		if (v instanceof RenderSurfaceView) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Every entity below root, depth first. */
	static List<IEntity> all(IEntity root) {
		List<IEntity> list = new ArrayList<IEntity>();
		for (int i = 0; i < ((Entity) root).getChildCount(); i++) {
			IEntity child = ((Entity) root).getChild(i);
			list.add(child);
			list.addAll(all(child));
		}
		return list;
	}

	/** The visible text that reads exactly so, or null. */
	static Text text(IEntity root, String s) {
		for (IEntity e : all(root)) {
			if (e instanceof Text && ((Entity) e).isVisible() && s.equals(((Text) e).getText())) {
				return (Text) e;
			}
		}
		return null;
	}

	/** Taps the dialog button whose caption reads so, after the dialog has slid in. */
	static void press(BaseGameActivity a, String caption) {
		run(0.7);
		tap(a, (Shape) text(scene(a), caption).getParent());
	}
}
