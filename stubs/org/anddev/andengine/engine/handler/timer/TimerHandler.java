// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

// Calls back once, when the time has passed.
public class TimerHandler implements IUpdateHandler {
	private final ITimerCallback callback;
	private final float seconds;
	private float elapsed;
	private boolean fired;

	public TimerHandler(float seconds, ITimerCallback c) { this.seconds = seconds; callback = c; }

	public void reset() { elapsed = 0; fired = false; }

	public void onUpdate(float s) {
		if (fired || (elapsed += s) < seconds) return;
		fired = true;
		callback.onTimePassed(this);
	}
}
