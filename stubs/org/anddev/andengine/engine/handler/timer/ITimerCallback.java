// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler handler);
}
