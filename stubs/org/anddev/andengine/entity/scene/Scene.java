// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.IBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	public interface ITouchArea {
		boolean contains(float sceneX, float sceneY);
		float[] convertSceneToLocalCoordinates(float sceneX, float sceneY);
		boolean onAreaTouched(TouchEvent e, float localX, float localY);
	}

	public interface IOnAreaTouchListener {
		boolean onAreaTouched(TouchEvent e, ITouchArea area, float localX, float localY);
	}

	private final ArrayList<ITouchArea> areas = new ArrayList<>();
	private IOnAreaTouchListener listener;
	private IBackground background;
	/**
	 * The background and its enabled flag are only stored here; nothing draws them.
	 */
	private boolean backgroundEnabled = true, binding, modalUpdate, modalTouch;
	private ITouchArea bound;
	private Scene child;

	public Scene() { }
	public Scene(int layerCount) { }

	public IBackground getBackground() { return background; }
	public void setBackground(IBackground b) { background = b; }
	public void setBackgroundEnabled(boolean v) { backgroundEnabled = v; }
	public void registerTouchArea(ITouchArea a) { areas.add(a); }
	public boolean unregisterTouchArea(ITouchArea a) { return areas.remove(a); }
	public void clearTouchAreas() { areas.clear(); }
	public ArrayList<ITouchArea> getTouchAreas() { return areas; }
	public void setOnAreaTouchListener(IOnAreaTouchListener l) { listener = l; }
	public void setTouchAreaBindingEnabled(boolean v) { binding = v; }
	public void setChildScene(Scene s) { setChildScene(s, true, true, true); }

	/**
	 * modalDraw is ignored here, since this scene draws nothing.
	 */
	public void setChildScene(Scene s, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		child = s;
		this.modalUpdate = modalUpdate;
		this.modalTouch = modalTouch;
	}

	public void clearChildScene() { child = null; }
	public Scene getChildScene() { return child; }
	public boolean hasChildScene() { return child != null; }

	public boolean onSceneTouchEvent(TouchEvent e) {
		if (child != null) {
			if (child.onSceneTouchEvent(e)) return true;
			if (modalTouch) return false;
		}
		int action = e.getAction();
		if (binding && action != TouchEvent.ACTION_DOWN && bound != null) {
			ITouchArea a = bound;
			if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) bound = null;
			Boolean r = dispatch(e, a);
			if (r != null) return r;
		}
		for (ITouchArea a : new ArrayList<>(areas)) {
			if (a.contains(e.getX(), e.getY()) && Boolean.TRUE.equals(dispatch(e, a))) {
				if (binding && action == TouchEvent.ACTION_DOWN) bound = a;
				return true;
			}
		}
		return false;
	}

	// The area's own answer if true, else the listener's; null when there is no listener.
	private Boolean dispatch(TouchEvent e, ITouchArea a) {
		float[] p = a.convertSceneToLocalCoordinates(e.getX(), e.getY());
		if (a.onAreaTouched(e, p[0], p[1])) return true;
		return listener == null ? null : listener.onAreaTouched(e, a, p[0], p[1]);
	}

	@Override
	protected void onManagedUpdate(float seconds) {
		if (child == null || !modalUpdate) super.onManagedUpdate(seconds);
		if (child != null) child.onUpdate(seconds);
	}
}
