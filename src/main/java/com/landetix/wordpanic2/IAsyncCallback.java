/*
 * A two-step job: workToDo runs in the background, then onComplete runs afterwards.
 */
package com.landetix.wordpanic2;

public interface IAsyncCallback {
	void workToDo();

	void onComplete();
}
