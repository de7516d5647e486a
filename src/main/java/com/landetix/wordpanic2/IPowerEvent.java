/*
 * Callback contract for an action run from a touch with a grid position.
 */
package com.landetix.wordpanic2;

import org.anddev.andengine.input.touch.TouchEvent;

public interface IPowerEvent {
	void execute(TouchEvent pSceneTouchEvent, float pX, float pY, int position, int row);
}
