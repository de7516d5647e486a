// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	float getDuration();
	boolean isFinished();
	void reset();
	// Returns the seconds this update used.
	float onUpdate(float secondsElapsed, T item);

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> modifier, T item);
		void onModifierFinished(IModifier<T> modifier, T item);
	}
}
