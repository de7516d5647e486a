// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableTextures(GL10 gl) { }
	public static void enableTexCoordArray(GL10 gl) { }
	public static void enableDither(GL10 gl) { }
}
