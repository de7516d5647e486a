// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.audio.sound;

public class Sound {
	public void play() { }
	public void stop() { }
}
