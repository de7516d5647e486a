/*
 * Declares one callback, onCreate, taking nothing and returning nothing.
 */
package com.landetix.wordpanic2;

public interface IDialog {
	void onCreate();
}
