/*
 * Action run on a touch, given the event and area-local coordinates.
 */
package com.landetix.wordpanic2;

import org.anddev.andengine.input.touch.TouchEvent;

public interface IDialogEvent {
	void execute(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
