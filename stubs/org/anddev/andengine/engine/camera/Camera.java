// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.engine.camera;

public class Camera {
	/**
	 * Bounds are fixed at construction here; AndEngine's camera can be moved.
	 */
	private final float x, y, width, height;

	public Camera(float x, float y, float w, float h) { this.x = x; this.y = y; width = w; height = h; }

	public float getMinX() { return x; }
	public float getMinY() { return y; }
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public float getCenterX() { return x + width / 2; }
	public float getCenterY() { return y + height / 2; }
}
