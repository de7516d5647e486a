// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.util;

import java.util.Random;

public class MathUtils {
	private static final Random RANDOM = new Random();

	public static int random(int min, int max) { return min + RANDOM.nextInt(max - min + 1); }
	public static float random(float min, float max) { return min + RANDOM.nextFloat() * (max - min); }
}
