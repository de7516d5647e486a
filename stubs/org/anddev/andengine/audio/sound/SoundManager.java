// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
