// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

// Calls back once the time has passed; with autoReset it counts again, keeping the overshoot.
public class TimerHandler implements IUpdateHandler {
	private final boolean autoReset;
	private final ITimerCallback callback;
	private float seconds, elapsed;
	private boolean fired;

	public TimerHandler(float seconds, ITimerCallback c) { this(seconds, false, c); }
	public TimerHandler(float seconds, boolean autoReset, ITimerCallback c) { this.seconds = seconds; this.autoReset = autoReset; callback = c; }

	public float getTimerSeconds() { return seconds; }
	public void setTimerSeconds(float s) { seconds = s; }
	public void reset() { elapsed = 0; fired = false; }

	public void onUpdate(float s) {
		if (fired || (elapsed += s) < seconds) return;
		if (autoReset) elapsed -= seconds;
		else fired = true;
		callback.onTimePassed(this);
	}
}
