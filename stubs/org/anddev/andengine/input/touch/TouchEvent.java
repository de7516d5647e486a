// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN, ACTION_UP = MotionEvent.ACTION_UP,
			ACTION_MOVE = MotionEvent.ACTION_MOVE, ACTION_CANCEL = MotionEvent.ACTION_CANCEL;
	private final float x, y;
	private final int action;

	/**
	 * AndEngine pools these through obtain; here they come from new, with no pointer id.
	 */
	public TouchEvent(float x, float y, int action) { this.x = x; this.y = y; this.action = action; }

	public float getX() { return x; }
	public float getY() { return y; }
	public int getAction() { return action; }
	public boolean isActionDown() { return action == ACTION_DOWN; }
	public boolean isActionUp() { return action == ACTION_UP; }
	public boolean isActionMove() { return action == ACTION_MOVE; }
}
