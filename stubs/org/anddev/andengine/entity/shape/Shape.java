// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.entity.shape;

import javax.microedition.khronos.opengles.GL10;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements Scene.ITouchArea {
	private float width, height;

	public Shape(float x, float y, float w, float h) { super(x, y); width = w; height = h; }

	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public void setWidth(float w) { width = w; }
	public void setHeight(float h) { height = h; }
	public float getWidthScaled() { return getWidth() * getScaleX(); }
	public float getHeightScaled() { return getHeight() * getScaleY(); }
	public boolean onAreaTouched(TouchEvent e, float localX, float localY) { return false; }
	/**
	 * Both drawing hooks are empty here; no OpenGL drawing happens.
	 */
	protected void onInitDraw(GL10 gl) { }
	protected void onManagedDraw(GL10 gl, Camera camera) { }

	public boolean contains(float sceneX, float sceneY) {
		float[] p = convertSceneToLocalCoordinates(sceneX, sceneY);
		return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
	}

	public float[] convertSceneToLocalCoordinates(float sceneX, float sceneY) {
		return toLocal(this, sceneX, sceneY);
	}

	// From the root down, undoes each level's position, then its scale about its centre.
	private static float[] toLocal(IEntity e, float x, float y) {
		// Rotation is not undone here, unlike AndEngine's scene-to-local conversion.
		float[] p = e.getParent() == null ? new float[] { x, y } : toLocal(e.getParent(), x, y);
		float cx = e instanceof Shape ? ((Shape) e).getWidth() / 2 : 0;
		float cy = e instanceof Shape ? ((Shape) e).getHeight() / 2 : 0;
		p[0] = (p[0] - e.getX() - cx) / e.getScaleX() + cx;
		p[1] = (p[1] - e.getY() - cy) / e.getScaleY() + cy;
		return p;
	}
}
