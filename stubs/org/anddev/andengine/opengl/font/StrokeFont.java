// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

public class StrokeFont extends Font {
	public StrokeFont(Typeface t, float size) { super(t, size); }
}
